/*
 * Observer that hands each new paged list of VOD items to the fragment's sectionsAdapter, which
 * must be a FilterVodAdapter or the cast throws.
 */
package app.vod.filter

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.box.tv.digital.data.model.VodItem
import com.box.tv.digital.ui.tv.vod.filter.FilterFragment

class FilterListObserver(private val fragment: FilterFragment)
    : Observer<PagedList<VodItem>?> {
    override fun onChanged(newList: PagedList<VodItem>?) {
        (fragment.sectionsAdapter as FilterVodAdapter).submitList(newList)
    }
}
