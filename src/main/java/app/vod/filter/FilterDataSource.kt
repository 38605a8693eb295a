package app.vod.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.ui.common.ConnectionStatus
import com.box.tv.digital.data.model.VodItem
import i0.v.t
import kotlinx.coroutines.CoroutineScope

/**
 * Paged [VodItem] source; [position] selects the section that is loaded.
 */
class FilterDataSource(
    val position: LiveData<Int>,
    val loading: MutableLiveData<Boolean>,
    val scope: CoroutineScope
) : PageKeyedDataSource<Int, VodItem>() {

    /** Re-checks the connection and stores the outcome in [ConnectionStatus]. */
    suspend fun checkConnection() {
        // Overwrites the stored state either way, so a failing check flips ConnectionStatus to
        // disconnected.
        ConnectionStatus.shared.setConnected(t.n1())
    }
}
