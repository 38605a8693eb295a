/*
 * Shows the seasons of a VOD item in a RecyclerView, inflating item_vod_season through data
 * binding for each season. Clicks report the season's id to clickListener. Stable ids come from
 * the same id converted to Long, so season ids must be unique within data.
 */
package app.tv.vod.single.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.onClick
import com.box.tv.digital.R
import com.box.tv.digital.data.model.VodSeason
import app.ui.databinding.VodSeasonBinding as ItemVodSeasonBinding

class SeasonsAdapter(
    private val clickListener: (String) -> Unit,
    private val data: List<VodSeason>
) : RecyclerView.Adapter<SeasonsAdapter.SeasonViewHolder>() {

    init { setHasStableIds(true) }

    override fun getItemCount(): Int = data.size

    override fun getItemId(position: Int): Long = data[position].id.toLong()

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        if (position >= 0) {
            val season = data[position]
            holder.binding.setSeason(season)
            holder.binding.executePendingBindings()
            // The id is captured at bind time; each rebind replaces the listener, so it follows
            // whichever season the holder shows now.
            holder.itemView.onClick { clickListener(season.id) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemVodSeasonBinding = DataBindingUtil.inflate(inflater, R.layout.item_vod_season, parent, false)
        return SeasonViewHolder(binding)
    }

    inner class SeasonViewHolder(val binding: ItemVodSeasonBinding) : RecyclerView.ViewHolder(binding.root)
}
