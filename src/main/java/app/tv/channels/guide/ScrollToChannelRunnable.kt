/*
 * Scrolls the channel list to the view model's currentPage, which ChannelClickHandler sets;
 * requireView throws if the fragment has no view.
 */
package app.tv.channels.guide

import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import com.box.tv.digital.ui.tv.channels.ChannelsFragment

class ScrollToChannelRunnable(private val fragment: ChannelsFragment) : Runnable {

    override fun run() {
        fragment.requireView().findViewById<RecyclerView>(ViewIds.rvChannels).apply {
            scrollToPosition(fragment.viewModel.currentPage)
        }
    }
}
