/*
 * Shows a VOD item's nodes in a RecyclerView, inflating item_vod_node through data binding and
 * binding each node as its item. Clicks are reported to clickListener as an adapter position, not
 * as a node. Stable ids come from each node's id converted to Long, so ids must be unique within
 * data.
 */
package app.tv.vod.single.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.onClick
import com.box.tv.digital.R
import com.box.tv.digital.data.model.VodSingleNode
import app.ui.databinding.VodDetailBinding as ItemVodNodeBinding

class NodesAdapter(
    private val clickListener: (Int) -> Unit,
    private val data: List<VodSingleNode>
) : RecyclerView.Adapter<NodesAdapter.NodeViewHolder>() {

    init { setHasStableIds(true) }

    override fun getItemCount(): Int = data.size

    override fun getItemId(position: Int): Long = data[position].id.toLong()

    override fun onBindViewHolder(holder: NodeViewHolder, position: Int) {
        if (position >= 0) {
            val node = data[position]
            holder.binding.setItem(node)
            holder.binding.executePendingBindings()
            // Reads adapterPosition at click time, so a moved holder reports where it is now; a
            // removed holder (NO_POSITION) drops the click.
            holder.itemView.onClick { if (holder.adapterPosition != RecyclerView.NO_POSITION) clickListener(holder.adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemVodNodeBinding = DataBindingUtil.inflate(inflater, R.layout.item_vod_node, parent, false)
        return NodeViewHolder(binding)
    }

    inner class NodeViewHolder(val binding: ItemVodNodeBinding) : RecyclerView.ViewHolder(binding.root)
}
