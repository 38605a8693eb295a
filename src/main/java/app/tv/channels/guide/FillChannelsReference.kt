/*
 * Wraps fragment.fillChannels as a function value taking a channel list, forwarding each list
 * unchanged.
 */
package app.tv.channels.guide

import com.box.tv.digital.data.model.Channel
import com.box.tv.digital.ui.tv.channels.ChannelsFragment

class FillChannelsReference(private val fragment: ChannelsFragment) : (List<Channel>) -> Unit{

    override fun invoke(channels: List<Channel>) {
        fragment.fillChannels(channels)
    }

}
