/*
 * Builds a fresh FilterDataSource each time paging asks for one, passing it the same position,
 * loading flag and scope, and publishes every new source through sourceLiveData so observers can
 * reach the current one.
 */
package app.vod.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.box.tv.digital.data.model.VodItem
import kotlinx.coroutines.CoroutineScope

class FilterDataSourceFactory(
        private val position: LiveData<Int>,
        private val loading: MutableLiveData<Boolean>,
        private val scope: CoroutineScope
) : DataSource.Factory<Int, VodItem>() {
    val sourceLiveData = MutableLiveData<DataSource<Int, VodItem>>()

    override fun create(): DataSource<Int, VodItem> {
        val source = FilterDataSource(position, loading, scope)
        sourceLiveData.postValue(source)
        return source
    }
}
