/*
 * Sets the phone recovery view model's timer back to zero when invoked.
 */
package app.auth.verify

import app.util.update

class ClearPhoneLoading(
    private val launcher: PhoneRecoveryLauncher,
) : () -> Unit {
    override fun invoke() {
        launcher.viewModel.timer.update(0L)
    }
}
