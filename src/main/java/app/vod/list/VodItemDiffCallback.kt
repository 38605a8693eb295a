package app.vod.list

import androidx.recyclerview.widget.DiffUtil
import com.box.tv.digital.data.model.VodItem

/**
 * Diff callback for efficient RecyclerView updates
 */
class VodItemDiffCallback : DiffUtil.ItemCallback<VodItem>() {
    override fun areItemsTheSame(oldItem: VodItem, newItem: VodItem): Boolean =
        oldItem.id == newItem.id

    /**
     * Only slug is compared, so changes to other fields never trigger a rebind.
     */
    override fun areContentsTheSame(oldItem: VodItem, newItem: VodItem): Boolean =
        oldItem.slug == newItem.slug
}
