/*
 * A view model that holds the TV channel screen's state as LiveData: the channel list, the
 * selected channel and program, loading flags, and fields derived by mapping the selections.
 * Construction runs a load action, and loaded channels come in through onChannelsLoaded, which
 * marks program headers and starts a chain that republishes the list whenever the earliest current
 * program ends. Selecting a channel logs analytics, publishes its programs and selects its current
 * program, which then logs a view event every ten minutes. Each analytics method cancels the
 * single scheduledUpdateJob first, so at most one repeating view log is pending.
 */
package com.box.tv.digital.ui.tv.channels

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.box.tv.digital.data.model.Channel
import com.box.tv.digital.data.model.Program
import app.model.AppSession
import com.box.tv.digital.ui.base.BaseViewModel
import app.util.update as updateValue
import app.tv.channels.guide.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class ChannelsViewModel : BaseViewModel() {

    val repository = lazy { PlaylistRequestFactory() }

    val channelsLiveData = MutableLiveData<List<Channel>>()
    val programsLiveData = MutableLiveData<List<Program>>()

    @JvmField
    val isLoadingLiveData = MutableLiveData(true)
    @JvmField
    val isRefreshingLiveData = MutableLiveData(false)
    val isChannelsLoadingLiveData = MutableLiveData<Boolean>()

    val selectedChannelLiveData = MutableLiveData<Channel>()
    val selectedProgramLiveData = MutableLiveData<Program>()
    @JvmField
    val isDescriptionHiddenLiveData = MutableLiveData(false)

    @JvmField
    val selectedProgramIdLiveData = selectedProgramLiveData.map { it.isLive() }

    @JvmField
    val programStartTimeLiveData = MutableLiveData<Long>()
    @JvmField
    val programEndTimeLiveData = MutableLiveData<Long>()

    @JvmField
    val selectedChannelNameLiveData = selectedChannelLiveData.map { it.name }
    @JvmField
    val selectedProgramTitleLiveData = selectedProgramLiveData.map { it.title() }
    @JvmField
    val isSelectedChannelHdLiveData = selectedChannelLiveData.map { it.quality == "2" }

    var currentPage = 0
    @JvmField var currentChannelNumber = 0
    /**
     * The pending repeating view-logging job, replaced or cleared by the analytics methods.
     */
    private var scheduledUpdateJob: Job? = null

    init {
        // Loading starts at construction, with this instance passed to LoadChannelsLambda.
        runAction(LoadChannelsLambda(this))
    }

    fun onChannelsLoaded(channels: List<Channel>) {
        isChannelsLoadingLiveData.updateValue(true)
        isRefreshingLiveData.updateValue(false)
        updateTitles(channels)
        scheduleChannelsUpdate(channels)
        // Clears the retryAction stored by selectProgram once a list has arrived.
        retryAction = null
    }

    fun selectChannel(channel: Channel) = channel.also {
        // A close event is logged only when switching away from a different channel; the first
        // selection or reselecting the same id logs nothing.
        if (selectedChannelLiveData.value != null && selectedChannelLiveData.value?.id != channel.id) trackChannelClose()
        selectedChannelLiveData.updateValue(channel)
        selectedChannelLiveData.value?.let {
            // Stops view logging for the previous program; selectProgram below starts it again for
            // the new one.
            cancelScheduledUpdate()
            val bundle = bundleOf(
                "email" to AppSession.user?.email,
                "id" to it.id,
                "channel_name" to it.name,
                "userId" to AppSession.user?.id
            )
            AppSession.firebaseAnalytics.logEvent("change_channel", bundle)
        }
        currentChannelNumber = channel.number
        selectProgram(channel.currentProgram)
        programsLiveData.updateValue(channel.programs)
        // The description is hidden when it is null, empty or whitespace.
        isDescriptionHiddenLiveData.updateValue(channel.description.isNullOrBlank())
    }

    fun cancelScheduledUpdate() {
        scheduledUpdateJob?.cancel()
        scheduledUpdateJob = null
    }

    // Marks the first program of each group so that a header is shown for it
    fun updateTitles(channels: List<Channel>) {
        // Runs on the IO dispatcher, so the flags are written off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            channels.forEach { channel ->
                var period = -1
                channel.programs.forEach {
                    // Group ids 1, 1, 2 give headers true, false, true; starting at -1 gives the
                    // first program a header.
                    it.showHeader = period != it.groupId
                    period = it.groupId
                }
            }
        }
    }

    // Republishes the channel list one second after the earliest current program end, then repeats
    fun scheduleChannelsUpdate(channels: List<Channel>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits until one second after the earliest end. An end 30 s ahead gives a 31,000
            // ms delay. With no current programs, nothing is scheduled and the chain stops.
            channels.asSequence().mapNotNull { it.currentProgram?.endDate?.time }.minOrNull()?.let { minValue ->
                delay(minValue - Date().time + 1000)
                // A new ArrayList is published so observers get a fresh list instance, on the main
                // thread.
                withContext(Dispatchers.Main) { channelsLiveData.updateValue(ArrayList(channels)) }
                // Reuses the same channel objects, so their current programs decide the next wait.
                scheduleChannelsUpdate(channels)
            }
        }
    }

    fun selectProgram(program: Program?) = program.also {
        it?.let {
            // Stored so the selection can be replayed later, and also run at once.
            retryAction = {
                selectedProgramLiveData.updateValue(it)
                trackProgramView()
            }
            retryAction?.invoke()
        }
    }

    fun trackChannelClose() {
        selectedChannelLiveData.value?.let {
            cancelScheduledUpdate()
            val bundle = bundleOf(
                "channel_name" to it.name,
                "email" to AppSession.user?.email
            )
            AppSession.firebaseAnalytics.logEvent("close_channel", bundle)
        }
    }

    fun trackProgramView() {
        selectedProgramLiveData.value?.let {
            cancelScheduledUpdate()
            val bundle = bundleOf(
                "email" to AppSession.user?.email,
                "program" to it.name,
                "userId" to AppSession.user?.id
            )
            AppSession.firebaseAnalytics.logEvent("channel_view", bundle)

            // After 600,000 ms the loop calls trackProgramView, which cancels this job and
            // launches a replacement, so logging continues as a chain of ten-minute waits.
            scheduledUpdateJob = viewModelScope.launch {
                delay(10 * 60 * 1000)
                while (isActive) {
                    trackProgramView()
                    delay(10 * 60 * 1000)
                }
            }
        }
    }
}
