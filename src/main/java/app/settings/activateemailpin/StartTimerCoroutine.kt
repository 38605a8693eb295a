/*
 * Drives the view model's resend countdown from the countdown helper, which is started with 30.
 * Each value the helper passes to its first callback is stored in resendCountdown, and its finish
 * callback resets resendCountdown to zero.
 */
package app.settings.activateemailpin

import com.box.tv.digital.ui.tv.more.settings.activate_email_pin.ActivateEmailPinViewModel
import app.util.countdown
import app.util.update
import kotlinx.coroutines.CoroutineScope

class StartTimerCoroutine(val viewModel: ActivateEmailPinViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val onStart = { duration: Long ->
            viewModel.resendCountdown.update(duration)
        }
        val onFinish: () -> Unit = {
            clear()
        }

        countdown(30L, onStart, onFinish)
    }

    private fun clear() {
        viewModel.resendCountdown.update(0L)
    }
}
