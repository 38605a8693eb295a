/*
 * Shows channels in a list diffed by ChannelDiffCallback, with stable row ids taken from channel
 * ids. A tap on a row goes through selectChannel. It reports the channel and its position to
 * channelClickListener, then moves the selected flag from the previously selected row to the
 * tapped one and redraws both rows. A rebind that comes with a change payload refreshes only the
 * current and next programme texts, not the whole binding.
 */
package app.tv.channels.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ChannelItemBindingBase
import app.ui.common.onClick
import support.utils.setProgramText
import com.box.tv.digital.R
import com.box.tv.digital.data.model.Channel

class ChannelListAdapter(val channelClickListener: (Pair<Channel, Int>) -> Unit) :
    ListAdapter<Channel, ChannelListAdapter.ChannelViewHolder>(ChannelDiffCallback()) {

    /**
     * -1 means not yet known; selectChannel then looks up the first channel already flagged
     * selected.
     */
    @JvmField var selectedIndex = -1

    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    init {
        this.setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int, payloads: MutableList<Any>) {
        // ChannelDiffCallback returns payload 1 for every content change, so such updates take the
        // cheaper text-only path below.
        if(payloads.isNullOrEmpty()) onBindViewHolder(holder, position)
        else {

            val channel = getItem(position)
            holder.binding.tvCurrentProgram.setProgramText(channel.currentProgram)
            holder.binding.tvNextProgram.setProgramText(channel.nextProgram)
        }
    }


    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        if (position >= 0) {
            val channel = getItem(position)
            holder.binding.setChannel(channel)
            holder.binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ChannelItemBindingBase = DataBindingUtil.inflate(inflater, R.layout.item_channel, parent, false)

        return ChannelViewHolder(binding)
    }

    /**
     * The listener is called before the flags move, so at that moment the old row is still flagged
     * selected.
     */
    fun selectChannel(position: Int) {
        if (selectedIndex == -1) {
            selectedIndex = currentList.indexOfFirst { it.selected }
        }
        channelClickListener(getItem(position) to position)
        getItem(selectedIndex).selected = false
        notifyItemChanged(selectedIndex)
        getItem(position).selected = true
        notifyItemRangeChanged(position, 1)
        selectedIndex = position
    }

    inner class ChannelViewHolder(val binding: ChannelItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.onClick(::manageItemClick)
        }

        private fun manageItemClick() {
            selectChannel(adapterPosition)
        }
    }
}
