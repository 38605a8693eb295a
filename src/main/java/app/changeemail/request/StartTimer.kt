package app.changeemail.request

import app.util.countDown
import app.util.updateCountdown
import com.box.tv.digital.ui.tv.more.settings.change_email.pin.ChangeEmailPinViewModel

/**
 * Runs a countdown from 30, writing each remaining value to [countdownSeconds]
 * and resetting it to 0 when finished.
 */
internal suspend fun ChangeEmailPinViewModel.startTimer() {
    // Ticks each remaining value and always ends at 0, matching what ClearTimerAction writes.
    30L.countDown(
        onTick = { remaining -> countdownSeconds.updateCountdown(remaining) },
        onFinish = { countdownSeconds.updateCountdown(0L) }
    )
}
