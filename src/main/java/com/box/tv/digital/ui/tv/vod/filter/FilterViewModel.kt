/*
 * Keeps the filter state, which is the selected tab and a visibility flag, and turns it into a
 * paged list of VodItem. The state is passed as LiveData into FilterDataSourceFactory together
 * with viewModelScope, and the factory's sources back filteredItems.
 */
package com.box.tv.digital.ui.tv.vod.filter

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.vod.filter.FilterDataSourceFactory
import com.box.tv.digital.data.model.VodItem
import com.box.tv.digital.ui.base.BaseViewModel

class FilterViewModel : BaseViewModel() {
    @JvmField
    val selectedTab = MutableLiveData<Int>()
    val isVisible = MutableLiveData(true)
    private val vodSectionsFactory = FilterDataSourceFactory(selectedTab, isVisible, viewModelScope)
    /**
     * Holds the current data source, which the init block invalidates.
     */
    val pagedListEvents = vodSectionsFactory.sourceLiveData

    init {
        // Initializers run in declaration order, so this runs before filteredItems exists; if no
        // source has been published yet, the safe call does nothing.
        runAction { pagedListEvents.value?.invalidate() }
    }

    /**
     * Pages hold 20 items, and the first load asks for 60. The next page is fetched when the user
     * is within 20 items of an edge. Placeholders keep the full count in the grid, and maxSize
     * never drops loaded pages. Fetching runs on the IO executor.
     */
    val filteredItems: LiveData<PagedList<VodItem>> = vodSectionsFactory.toLiveData(
        Config(
            pageSize = 20,
            prefetchDistance = 20,
            enablePlaceholders = true,
            initialLoadSizeHint = 60,
            maxSize = Int.MAX_VALUE
        ),
        fetchExecutor = ArchTaskExecutor.getIOThreadExecutor()
    )
}
