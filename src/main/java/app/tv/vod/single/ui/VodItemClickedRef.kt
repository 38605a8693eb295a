/*
 * Turns a clicked VodItem into navigation that reopens the same VOD screen with the item's id as
 * its argument.
 */
package app.tv.vod.single.ui

import com.box.tv.digital.data.model.VodItem
import com.box.tv.digital.ui.tv.vod.single.VodSingleViewModel

class VodItemClickedRef(private val viewModel: VodSingleViewModel) : (VodItem) -> Unit {
    override fun invoke(item: VodItem) {
        viewModel.navigate(VodSingleNavDirections.actionVodSingleFragmentSelf(item.id))
    }
}
