/*
 * Resets the owner view model's resend countdown to zero whenever it is invoked.
 */
package app.settings.activateemailpin

import app.util.update

class ClearTimerAction(val owner: VerifyEmailAction) : Function0<Unit> {
    override fun invoke() {
        owner.viewModel.resendCountdown.update(0L)
    }
}
