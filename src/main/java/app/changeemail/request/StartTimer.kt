package app.changeemail.request

import app.util.countdown
import app.util.update
import com.box.tv.digital.ui.tv.more.settings.change_email.pin.ChangeEmailPinViewModel

/**
 * Runs a countdown from 30, writing each remaining value to [countdownSeconds]
 * and resetting it to 0 when finished.
 */
internal suspend fun ChangeEmailPinViewModel.startTimer() {
    // Ticks each remaining value and always ends at 0, matching what ClearTimerAction writes.
    countdown(30L,
        onTick = { remaining -> countdownSeconds.update(remaining) },
        onFinish = { countdownSeconds.update(0L) }
    )
}
