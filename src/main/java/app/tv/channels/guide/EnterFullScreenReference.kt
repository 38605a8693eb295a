/*
 * Adapts the fragment's enterFullScreen to a no-argument function value.
 */
package app.tv.channels.guide

import com.box.tv.digital.ui.tv.channels.ChannelsFragment

class EnterFullScreenReference(private val frag: ChannelsFragment) : () -> Unit {

    override fun invoke() {
        frag.enterFullScreen()
    }
}
