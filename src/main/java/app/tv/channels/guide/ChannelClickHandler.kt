/*
 * Records a clicked channel's list position as the view model's currentPage before selecting that
 * channel.
 */
package app.tv.channels.guide

import com.box.tv.digital.data.model.Channel
import com.box.tv.digital.ui.tv.channels.ChannelsFragment

class ChannelClickHandler(private val channelsFragment: ChannelsFragment): (Pair<Channel, Int>) -> Unit {

    override fun invoke(channelPos: Pair<Channel, Int>) {

        channelsFragment.viewModel.let { model ->
            model.currentPage = channelPos.second
            model.selectChannel(channelPos.first)
        }
    }
}
