/*
 * Runs a RegisterDeviceAction on the given TvViewModel each time it is invoked.
 */
package app.auth

import com.box.tv.digital.ui.tv.TvViewModel

internal class ObserveTvAction(
    private val viewModel: TvViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.runAction(RegisterDeviceAction(viewModel))
    }
}
