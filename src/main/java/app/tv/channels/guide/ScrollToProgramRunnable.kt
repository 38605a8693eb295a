/*
 * Scrolls the programme list to the view model's currentChannelNumber; when the fragment has no
 * view or the list is absent, it does nothing.
 */
package app.tv.channels.guide

import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import com.box.tv.digital.ui.tv.channels.ChannelsFragment

class ScrollToProgramRunnable(private val fragment: ChannelsFragment, programs: List<*>) : Runnable {

    override fun run() {
        fragment.view?.findViewById<RecyclerView>(ViewIds.rvPrograms)?.apply {
            scrollToPosition(fragment.viewModel.currentChannelNumber)
        }
    }
}
