/*
 * Treats player progress signals as proof that the connection is back. It also runs an optional
 * onReady action when the player becomes ready and when its position jumps.
 */
package app.ui.common

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

internal class PlaybackListener(private val onReady: Runnable? = null) : Player.EventListener {

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        ConnectionStatus.ensureConnected()
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        if (isLoading) ConnectionStatus.ensureConnected()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) ConnectionStatus.ensureConnected()
    }

    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        if (playbackState == Player.STATE_READY) ConnectionStatus.ensureConnected()
        // Runs each time the state becomes ready, not just the first time, and also after any
        // position discontinuity below.
        if (playbackState == Player.STATE_READY) onReady?.run()
    }

    override fun onPositionDiscontinuity(reason: Int) {
        onReady?.run()
    }
}
