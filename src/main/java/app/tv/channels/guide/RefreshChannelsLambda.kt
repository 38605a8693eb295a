package app.tv.channels.guide

import androidx.lifecycle.viewModelScope
import com.box.tv.digital.ui.tv.channels.ChannelsViewModel
import app.network.AppDispatchers
import kotlinx.coroutines.launch

class RefreshChannelsLambda(private val viewModel: ChannelsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.channelsLiveData.value?.let { channels ->
            val factory = viewModel.repository.value
            val request = factory.buildPlaylistRequest(channels.size)
            viewModel.viewModelScope.launch {
                with(
                    ChannelRefreshAction(
                        viewModel,
                        request,
                        ChannelsListAction(viewModel, channels, ::onChannelsLoaded),
                        ChannelsListAction(viewModel, channels, ::onChannelsFailed),
                        AppDispatchers.retry
                    )
                ) { invoke() }
            }
        }
    }
}
