/*
 * Drives the live TV screen through the signed-in app and checks both the screen dump and the
 * state held by the channels fragment's view model. The helper getters look up the fragment, the
 * channel list and the players again on every read, so they keep working after the app navigates
 * away and back. Each test signs in, issues device commands and then inspects the result. Expected
 * stream addresses are rebuilt from the server host and the channel id. Several tests treat a
 * channel's number as the index of its on-air programme in its guide.
 */
package com.box.tv.digital

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.AppSession
import com.box.tv.digital.data.model.Channel
import com.box.tv.digital.data.model.Program
import com.box.tv.digital.ui.tv.channels.ChannelsFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import kotlin.math.abs

/** Issue 7: live TV (channels screen, programme guide, playback). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelsTest : AppTest() {

    /**
     * Walks from the front activity through the tvNavHost fragment to its first child on every
     * read, so it returns the new fragment after the screen is reopened; it throws when the front
     * activity is not a FragmentActivity or the host is absent.
     */
    private val fragment: ChannelsFragment
        get() = (device.frontActivity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.tvNavHost)!!
            .childFragmentManager.fragments.first() as ChannelsFragment

    /**
     * Reads the view model's channel list directly; the !! fails the test outright if no list has
     * been posted yet.
     */
    private val channels: List<Channel> get() = fragment.viewModel.channelsLiveData.value!!

    /**
     * Defaults to the small player; the full-screen tests pass R.id.playerViewFull. Throws if the
     * view has no player attached.
     */
    private fun player(id: Int = R.id.playerView): Player = fragment.requireView().findViewById<PlayerView>(id).player!!

    /**
     * For the fourth channel, whose id is 104, this gives the server host followed by
     * /media/live/104.m3u8; the archive and time-shift checks append a startTime query to it.
     */
    private fun live(n: Int) = "${server.host}/media/live/${channels[n].id}.m3u8"

    /** Scrolls a list to row [n] and returns the row. */
    private fun row(list: Int, n: Int) = item(fragment.requireView().findViewById<RecyclerView>(list), n)

    /** Clicks row [n] of a list (the programme rows listen on their card). */
    private fun tapRow(list: Int, n: Int) {
        val row = row(list, n)
        (row.findViewById<View>(R.id.cvContent) ?: row).performClick()
        // Settles so the click's effects on the player and view model land before the caller
        // asserts.
        device.settle()
    }

    /**
     * Uses the JVM's default locale and a 24-hour clock, so a programme starting at 9:05 in the
     * evening gives "21:05".
     */
    private fun hhmm(d: Date) = SimpleDateFormat("HH:mm", Locale.getDefault()).format(d)

    /**
     * Builds the quoted "HH:mm name" text that the screen dump shows for a guide entry; the !!
     * fails the test when the channel has no such programme.
     */
    private fun line(p: Program?) = "\"${hhmm(p!!.startDate)} ${p.nameEn}\""

    @Test
    fun channelsScreenListsEveryPageWithLogoAndProgrammesOnNowAndNext() {
        signIn()
        assertEquals("TvActivity", front)
        // 25 channels come in pages of 10 by offset; the empty page after them ends the paging.
        assertEquals((101..125).map { it.toString() }, channels.map { it.id })
        // Right after sign-in all 25 channels are already listed while the loading flag still
        // reads true; the wait and the repeated count then check that no further page is appended.
        assertEquals(true, fragment.viewModel.isChannelsLoadingLiveData.value)
        run("wait 1000")
        assertEquals(25, channels.size)
        val first = channels[0]
        // The dump prints a list as its id, class and item count, and texts in quotes; the first
        // channel's current and next programmes appear on its row.
        assertShows("rvChannels RecyclerView items=25", "\"Ararat TV\"", line(first.currentProgram), line(first.nextProgram))
        assertNotNull("logo loaded", row(R.id.rvChannels, 0).findViewById<ImageView>(R.id.ivLogo).drawable)
    }

    @Test
    fun selectingAChannelPlaysItsLiveStreamAndShowsItsGuide() {
        signIn()
        // Kino Plus is the fourth channel (index 3, id 104), which this test and the later ones
        // rely on.
        run("tap \"Kino Plus\"")
        val kino = channels[3]
        val now = kino.currentProgram!!
        assertEquals(live(3), url(player()))
        // Together, playWhenReady and a non-idle state show that the player was prepared and asked
        // to play, not merely given a media item.
        assertTrue(player().playWhenReady && player().playbackState != Player.STATE_IDLE)
        // The guide has one row per programme, and the time, name and LIVE label of the on-air
        // programme carry the selected mark.
        assertShows("rvPrograms RecyclerView items=${kino.programs.size}", "\"${hhmm(now.startDate)}\" [selected]",
            "\"${now.nameEn}\" [selected]", "\"LIVE\" [selected]")
        // A channel with time shift (quality 2) plays from the live programme's start.
        run("tap \"Sevan News\"")
        val start = channels[1].currentProgram!!.startDate.time
        // Within 30 s of the programme's start, the expected start moves back one minute: a
        // programme that began 10 s ago at T is expected with startTime=T-60000, while one that
        // began an hour ago is expected at T itself.
        val from = if (abs(start - System.currentTimeMillis()) < 30000) start - 60000 else start
        assertEquals(live(1) + "?startTime=$from", url(player()))
        // Day headers: on the first programme and where the date changes.
        val programs = channels[1].programs
        // A header is expected at index 0 and wherever groupId changes; heads[1] below needs the
        // guide to span at least two groups.
        val heads = programs.indices.filter { it == 0 || programs[it].groupId != programs[it - 1].groupId }
        assertEquals(heads, programs.indices.filter { programs[it].showHeader })
        row(R.id.rvPrograms, heads[1])
        // The header text is the English month name and the two-digit day, for example "March,
        // 05".
        val header = SimpleDateFormat("MMMM, dd", Locale.ENGLISH).format(programs[heads[1]].startDate)
        assertShows("\"$header\"")
    }

    @Test
    fun airedProgrammePlaysFromTheArchiveAndOnesNotStartedCannotBeChosen() {
        signIn()
        run("tap \"Kino Plus\"")
        val vm = fragment.viewModel
        val programs = channels[3].programs
        val now = channels[3].number
        // The live test and the aired test of a programme: one on air, those before it aired.
        assertEquals(listOf(now), programs.indices.filter { programs[it].isLive() })
        // The on-air programme counts as aired too, so indices 0..now are aired and every later
        // one is upcoming.
        assertTrue(programs.take(now + 1).all { it.hasAired() } && programs.drop(now + 1).all { it.isUpcoming })
        val aired = programs[now - 2]
        // The play icon appears only on aired rows; the row after the live one has none.
        assertEquals(View.VISIBLE, row(R.id.rvPrograms, now - 2).findViewById<View>(R.id.ivPlay).visibility)
        assertEquals(View.GONE, row(R.id.rvPrograms, now + 1).findViewById<View>(R.id.ivPlay).visibility)
        tapRow(R.id.rvPrograms, now - 2)
        // An aired programme plays from its own start, in milliseconds, passed as the startTime
        // query.
        assertEquals(live(3) + "?startTime=${aired.startDate.time}", url(player()))
        assertEquals(aired, vm.selectedProgramLiveData.value)
        // "LIVE" stays on the programme on air.
        assertEquals(View.GONE, row(R.id.rvPrograms, now - 2).findViewById<View>(R.id.tvLive).visibility)
        assertEquals(View.VISIBLE, row(R.id.rvPrograms, now).findViewById<View>(R.id.tvLive).visibility)
        // Tapping an upcoming programme is ignored: the selection and the stream stay on the aired
        // programme chosen before.
        tapRow(R.id.rvPrograms, now + 1)
        assertEquals(aired, vm.selectedProgramLiveData.value)
        assertEquals(live(3) + "?startTime=${aired.startDate.time}", url(player()))
        // A channel without archive (live_mode 0) plays live only.
        tapRow(R.id.rvChannels, 9)
        assertEquals(live(9), url(player()))
        tapRow(R.id.rvPrograms, channels[9].number - 1)
        assertEquals(live(9), url(player()))
        assertEquals(channels[9].currentProgram, vm.selectedProgramLiveData.value)
    }

    @Test
    fun previousAndNextMoveToTheNeighbourChannelAndStopAtTheEnds() {
        signIn()
        // The full-screen player shows its buttons on a key of the remote.
        run("tap btnFullScreenEnter", "key DPAD_DOWN", "tap custom_prev")
        // Drops the query so that time-shifted channels are compared by their base address alone.
        val full = { url(player(R.id.playerViewFull)).substringBefore('?') }
        assertEquals(live(0), full())
        run("tap custom_next")
        assertEquals(live(1), full())
        assertEquals("Sevan News", fragment.viewModel.selectedChannelLiveData.value!!.name)
        // The selected flag moves with the channel: only the newly chosen channel carries it.
        assertTrue(channels[1].selected && !channels[0].selected)
        run("tap btnFullScreenExit")
        // Selecting the last channel (index 24) before reopening the screen sets up the check that
        // next stops at the end.
        tapRow(R.id.rvChannels, 24)
        // The screen opened again shows the small player's buttons again.
        run("tap vodFragment", "tap channelsFragment", "wait", "tap btnFullScreenEnter", "key DPAD_DOWN", "tap custom_next")
        assertEquals(live(24), full())
        run("tap custom_prev")
        assertEquals(live(23), full())
        assertEquals("Chess and Mind", fragment.viewModel.selectedChannelLiveData.value!!.name)
    }

    @Test
    fun fullScreenShowsThePlayerAloneAndBackReturnsToTheListThenLeaves() {
        signIn()
        tapRow(R.id.rvChannels, 11)
        val programme = channels[11].currentProgram!!
        run("tap btnFullScreenEnter")
        assertShows("playerViewFull PlayerView url=${live(11)}")
        // Full screen hides both the channel list and the bottom navigation (bnv).
        assertFalse(screen.contains("rvChannels") || screen.contains("bnv"))
        run("key DPAD_DOWN", "tap btnFullScreenExit")
        assertShows("\"Cartoon Box\"", "\"${programme.nameEn}\" [selected]", "playerView PlayerView url=${live(11)}", "bnv")
        // The dump line after the channel's title must be its iv_flag view in the selected state,
        // which marks the channel that is playing.
        assertTrue("the playing channel is marked", Regex("\"Cartoon Box\"\\n\\s*iv_flag \\S+ \\[selected]").containsMatchIn(screen))
        // Back from full screen returns to the channel screen instead of leaving it; a second back
        // then leaves the app.
        run("key DPAD_RIGHT", "tap btnFullScreenEnter", "back")
        assertShows("\"Cartoon Box\"", "rvPrograms", "bnv")
        assertFalse(screen.contains("playerViewFull"))
        run("back")
        assertTrue(device.exited)
    }

    @Test
    fun timeBarFollowsTheProgrammeAndTheGuideMovesOnWhenItEnds() {
        signIn()
        run("tap \"Kino Plus\"")
        val vm = fragment.viewModel
        // The bar ticks about every 0.9 s of real time.
        val until = System.currentTimeMillis() + 10000
        // Polls in 300 ms settles for up to 10 s, because the bar's first value arrives on a
        // real-time tick.
        while (vm.programStartTimeLiveData.value == null && System.currentTimeMillis() < until) device.settle(300)
        val elapsed = vm.programStartTimeLiveData.value!!
        // Despite its name, programStartTimeLiveData holds the time elapsed in the programme: for
        // a programme that started 12 minutes ago it is about 720000, and 5 s of drift is allowed.
        assertTrue(abs(System.currentTimeMillis() - channels[3].currentProgram!!.startDate.time - elapsed) < 5000)
        assertTrue(vm.programEndTimeLiveData.value!! > elapsed)
        val shown = fragment.requireView().findViewById<TextView>(R.id.custom_position).text.toString()
        // The position label uses ExoPlayer's time formatting of that elapsed value, so 720000 ms
        // shows as "12:00".
        assertEquals(Util.getStringForTime(StringBuilder(), Formatter(), vm.programStartTimeLiveData.value!!), shown)
        assertShows("custom_position MaterialTextView \"$shown\"", "custom_progress", "custom_duration")
        // Kino Plus shows the custom bar instead of the player's own exo_progress.
        assertFalse(screen.contains("exo_progress"))
        // A channel with time shift shows the player's own bar.
        run("tap \"Sevan News\"")
        assertShows("exo_position", "exo_progress", "exo_duration")
        assertFalse(screen.contains("custom_progress"))
        run("tap \"Kino Plus\"")
        // When the selected programme has ended, the next refresh of the list moves the guide on.
        val now = channels[3].number
        // Choosing the programme just before the live one sets currentChannelNumber to its index,
        // now - 1.
        tapRow(R.id.rvPrograms, now - 1)
        assertEquals(now - 1, vm.currentChannelNumber)
        // Setting a new list instance with the same channels acts as a refresh; because the
        // selected programme has ended, the view model moves the index on to the programme now on
        // air.
        vm.channelsLiveData.value = ArrayList(channels)
        device.settle()
        assertEquals(now, vm.currentChannelNumber)
    }

    @Test
    fun leavingTheScreenReleasesThePlayerAndComingBackPlaysTheChannelAgain() {
        signIn()
        run("tap \"Kino Plus\"")
        val old = player()
        assertEquals(live(3), url(old))
        run("tap vodFragment", "wait")
        // Leaving for VOD releases the old player: it stops wanting to play and drops to
        // STATE_IDLE.
        assertFalse(old.playWhenReady)
        assertEquals(Player.STATE_IDLE, old.playbackState)
        run("tap channelsFragment", "wait")
        // Coming back builds a new player instance, which plays the same channel again.
        assertTrue(player() !== old)
        assertEquals(live(3), url(player()))
        assertTrue(player().playWhenReady && player().playbackState != Player.STATE_IDLE)
        assertShows("\"Kino Plus\"")
    }

    @Test
    fun viewingEventsGoToAnalytics() {
        signIn()
        val events = AppSession.firebaseAnalytics.events
        // Cleared after sign-in so that only the events caused by the following tap are compared.
        events.clear()
        run("tap \"Kino Plus\"")
        // Switching from the first channel, selected at start, to Kino Plus logs the close of the
        // old channel, then the change, then the view, in that order.
        assertEquals(listOf("close_channel", "change_channel", "channel_view"), events.map { it.first })
        assertEquals("Ararat TV", events[0].second!!.getString("channel_name"))
        assertEquals("Kino Plus", events[1].second!!.getString("channel_name"))
        assertEquals("104", events[1].second!!.getString("id"))
        assertEquals("demo@example.com", events[1].second!!.getString("email"))
        // The programme parameter carries the programme's name field, not the nameEn shown on
        // screen.
        assertEquals(channels[3].currentProgram!!.name, events[2].second!!.getString("program"))
        tapRow(R.id.rvPrograms, channels[3].number - 1)
        // Choosing another programme logs, as the latest entry, an event that names it.
        assertEquals(channels[3].programs[channels[3].number - 1].name, events.last().second!!.getString("program"))
        // No change_channel event was logged for any other channel id during this test.
        assertNull(events.firstOrNull { it.first == "change_channel" && it.second!!.getString("id") != "104" })
    }
}
