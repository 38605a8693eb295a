package common.ext

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

/**
 * A new player for this fragment's screen; the caller prepares it and releases it.
 */
fun Fragment.createPlayer(): SimpleExoPlayer = SimpleExoPlayer.Builder(requireContext()).build()

/**
 * An HLS source for [url]; [tag] comes back as the player's currentTag while that source plays.
 */
fun Fragment.createMediaSource(url: String, tag: Any?): MediaSource =
    HlsMediaSource.Factory(DefaultDataSourceFactory(requireContext()))
        .createMediaSource(MediaItem.Builder().setUri(url).setTag(tag).build())

/**
 * Runs [action] on back (system back or the remote's back key) while this fragment's view exists.
 */
fun Fragment.onBackClicked(action: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = action()
    })
}
