package app.ui.viewmodel.request

import app.util.update
import com.box.tv.digital.ui.login.LoginViewModel

/**
 * Passed as onFinished of the recovery-code request: re-enables the send button after a failed
 * request.
 */
class RecoveryFinishedCallback(
    private val viewModel: LoginViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.recoverySecondary.update(true)
    }
}
