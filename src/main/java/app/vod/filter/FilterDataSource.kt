package app.vod.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.ui.common.ConnectionStatus
import com.box.tv.digital.data.model.VodItem
import app.network.ping
import app.util.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
        ConnectionStatus.setConnected(ping())
    }

    /** The first page of the selected section; the loading flag shows until it arrives. */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, VodItem>) {
        loading.update(true)
        scope.launch { LoadInitialCoroutine(this@FilterDataSource, callback)(this) }
    }

    /** The page at offset [LoadParams.key], the count of items loaded so far. */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, VodItem>) {
        scope.launch { LoadAfterCoroutine(this@FilterDataSource, params, callback).run() }
    }

    /** The first page has no previous one. */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, VodItem>) = Unit
}
