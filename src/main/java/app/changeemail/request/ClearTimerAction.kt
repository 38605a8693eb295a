/*
 * Used as the verification onDone callback; resets the view model's countdown seconds to zero.
 */
package app.changeemail.request

import app.util.update

internal class ClearTimerAction(private val outer: VerifyLaunchAction) : () -> Unit {
    override fun invoke() {
        outer.viewModel.countdownSeconds.update(0L)
    }
}
