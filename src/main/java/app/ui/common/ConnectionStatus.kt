/*
 * A single shared online/offline flag, starting as true, that is mirrored into a LiveData for
 * observers.
 */
package app.ui.common

import androidx.lifecycle.MutableLiveData
import app.util.update

internal object ConnectionStatus {

    /**
     * The object itself, as some callers name it.
     */
    val shared: ConnectionStatus get() = this

    val connectedLiveData = MutableLiveData<Boolean>()

    var connected = true
        private set

    fun setConnected(connected: Boolean) {
        connectedLiveData.update(connected)
        this.connected = connected
    }

    /**
     * Only acts when offline, so repeated success signals do not push duplicate true values.
     */
    fun ensureConnected() {
        if (!connected) {
            setConnected(true)
        }
    }
}
