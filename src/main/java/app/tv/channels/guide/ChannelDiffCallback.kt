package app.tv.channels.guide

import androidx.recyclerview.widget.DiffUtil
import com.box.tv.digital.data.model.Channel
import java.util.Date
import kotlin.math.abs

class ChannelDiffCallback: DiffUtil.ItemCallback<Channel>() {

    override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean {
        // Within 60000 ms of the current program's start, or with no current program, rows count
        // as changed.
        val notNow = abs(Date().time - (newItem.currentProgram?.startDate ?: Date()).time) > 60000
        return (oldItem.selected == newItem.selected) && notNow
    }

    override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean = (oldItem.id == newItem.id)

    /**
     * This constant payload makes changed rows take the partial program-text rebind.
     */
    override fun getChangePayload(oldItem: Channel, newItem: Channel): Any? {
        return 1
    }
}
