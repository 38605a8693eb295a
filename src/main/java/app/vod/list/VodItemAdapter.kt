/*
 * Shows a fixed list of VOD items in a RecyclerView. Each row is inflated from item_vod_main
 * through data binding, and every row gets a click handler bound to its item. Stable IDs come from
 * each item's id.
 */
package app.vod.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.AbstractVodItemBinding
import com.box.tv.digital.R
import com.box.tv.digital.data.model.VodItem
import app.ui.common.onClick

/**
 * RecyclerView adapter for VOD items with data binding support.
 */
class VodItemAdapter(
    private val clickListener: (VodItem) -> Unit,
    private val data: List<VodItem>,
) : RecyclerView.Adapter<VodItemAdapter.VodItemViewHolder>() {

    init {
        // Stable IDs rely on getItemId, so each item's id must convert with toLong to a distinct
        // value.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = data.size

    override fun getItemId(position: Int): Long = data[position].id.toLong()

    override fun onBindViewHolder(holder: VodItemViewHolder, position: Int) {
        // Negative positions are ignored rather than indexing data.
        if (position >= 0) {
            val item = data[position]
            holder.binding.setVodItem(item)
            holder.binding.executePendingBindings()
            // The click handler is replaced on every bind so a recycled view reports its current
            // item, not the item it showed before.
            holder.itemView.onClick { clickListener(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AbstractVodItemBinding>(
            inflater, R.layout.item_vod_main, parent, false
        )
        return VodItemViewHolder(binding)
    }

    /**
     * ViewHolder class for holding the vod item view
     */
    inner class VodItemViewHolder(val binding: AbstractVodItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
