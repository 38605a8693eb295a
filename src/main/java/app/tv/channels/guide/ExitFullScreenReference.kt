/*
 * Adapts the fragment's exitFullScreen to a no-argument function value.
 */
package app.tv.channels.guide

import com.box.tv.digital.ui.tv.channels.ChannelsFragment

class ExitFullScreenReference(private val frag: ChannelsFragment) : () -> Unit {

    override fun invoke() {
        frag.exitFullScreen()
    }
}
