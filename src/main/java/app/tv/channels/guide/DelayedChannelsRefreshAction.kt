/*
 * Waits seven minutes in the calling coroutine, then calls trackProgramView; cancelling the scope
 * during the wait skips the call.
 */
package app.tv.channels.guide

import com.box.tv.digital.ui.tv.channels.ChannelsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedChannelsRefreshAction(private val viewModel: ChannelsViewModel) {

    suspend fun CoroutineScope.invoke() {
        // 7 minutes
        delay(420000L)
        viewModel.trackProgramView()
    }
}
