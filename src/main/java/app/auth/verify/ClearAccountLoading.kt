/*
 * Resets the launcher view model's timer to zero when invoked.
 */
package app.auth.verify

import app.util.update

class ClearAccountLoading(
    private val launcher: ForgotAccountLauncher,
) : () -> Unit {
    override fun invoke() {
        launcher.viewModel.timer.update(0L)
    }
}
