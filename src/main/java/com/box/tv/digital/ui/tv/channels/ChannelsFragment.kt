/*
 * Shows a channel list, the program list for the selected channel, and one ExoPlayer that can move
 * between a small and a full-screen player view. The player is created in onStart and released in
 * onStop, and onResume and onPause turn playback on and off in between. Data reaches the screen
 * through LiveData observers, which call fillChannels and fillPrograms or the observer classes
 * that receive this fragment. updateCustomTimeBar publishes elapsed and end times for the selected
 * program every 900 ms while the player is ready.
 */
package com.box.tv.digital.ui.tv.channels

import android.net.Uri
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.box.tv.digital.R
import app.ui.ids.ViewIds
import common.ext.onBackClicked
import common.ext.createPlayer
import app.ui.util.ext.isTrue
import app.ui.common.onClick
import app.util.update
import app.tv.channels.guide.*
import common.ext.createMediaSource
import app.ui.common.EndlessScrollListener
import app.ui.common.PlaybackListener
import com.box.tv.digital.data.model.Channel
import com.box.tv.digital.data.model.Program
import app.ui.databinding.TvChannelsBinding
import app.ui.base.BaseFragment
import com.box.tv.digital.ui.tv.TvViewModel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class ChannelsFragment : BaseFragment<TvChannelsBinding, ChannelsViewModel>(R.layout.fragment_tv_channels) {

    /**
     * The running time-bar loop. It is cancelled before a new loop starts and whenever the player
     * leaves the ready-and-playing state.
     */
    private var timeBarJob: Job? = null

    /**
     * Both view models are activity-scoped, so fragments of the same activity share them.
     */
    override val viewModel: ChannelsViewModel by activityViewModels()
    val tvViewModel: TvViewModel by activityViewModels()

    /**
     * The listener restarts the loop with the currently selected program once playback is ready.
     * Before that it removes the stored playerListener, which is the listener itself.
     */
    fun updateCustomTimeBar(program: Program) {
        val listener = object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    viewModel.selectedProgramLiveData.value?.let { selectedProgram ->
                        playerListener?.let { player?.removeListener(it) }
                        updateCustomTimeBar(selectedProgram)
                    } ?: return
                } else {
                    timeBarJob?.cancel()
                }
            }
        }
        playerListener = listener
        player?.addListener(listener)
        timeBarJob?.cancel()
        timeBarJob =
            viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                // -1 means no bar end has been set yet.
                var endTime = -1L
                delay(900L)
                while (true) {
                    // This is the elapsed time since the program started, not a start time.
                    // Example: 65,000 ms elapsed gives an end of 85,000. That end holds until the
                    // elapsed time reaches 85,000, and then it becomes 105,000.
                    val startTime = Date().time - program.startDate.time
                    // Once the elapsed time reaches the bar's end, the end moves 20 s further.
                    if (endTime == -1L || startTime >= endTime) {
                        endTime = startTime + 20000L
                    }
                    // The loop runs on IO, but the LiveData values are set on the main thread.
                    withContext(Dispatchers.Main) {
                        viewModel.programEndTimeLiveData.update(endTime)
                        viewModel.programStartTimeLiveData.update(startTime)
                    }
                    delay(900L)
                }
            }
    }

    val channelsAdapter: ChannelListAdapter by lazy {
        ChannelListAdapter(
            ChannelClickHandler(
                this
            )
        )
    }

    val programsAdapter: ProgramAdapter by lazy {
        ProgramAdapter(ProgramClickHandler(this))
    }

    /**
     * Asks for a refresh unless channels are already loading.
     */
    internal  val scrollListener =  EndlessScrollListener {
        if (!viewModel.isChannelsLoadingLiveData.value.isTrue())
            viewModel.isRefreshingLiveData.update(true)
    }

    /**
     * Added in onStart and removed in onStop on each new player.
     */
    private  val  eventListener = PlaybackListener()

    internal var player: SimpleExoPlayer? = null
    /**
     * Holds the latest time-bar listener so that onStop and the listener itself can detach it.
     */
    internal var playerListener: Player.EventListener? = null


    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onStart() {
        super.onStart()
        // A new player is made on every start, so the small view must be reattached to it here.
        player = createPlayer()
        requireView().findViewById<PlayerView>(ViewIds.playerView).player = player
        player?.playWhenReady = true
        player?.addListener(eventListener)
    }

    override fun onStop() {
        super.onStop()
        // Removes both listeners and then drops the reference. A later onStart builds a fresh
        // player.
        player?.let {
            it.release()
            it.removeListener(eventListener)
            playerListener?.let { l -> it.removeListener(l) }
        }
        player = null
        viewModel.trackChannelClose()
        viewModel.selectedChannelLiveData.value?.let(viewModel::selectChannel)
        // Clears the progress stored on each program.
        viewModel.programsLiveData.value?.forEach { it.progress = null }
    }

    override fun onViewReady() {
        binding.setChannelsViewModel(viewModel)
        binding.setTvViewModel(tvViewModel)
        // Back leaves full screen if it is showing. Otherwise it closes the activity.
        onBackClicked {
            val fullVideo = requireView().findViewById<PlayerView>(ViewIds.playerViewFull)
            if (fullVideo.visibility == View.VISIBLE) {
                exitFullScreen()
            } else {
                activity?.finish()
            }
        }

        requireView().findViewById<RecyclerView>(ViewIds.rvChannels).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = channelsAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // The paging listener is added only if channels were not loading when the view was set
            // up.
            if (!viewModel.isChannelsLoadingLiveData.value.isTrue())
                addOnScrollListener(scrollListener)
        }

        requireView().findViewById<RecyclerView>(ViewIds.rvPrograms).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = programsAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

      // player is still null here on the first setup, and onStart attaches it later.
      requireView().findViewById<PlayerView>(ViewIds.playerView).player = player

        requireView().findViewById<ImageButton>(ViewIds.btnFullScreenEnter).onClick {
            enterFullScreen()
        }

        requireView().findViewById<ImageButton>(ViewIds.btnFullScreenExit).onClick {
            exitFullScreen()
        }

        requireView().findViewById<ImageButton>(ViewIds.custom_prev).onClick {
            // Nothing happens if no channel is selected or the first one is. For example, a
            // selection at 0 gives -1, which is skipped.
            val current = channelsAdapter.currentList.indexOfFirst { it.selected }
            if (current != -1) {
                val nextIndex = current - 1
                viewModel.channelsLiveData.value?.let {
                    if (nextIndex >= 0)
                        channelsAdapter.selectChannel(nextIndex)
                }
            }
        }

        requireView().findViewById<ImageButton>(ViewIds.custom_next).onClick {
            val current = channelsAdapter.currentList.indexOfFirst { it.selected }
            if (current != -1) {
                val nextIndex = current + 1
                viewModel.channelsLiveData.value?.let {
                    // The upper bound comes from the LiveData list, not the adapter's list.
                    if (nextIndex < it.size)
                        channelsAdapter.selectChannel(nextIndex)
                }
            }
        }

        // Each observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.channelsLiveData.observe(viewLifecycleOwner, Observer(::fillChannels))
        viewModel.selectedProgramLiveData.observe(viewLifecycleOwner, ProgramChangeObserver(this))
        viewModel.programsLiveData.observe(viewLifecycleOwner, ProgramListObserver(this))
        viewModel.isChannelsLoadingLiveData.observe(viewLifecycleOwner, PlaybackReadyObserver(this))

    }

    /**
     * player!! requires a call between onStart and onStop.
     */
    fun enterFullScreen() {
        tvViewModel.postMessageEvent(true)
        requireView().findViewById<Group>(ViewIds.smallGroup).visibility = View.INVISIBLE
        requireView().findViewById<PlayerView>(ViewIds.playerViewFull).visibility = View.VISIBLE
        PlayerView.switchTargetView(
            player!!,
            requireView().findViewById(ViewIds.playerView),
            requireView().findViewById(ViewIds.playerViewFull)
        )
    }

    fun exitFullScreen() {
        tvViewModel.postMessageEvent(false)
        requireView().findViewById<Group>(ViewIds.smallGroup).visibility = View.VISIBLE
        val fullVideo = requireView().findViewById<PlayerView>(ViewIds.playerViewFull)
        PlayerView.switchTargetView(player!!, fullVideo, requireView().findViewById(ViewIds.playerView))
        fullVideo.visibility = View.GONE
        // -1 means no page is recorded, so the channel list is not scrolled.
        val page = viewModel.currentPage
        if (page != -1) {
            requireView().findViewById<RecyclerView>(ViewIds.rvChannels)
                .scrollToPosition(page)
        }
        // Scrolls the program list to the index held in currentChannelNumber.
        requireView().findViewById<RecyclerView>(ViewIds.rvPrograms)
            .scrollToPosition(viewModel.currentChannelNumber)
    }

    fun fillChannels(list: List<Channel>) {
        // An empty adapter means this is the first fill. Later fills only update the list and may
        // advance the program highlight.
        if (channelsAdapter.itemCount > 0) {
            channelsAdapter.submitList(list)
            viewModel.selectedProgramLiveData.value?.let { program ->
                val end = program.endDate
                // A finished program moves the highlight to the next one.
                if (end != null && Date().after(end)) {
                    // Redraws the old and the next row, then advances. Example: index 3 refreshes
                    // rows 3 and 4 and becomes 4.
                    programsAdapter.notifyItemRangeChanged(viewModel.currentChannelNumber, 2)
                    viewModel.currentChannelNumber++
                }
            }
        } else {
            // On the first fill, the runnable runs after the list is committed, and the loading
            // state is cleared.
            channelsAdapter.submitList(list, ScrollToChannelRunnable(this))
            tvViewModel.isLoading = false
            tvViewModel.postMessageEvent(false)
        }
    }

    fun fillPrograms(list: List<Program>) {
        val adapter = programsAdapter
        // Applies the selected channel's mode, if there is one, before the list is shown.
        viewModel.selectedChannelLiveData.value?.mode?.let { adapter.setMode(it) }
        // Clears any previous selection before the new list arrives.
        adapter.selectedPosition = -1
        adapter.submitList(list, ScrollToProgramRunnable(this, list))
    }

    /**
     * Passes the URI as a string, with null as the second argument.
     */
    fun buildMediaSource(uri: Uri): MediaSource = createMediaSource(uri.toString(), null)
}
