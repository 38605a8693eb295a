/*
 * Feeds system network callbacks into ConnectionStatus.
 */
package app.ui.common

import android.net.ConnectivityManager
import android.net.Network
import common.extensions.isNetworkConnected

internal class NetworkStateCallback(private val connectivityManager: ConnectivityManager) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        ConnectionStatus.setConnected(true)
    }

    override fun onLost(network: Network) {
        // Losing one network need not mean being offline, so the status is rechecked instead of
        // being set to false.
        ConnectionStatus.setConnected(connectivityManager.isNetworkConnected())
    }
}
