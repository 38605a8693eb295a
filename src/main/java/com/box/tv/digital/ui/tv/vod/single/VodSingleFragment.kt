/*
 * Shows one VOD title and plays its episodes. onViewInitialized loads the title by args.id, and
 * onViewReady wires the similar, series and seasons lists to their binders below. bindPlaylist
 * turns the nodes into a concatenated playlist whose windows carry their list index as a tag.
 * playAt lazily creates the player on that playlist, seeks to a window, and swaps the details
 * group for the player view. The listener feeds the playing window's index back into the view
 * model, and onStop releases the player so the next playAt builds a fresh one.
 */
package com.box.tv.digital.ui.tv.vod.single

import android.content.res.Resources
import android.util.TypedValue
import android.view.WindowManager
import android.widget.ImageButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.PrefsStore
import app.ui.databinding.AbstractVodSingleBinding
import app.ui.common.PlaybackListener
import app.ui.base.BaseFragment
import app.vod.list.VodItemAdapter
import app.tv.vod.single.ui.LoadVodSingleAction
import app.tv.vod.single.ui.NodesAdapter
import app.tv.vod.single.ui.PlayVideoRef
import app.tv.vod.single.ui.SeasonClickedRef
import app.tv.vod.single.ui.SeasonsAdapter
import app.tv.vod.single.ui.SeasonsAdapterRef
import app.tv.vod.single.ui.SeriesAdapterRef
import app.tv.vod.single.ui.SimilarAdapterRef
import app.tv.vod.single.ui.VodItemClickedRef
import app.tv.vod.single.ui.VodSingleFragmentArgs
import com.box.tv.digital.R
import com.box.tv.digital.data.model.VodSingleNode
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ShuffleOrder
import app.ui.common.onClick
import common.ext.createMediaSource
import common.ext.createPlayer
import com.box.tv.digital.data.model.VodItem
import com.box.tv.digital.data.model.VodSeason
import common.ext.onBackClicked
import kotlinx.android.synthetic.main.fragment_vod_single.*

class VodSingleFragment :
    BaseFragment<AbstractVodSingleBinding, VodSingleViewModel>(R.layout.fragment_vod_single) {
    override val viewModel: VodSingleViewModel by viewModels()

    private val args by navArgs<VodSingleFragmentArgs>()
    // Null until the first playAt, and null again after onStop.
    private var player: SimpleExoPlayer? = null
    // Set by bindPlaylist. If playAt runs before it while no player exists, reading this lateinit
    // throws.
    private lateinit var playlist: ConcatenatingMediaSource

    // Keeps the selected item in sync with the window the player is on; windows are tagged with their index
    private val playerListener = PlaybackListener {
        // A tag that is missing or not an Int is ignored.
        val itemTag = player?.currentTag as? Int
        itemTag?.let {
            viewModel.setCurrentIndex(itemTag)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the player and its position are kept.
        player?.playWhenReady = false
    }

    override fun onStart() {
        super.onStart()
        player?.let {
            PrefsStore
        }
    }

    override fun onStop() {
        super.onStop()
        player?.let {
            // After release the instance is dropped, and playAt later prepares a new player with
            // the current playlist.
            it.release()
            it.removeListener(playerListener)
        }
        player = null
    }

    override fun onViewInitialized() {
        viewModel.runAction(LoadVodSingleAction(viewModel, args.id))
    }

    override fun onViewReady() {
        binding.setViewModel(viewModel)
        viewModel.similarList.observe(viewLifecycleOwner, Observer(SimilarAdapterRef(this)))
        viewModel.seriesList.observe(viewLifecycleOwner, Observer(SeriesAdapterRef(this)))
        viewModel.seasonsList.observe(viewLifecycleOwner, Observer(SeasonsAdapterRef(this)))
        // While the player is showing, back returns to the details instead of leaving the screen.
        onBackClicked {
            if (playerView.isVisible) {
                showDetails()
            } else {
                viewModel.navigateBack()
            }
        }
        playerView.run {
            findViewById<ImageButton>(R.id.btnFullScreenExit).onClick {
                showDetails()
            }
        }
    }

    // Pauses without releasing the player, shows the details group, hides the player, and lets the
    // screen sleep again.
    fun showDetails() {
        player?.playWhenReady = false
        group.isVisible = true
        playerView.isVisible = false
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // The position is both the playlist window index and the node's list index, because sources
    // are tagged with their index; playAt(2) starts the third node from 0 ms.
    fun playAt(position: Int) {
        viewModel.setCurrentIndex(position)
        // A player is created and prepared only when none exists, so repeated calls reuse it.
        val currentPlayer = player ?: createPlayer().also {
            player = it
            playerView.player = it
            it.prepare(playlist)
            it.addListener(playerListener)
        }
        currentPlayer.playWhenReady = true
        currentPlayer.seekTo(position, 0L)
        group.isVisible = false
        playerView.isVisible = true
        // Keeps the screen on while playing; showDetails clears the flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // Written as extensions in the companion so they can reach the fragment's private members,
    // such as player and playlist.
    companion object {
        fun VodSingleFragment.bindSimilarList(list: List<VodItem>) {
            // Column count: screen width divided by a 120dp cell
            val widthPx = Resources.getSystem().displayMetrics.widthPixels.toFloat()
            val columnWidthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                120f,
                Resources.getSystem().displayMetrics
            )
            val columns = widthPx / columnWidthPx

            rvSimilar.run {
                adapter = VodItemAdapter(
                    VodItemClickedRef(viewModel),
                    list
                )
            }
            rvSimilar.run {
                // The similar grid uses half the full-width count, so the 8-column example above
                // gives 4 columns.
                layoutManager =
                    GridLayoutManager(requireContext(), (columns / 2).toInt())
            }
            rvSimilar.run {
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            }
            rvSimilar.run {
                // The list is given once to the adapter, so item changes do not resize the view.
                setHasFixedSize(true)
            }
        }

        fun VodSingleFragment.bindSeasonsList(list: List<VodSeason>) {
            rvSeries.run {
                adapter = SeasonsAdapter(
                    SeasonClickedRef(viewModel),
                    list
                )
            }
            rvSeries.run {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
            rvSeries.run {
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            }
            rvSeries.run {
                setHasFixedSize(true)
            }
        }

        fun VodSingleFragment.bindPlaylist(list: List<VodSingleNode>) {
            // bindSeasonsList also sets rvSeries, so whichever of the two runs last decides the
            // adapter.
            rvSeries.run {
                adapter = NodesAdapter(
                    PlayVideoRef(this@bindPlaylist),
                    list
                )
            }
            rvSeries.run {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
            rvSeries.run {
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            }
            rvSeries.run {
                setHasFixedSize(true)
            }
            // The arguments mean the children are not atomic and are prepared lazily, only when
            // needed. The shuffle order starts at length 0 because sources are added afterwards.
            val newPlaylist = ConcatenatingMediaSource(false, true, ShuffleOrder.DefaultShuffleOrder(0))
            // Assigned before sources are added, so a later playAt prepares the new player with
            // this playlist.
            playlist = newPlaylist
            // Each source is tagged with its position in the list
            newPlaylist.addMediaSources(list.mapIndexed { index, node ->
                createMediaSource(node.videoUrl, index)
            })
            // A player still alive from an earlier play moves to the new playlist.
            player?.prepare(newPlaylist)
        }
    }
}
