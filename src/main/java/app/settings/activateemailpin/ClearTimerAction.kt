package app.settings.activateemailpin

import common.util.updateValue

class ClearTimerAction(val owner: VerifyEmailAction) : Function0<Unit> {
    override fun invoke() {
        // Passed as onStart by VerifyEmailAction, so every failed request zeroes the resend
        // countdown.
        updateValue(owner.viewModel.resendCountdown, 0L)
    }
}
