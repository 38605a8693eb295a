package app.tv.channels.guide

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import com.box.tv.digital.ui.tv.channels.ChannelsFragment

class PlaybackReadyObserver(private val fragment: ChannelsFragment) : Observer<Boolean> {

    override fun onChanged(isReady: Boolean) {

        with(fragment) {
            when (isReady) {
                true -> {
                    // The scroll listener is added only on true; false leaves it attached, and
                    // a true while it is attached changes nothing.
                    requireView().findViewById<RecyclerView>(ViewIds.rvChannels).removeOnScrollListener(scrollListener)
                    requireView().findViewById<RecyclerView>(ViewIds.rvChannels).addOnScrollListener(scrollListener)
                }
                else -> { }
            }
        }

    }
}
