/*
 * Click callback bound to one row: it forwards that row's item to the owning adapter's
 * clickListener.
 */
package app.vod.filter

import com.box.tv.digital.data.model.VodItem

class ItemClickAction(
        private val holder: FilterVodAdapter.ViewHolder,
        private val item: VodItem
) : () -> Unit {

    override fun invoke() {
        (holder.adapter.clickListener)(item)
    }
}
