package app.ui.common

import w.d.a.b.m0_2
import w.d.a.b.s0

internal class PlaybackListener(private val onReady: Runnable? = null) : m0_2.a {

    override fun F(timeline: s0, reason: Int) {
        // Playback progress shows the network works, so a stale offline flag is cleared.
        ConnectionStatus.ensureConnected()
    }

    override fun J(isLoading: Boolean) {
        if (isLoading) ConnectionStatus.ensureConnected()
    }

    override fun i(isPlaying: Boolean) {
        if (isPlaying) ConnectionStatus.ensureConnected()
    }

    override fun f(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // 3 is the ready state
        if (playbackState == 3) ConnectionStatus.ensureConnected()
    }

    override fun k(repeatMode: Int) {
        // onReady is the only callback here that runs caller code.
        onReady?.run()
    }
}
