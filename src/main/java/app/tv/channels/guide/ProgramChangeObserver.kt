/*
 * Loads the newly selected programme into the fragment's player. It first detaches the listener
 * left by the previous programme and sets which time bar both player views show. It then picks a
 * media source from the selected channel's url. A live programme whose isSelectedChannelHdLiveData
 * is true gets the stream from a startTime query. Any other live programme gets the plain stream
 * and the custom time bar. A past programme gets the stream from its start, clipped to its length.
 * In the first and last cases a new playerListener is stored and attached, and every path ends
 * with prepare.
 */
package app.tv.channels.guide

import android.net.Uri
import androidx.lifecycle.Observer
import app.ui.ids.ViewIds
import app.ui.util.ext.isTrue
import com.box.tv.digital.data.model.Program
import com.box.tv.digital.ui.tv.channels.ChannelsFragment
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import support.utils.showProgramTimeBar
import java.util.Date
import kotlin.math.abs

class ProgramChangeObserver(val fragment: ChannelsFragment) : Observer<Program> {

    override fun onChanged(program: Program) {

        with(fragment) {
            playerListener?.let {
                player?.removeListener(it)
            }

            // Starts true so the first onPlayerStateChanged callback is ignored even if it reports
            // STATE_ENDED; every callback then sets it false, so only later endings advance to the
            // next programme.
            var ended = true
            // A live stream without time shift shows the programme's time bar (updateCustomTimeBar),
            // the others the player's own.
            val programBar = program.isLive() && !viewModel.isSelectedChannelHdLiveData.value.isTrue()
            for (id in listOf(ViewIds.playerView, ViewIds.playerViewFull)) requireView().findViewById<PlayerView>(id).showProgramTimeBar(programBar)
            if (program.isLive()) {
                if (viewModel.isSelectedChannelHdLiveData.value.isTrue()) {
                    viewModel.selectedChannelLiveData.value?.url?.let {channelUrl ->
                        player?.apply {
                            val start = program.startDate.time
                            // start a minute earlier when the program has only just begun
                            val startTime = if(abs(start - Date().time) < 30000) start - 60000 else start
                            // Example: a programme that began 20000 ms ago gives startTime = start
                            // − 60000, while one that began 300000 ms ago keeps start.
                            Uri.parse(channelUrl).let { uri ->
                                setMediaSource(fragment.buildMediaSource(uri.buildUpon()
                                        .appendQueryParameter("startTime", startTime.toString()).build()))
                            }
                        }
                        // When the new source's timeline arrives (SOURCE_UPDATE), seeks 30000 ms
                        // back from the current position once, then removes itself.
                        playerListener = object : Player.EventListener {
                            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                                if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
                                    player?.let {
                                        it.seekTo(it.currentPosition - 30000)
                                        it.removeListener(this)
                                    }
                                }
                            }
                        }.apply {
                            player?.addListener(this)
                        }
                    }
                } else {
                    viewModel.selectedChannelLiveData.value?.url?.let {channelUrl ->

                        player?.apply {
                            Uri.parse(channelUrl).let { uri ->
                                setMediaSource(fragment.buildMediaSource(uri))
                            }

                        }
                        // Only this path calls updateCustomTimeBar, which matches programBar being
                        // true here.
                        fragment.updateCustomTimeBar(program)
                    }

                }

            } else {
                viewModel.selectedChannelLiveData.value?.url?.let {channelUrl ->
                    player?.apply {
                        val start = program.startDate
                        val end = program.endDate

                        // Clips the stream to the programme's length in microseconds; for example,
                        // a 1800000 ms programme gives 1800000000 µs.
                        setMediaSource(
                            ClippingMediaSource(
                                fragment.buildMediaSource(Uri.parse(channelUrl).buildUpon()
                                    .appendQueryParameter("startTime", start.time.toString())
                                    .build()),
                                C.msToUs(end.time) - C.msToUs(start.time)
                            )
                        )

                    }

                    playerListener = object : Player.EventListener {
                        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                            // When the clipped programme ends, selects the next programme in
                            // programsAdapter if one exists, so playback moves down the list; the
                            // listener removes itself either way.
                            if (playbackState == Player.STATE_ENDED && !ended) {
                                programsAdapter.let {
                                    val nextPosition = it.selectedPosition + 1
                                    if (nextPosition < it.itemCount) {
                                        it.selectProgram(nextPosition)
                                    }
                                }
                                player?.removeListener(this)
                            }
                            ended = false
                        }
                    }.apply {
                        player?.addListener(this)
                    }
                }

            }
            player?.prepare()

        }
    }
}
