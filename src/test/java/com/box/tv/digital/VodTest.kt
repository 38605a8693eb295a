/*
 * Checks the video-on-demand part of the TV shell: home rows, the section grid, title pages,
 * episode playback and the paged source behind the grid. Tests sign in, open the video tab, then
 * work on RecyclerViews and the ExoPlayer PlayerView found by view id. The expected ids, names,
 * counts and media URLs all come from the test server's catalogue, so the assertions hold only for
 * that data. One test drives FilterDataSource directly with hand-made callbacks and collects every
 * page with its keys.
 */
package com.box.tv.digital

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import androidx.recyclerview.widget.RecyclerView
import app.model.Language
import app.prefs.PrefsStore
import app.vod.filter.FilterDataSource
import com.box.tv.digital.data.model.VodItem
import com.box.tv.digital.ui.tv.vod.single.VodSingleFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/** Issue 8: video on demand (home rows, sections, title page, playback). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VodTest : AppTest() {

    private fun list(target: String) = device.findView(target) as RecyclerView

    private fun tapCard(target: String, n: Int) {
        // Clicks the item view at position n directly, then waits for the page it opens to load.
        item(list(target), n).performClick()
        run("wait")
    }

    /**
     * The player attached to the PlayerView. The !! throws if none is set.
     */
    private fun player(): Player = (device.findView("playerView") as PlayerView).player!!

    private fun openVod() {
        signIn()
        run("tap vodFragment", "wait")
    }

    @Test
    fun vodScreenShowsFourRowsOfCardsWithBanners() {
        openVod()
        assertShows("\"TV series\"", "rvSeries RecyclerView items=10", "\"Kids\"", "rvKids RecyclerView items=10")
        // Each row's adapter holds 10 items, and its first stable id marks that row's block of
        // ids.
        for ((row, first) in listOf("rvSeries" to 2001L, "rvKids" to 5001L, "rvShows" to 4001L, "rvMovies" to 3001L)) {
            assertEquals(10, list(row).adapter!!.itemCount)
            assertEquals(first, list(row).adapter!!.getItemId(0))
        }
        // Two DPAD_DOWN presses move focus down so that the lower two rows appear on screen.
        run("key DPAD_DOWN", "key DPAD_DOWN")
        assertShows("\"TV shows\"", "rvShows RecyclerView items=10", "\"Movies\"", "rvMovies RecyclerView items=10")
        assertNotNull("banner loaded", ((item(list("rvMovies"), 0) as ViewGroup).getChildAt(0) as ImageView).drawable)
    }

    @Test
    fun aCardOpensItsTitlePageAndATabItsSection() {
        openVod()
        tapCard("rvSeries", 0)
        assertShows("tvName MaterialTextView \"City Lights\"")
        // Back from the title page, then a tab label opens that section's grid with the tab
        // selected.
        run("back", "tap \"Movies\"", "wait")
        assertShows("tvTitle MaterialTextView \"Movies\"", "\"Movies\" [selected]", "rvSections RecyclerView items=10")
    }

    @Test
    fun sectionGridLoadsToTheEndSwitchesSectionsAndOpensTitles() {
        openVod()
        run("tap \"TV shows\"", "wait")
        // Pages of 6 by offset: 6, then 4, then an empty page ends the loading.
        assertShows("tvTitle MaterialTextView \"TV shows\"", "rvSections RecyclerView items=10")
        run("tap \"Kids\"", "wait")
        assertShows("tvTitle MaterialTextView \"Kids\"", "\"Kids\" [selected]", "rvSections RecyclerView items=10")
        // Position 9, the last of ten, exists only once every page has loaded.
        tapCard("rvSections", 9)
        assertShows("tvName MaterialTextView \"Space Adventures\"")
    }

    @Test
    fun titlePageShowsDetailsSeasonsAndSimilarTitles() {
        openVod()
        tapCard("rvSeries", 0)
        assertShows("tvName MaterialTextView \"City Lights\"", "\"Three friends find their way in a big city.\"",
            "\"2019, episodes: 4\"", "tvSeries MaterialTextView \"Seasons\"", "\"Season 1\"", "\"Season 2\"")
        // The similar-titles row holds six cards.
        assertEquals(6, list("rvSimilar").adapter!!.itemCount)
        assertNotNull("banner loaded", (device.findView("ivBanner") as ImageView).drawable)
        // Opening a season switches the list heading from seasons to episodes, each with its
        // duration.
        run("tap \"Season 1\"", "wait")
        assertShows("\"2019, episodes: 4\"", "tvSeries MaterialTextView \"Episodes\"", "\"Episode 4\"", "tvDuration MaterialTextView \"45:00\"")
    }

    @Test
    fun aSeasonAndASimilarTitleOpenTheirPages() {
        openVod()
        tapCard("rvSeries", 0)
        // Season 2 has three episodes, and the list shows exactly three.
        run("tap \"Season 2\"", "wait")
        assertShows("tvName MaterialTextView \"City Lights\"", "\"2019, episodes: 3\"", "\"Episode 3\"", "rvSeries RecyclerView items=3")
        run("back")
        assertShows("\"Season 2\"")
        // A similar title opens its own page with its own year and episode count.
        tapCard("rvSimilar", 0)
        assertShows("tvName MaterialTextView \"Mountain Road\"", "\"2020, episodes: 5\"", "rvSeries RecyclerView items=5")
    }

    @Test
    fun anEpisodePlaysInTheTitlesPlaylistAndBackLeavesThePlayer() {
        openVod()
        tapCard("rvSeries", 0)
        // Episode 2 of a three-episode season. The whole season becomes the playlist, starting at
        // index 1, and playback starts.
        run("tap \"Season 2\"", "wait", "tap \"Episode 2\"")
        val p = player()
        assertEquals("${server.host}/media/vod/2001202.m3u8", url(p))
        assertEquals(3, p.mediaItemCount)
        assertEquals(1, p.currentWindowIndex)
        assertTrue(p.playWhenReady && p.playbackState != Player.STATE_IDLE)
        assertShows("playerView PlayerView url=${server.host}/media/vod/2001202.m3u8")
        // The player covers the episode list until back, which also stops playback.
        assertFalse(screen.contains("\"Episode 1\""))
        run("back")
        assertShows("\"Episode 1\"", "\"Episode 3\"")
        assertFalse(screen.contains("playerView") || p.playWhenReady)
        // Tapping another episode reuses the same player p.
        run("tap \"Episode 3\"")
        assertEquals("${server.host}/media/vod/2001203.m3u8", url(p))
        // Bound again while this player lives, the new playlist is the one it plays.
        val page = (device.frontActivity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.tvNavHost)!!
            .childFragmentManager.primaryNavigationFragment as VodSingleFragment
        // The reversed list makes a playlist in a new order, so playAt(0) passes only if the
        // player took the new list. bindPlaylist is an extension declared on VodSingleFragment's
        // companion, hence the with block.
        val episodes = page.viewModel.seriesList.value!!.reversed()
        with(VodSingleFragment) { page.bindPlaylist(episodes) }
        page.playAt(0)
        assertEquals(episodes[0].videoUrl, url(p))
        (device.findView("playerView") as PlayerView).findViewById<View>(R.id.btnFullScreenExit).performClick()
        device.settle()
        assertShows("\"Episode 1\"")
        run("back")
        assertShows("\"Season 1\"", "\"Season 2\"")
        run("back")
        assertShows("rvSeries RecyclerView items=10", "rvKids RecyclerView items=10")
    }

    @Test
    fun leavingTheTitlePagePausesAndReleasesThePlayer() {
        openVod()
        // The movie's title page lists its one episode, and tapping it plays. Switching to the
        // channels tab must pause the player and leave it idle.
        tapCard("rvMovies", 0)
        assertShows("\"2018, episodes: 1\"")
        tapCard("rvSeries", 0)
        val p = player()
        assertEquals("${server.host}/media/vod/3001101.m3u8", url(p))
        run("tap channelsFragment", "wait")
        assertFalse(p.playWhenReady)
        assertEquals(Player.STATE_IDLE, p.playbackState)
        assertShows("rvChannels")
    }

    @Test
    fun sectionPagesAreKeyedByOffsetUntilAnEmptyPage() {
        signIn()
        // A source with the first filter set to 1 and the second unset, loading on the IO
        // dispatcher. Results arrive later, so each wait must run before pages is read.
        val source = FilterDataSource(MutableLiveData(1), MutableLiveData(), CoroutineScope(Dispatchers.IO))
        val pages = ArrayList<Triple<List<VodItem>, Int?, Int?>>()
        // Only the three-argument onResult records anything. The requested size of 60 is not the
        // page size, which the results show is 6.
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(60, true), object : PageKeyedDataSource.LoadInitialCallback<Int, VodItem>() {
            override fun onResult(data: List<VodItem>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) = Unit
            override fun onResult(data: List<VodItem>, previousPageKey: Int?, nextPageKey: Int?) { pages.add(Triple(data, previousPageKey, nextPageKey)) }
        })
        // Load-after results are stored with no previous key and the adjacent key as the next one.
        val after = object : PageKeyedDataSource.LoadCallback<Int, VodItem>() {
            override fun onResult(data: List<VodItem>, adjacentPageKey: Int?) { pages.add(Triple(data, null, adjacentPageKey)) }
        }
        run("wait")
        // Each load uses the previous page's next key. Offset 6 gives ids 3007 to 3010 with next
        // key 10, and offset 10 then gives an empty page.
        source.loadAfter(PageKeyedDataSource.LoadParams(pages[0].third!!, 20), after)
        run("wait")
        source.loadAfter(PageKeyedDataSource.LoadParams(pages[1].third!!, 20), after)
        run("wait")
        assertEquals(3, pages.size)
        assertEquals((3001..3006).map { it.toString() }, pages[0].first.map { it.id })
        assertNull("the first page has no page before it", pages[0].second)
        assertEquals(6, pages[0].third)
        assertEquals((3007..3010).map { it.toString() }, pages[1].first.map { it.id })
        assertEquals(10, pages[1].third)
        assertTrue("past the last title the page is empty", pages[2].first.isEmpty())
    }

    @Test
    fun titlePageTextIsInTheChosenLanguageAndDurationsAreHoursMinutesSeconds() {
        run("tap btn_lng", "tap ru_btn", "tap btnClose")
        assertEquals(Language.RUS, PrefsStore.language)
        openVod()
        tapCard("rvSeries", 0)
        // Title, description and season names come in Russian after the language switch.
        assertShows("tvName MaterialTextView \"Огни города\"", "\"История трёх друзей в большом городе.\"", "\"Сезон 2\"")
        run("tap \"Сезон 1\"", "wait")
        assertShows("\"Серия 1\"", "tvDuration MaterialTextView \"45:00\"")
        run("back", "back")
        tapCard("rvMovies", 0)
        // A 104-minute movie shows its hours as 1:44:00, while a 45-minute episode stays 45:00.
        assertShows("tvName MaterialTextView \"Осенняя песня\"", "\"2018, серий: 1\"", "tvDuration MaterialTextView \"1:44:00\"")
    }
}
