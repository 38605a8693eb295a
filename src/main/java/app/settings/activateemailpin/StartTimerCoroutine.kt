package app.settings.activateemailpin

import com.box.tv.digital.ui.tv.more.settings.activate_email_pin.ActivateEmailPinViewModel
import common.util.countdown
import common.util.updateValue
import kotlinx.coroutines.CoroutineScope

class StartTimerCoroutine(val viewModel: ActivateEmailPinViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val onStart = { duration: Long ->
            updateValue(viewModel.resendCountdown, duration)
        }
        val onFinish: () -> Unit = {
            clear()
        }

        // Starts at 30. Each value countdown gives onStart is written to resendCountdown, and
        // finishing writes 0.
        countdown(30L, onStart, onFinish)
    }

    private fun clear() {
        updateValue(viewModel.resendCountdown, 0L)
    }
}
