package app.tv.channels.guide

import com.box.tv.digital.data.model.Program
import androidx.recyclerview.widget.DiffUtil
import java.util.Date
import kotlin.math.abs

class ProgramDiffCallback : DiffUtil.ItemCallback<Program>() {
    override fun areItemsTheSame(oldItem: Program, newItem: Program): Boolean = oldItem.id == newItem.id

    // Contents differ only while both start and end time lie within a minute of now
    override fun areContentsTheSame(oldItem: Program, newItem: Program): Boolean {
        val now = Date().time
        val isStaleStart =
            abs(now - newItem.startDate.time) > 60000L
        val isStaleEnd =
            abs(now - newItem.endDate.time) > 60000L
        return isStaleStart || isStaleEnd
    }
}
