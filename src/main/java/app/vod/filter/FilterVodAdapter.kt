/*
 * Paged RecyclerView adapter for VOD items: each row inflates the item_vod_main binding and binds
 * its item. Clicks go through an ItemClickAction, which reaches clickListener through the holder's
 * adapter reference.
 */
package app.vod.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.box.tv.digital.R
import com.box.tv.digital.data.model.VodItem
import app.ui.databinding.AbstractVodItemBinding
import app.ui.common.onClick
import app.vod.list.VodItemDiffCallback

class FilterVodAdapter(internal val clickListener: (VodItem) -> Unit)
    : PagedListAdapter<VodItem, FilterVodAdapter.ViewHolder>(VodItemDiffCallback()) {

    /**
     * Stable ids let RecyclerView keep rows matched to items across list updates, and getItemId
     * supplies them.
     */
    init { setHasStableIds(true) }

    /**
     * A position whose item is not loaded yet, or an item with a null id, maps to 0, so all such
     * rows share one id.
     */
    override fun getItemId(position: Int) = getItem(position)?.id?.toLong() ?: 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: AbstractVodItemBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_vod_main,
                parent,
                false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position < 0) return
        // getItem returns null for positions that are not loaded yet, so those rows are left
        // unbound until the data arrives.
        getItem(position)?.let {
            holder.binding.setVodItem(it)
            holder.binding.executePendingBindings()
            holder.itemView.onClick(ItemClickAction(holder, it))
        }
    }

    inner class ViewHolder(val binding: AbstractVodItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        val adapter: FilterVodAdapter get() = this@FilterVodAdapter
    }
}
