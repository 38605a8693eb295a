/*
 * Lists programmes in a RecyclerView and keeps one of them marked as selected. A card tap calls
 * selectProgram only when the adapter is unlocked and the programme has already started.
 * selectProgram reports the choice through onProgramClick, clears the previous item's
 * selectedFlag, sets the new one and refreshes both rows. setMode sets locked and rebinds every
 * row, and each bind passes locked to the layout.
 */
package app.tv.channels.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ProgramItemBinding
import app.ui.common.onClick
import com.box.tv.digital.R
import com.box.tv.digital.data.model.Program
import java.util.Date

class ProgramAdapter constructor(private val onProgramClick: (Pair<Program, Int>) -> Unit) : ListAdapter<Program, ProgramAdapter.ProgramViewHolder>(ProgramDiffCallback()) {

    /**
     * Holds -1 until the first selection, and selectProgram checks for that value.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    var locked = false

    /**
     * Past programmes can be replayed only on channels whose live_mode is "1".
     */
    fun setMode(mode: String) {
        locked = mode != "1"
        notifyDataSetChanged()
    }

    init {
        // Stable ids come from each programme's id, so ids must be unique within the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return currentList[position].id.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        return ProgramViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_program, parent, false))
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        if (position >= 0) {
            holder.binding.run {
                setProgram(getItem(position))
                setFlag(locked)
                executePendingBindings()
            }
        }
    }

    inner class ProgramViewHolder(val binding: ProgramItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.cardView.onClick {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val program = currentList[adapterPosition]
                    if (!locked && program.startDate.before(Date())) {
                        selectProgram(adapterPosition)
                    }
                }
            }
        }
    }

    fun selectProgram(position: Int) {
        // For example, if items 0 to 3 have aired, the previous selection becomes 3, so that
        // item's flag is cleared. If none has aired, it stays -1 and the call does nothing, not
        // even the callback.
        if (selectedPosition == -1) {
            // Start from the last program that has already aired
            selectedPosition = currentList.indexOfLast { program -> program.hasAired()!! }
        }
        if (selectedPosition != -1) {
            onProgramClick(Pair(currentList[position], position))

            // Reset previous selection flag
            getItem(selectedPosition).selectedFlag = false
            notifyItemChanged(selectedPosition)

            // Update new selection flag
            currentList[position].selectedFlag = if (currentList[position].isUpcoming) null else true
            notifyItemChanged(position, null)

            // Update current position
            this.selectedPosition = position
        }
    }
}
