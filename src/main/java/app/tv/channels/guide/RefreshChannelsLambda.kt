/*
 * Requests more playlists for the channels already shown, running a ChannelRefreshAction in the
 * view model's scope.
 */
package app.tv.channels.guide

import androidx.lifecycle.viewModelScope
import com.box.tv.digital.ui.tv.channels.ChannelsViewModel
import app.network.AppDispatchers
import unnamed.ChannelsListAction
import kotlinx.coroutines.launch

class RefreshChannelsLambda(@JvmField val viewModel: ChannelsViewModel) : () -> Unit {
    override fun invoke() {
        // Does nothing while channelsLiveData holds no list yet.
        viewModel.channelsLiveData.value?.let { channels ->
            val factory = viewModel.repository.value
            // The argument is the current list size; for example, 40 loaded channels give
            // buildPlaylistRequest(40).
            val request = factory.buildPlaylistRequest(channels.size)
            viewModel.viewModelScope.launch {
                with(
                    ChannelRefreshAction(
                        viewModel,
                        request,
                        ChannelsListAction(0, channels, this@RefreshChannelsLambda),
                        ChannelsListAction(1, channels, this@RefreshChannelsLambda),
                        AppDispatchers
                    )
                ) { invoke() }
            }
        }
    }
}
