/*
 * Click handler that asks the view model to navigate to the single VOD screen for the clicked
 * item's id.
 */
package app.vod.filter

import com.box.tv.digital.data.model.VodItem
import com.box.tv.digital.ui.tv.vod.filter.FilterViewModel

class VodItemClickedReference(private val receiver: FilterViewModel)
    : Function1<VodItem, Unit> {

    override fun invoke(item: VodItem) {
        receiver.navigate(FilterFragmentDirections.actionFilterFragmentToVodSingleFragment(item.id))
    }
}
