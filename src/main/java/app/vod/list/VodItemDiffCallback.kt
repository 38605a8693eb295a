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
     * Whole items are compared, so a change to any field triggers a rebind.
     */
    override fun areContentsTheSame(oldItem: VodItem, newItem: VodItem): Boolean =
        oldItem == newItem
}
