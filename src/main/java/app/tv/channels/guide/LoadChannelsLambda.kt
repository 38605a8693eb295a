/*
 * Starts the first playlist load. It builds a request with argument 0 and runs a ChannelLoadAction
 * in the view model's scope, so the work is cancelled along with the view model.
 */
package app.tv.channels.guide

import androidx.lifecycle.viewModelScope
import com.box.tv.digital.ui.tv.channels.ChannelsViewModel
import app.network.AppDispatchers
import unnamed.ChannelsLoadHandler
import kotlinx.coroutines.launch

class LoadChannelsLambda(@JvmField val viewModel: ChannelsViewModel) : () -> Unit {
    override fun invoke() {
        val factory = viewModel.repository.value
        val request = factory.buildPlaylistRequest(0)
        viewModel.viewModelScope.launch {
            with(
                ChannelLoadAction(
                    viewModel,
                    request,
                    ChannelsLoadHandler(0, this@LoadChannelsLambda),
                    ChannelsLoadHandler(1, this@LoadChannelsLambda),
                    AppDispatchers
                )
            ) { invoke() }
        }
    }
}
