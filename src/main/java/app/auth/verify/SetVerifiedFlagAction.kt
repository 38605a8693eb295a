package app.auth.verify

import app.util.update
import com.box.tv.digital.ui.login.LoginViewModel

/**
 * Passed as onFinished of the new-password request: re-enables the submit button after a failed
 * request.
 */
class SetVerifiedFlagAction(
    private val viewModel: LoginViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.buttonEnabled.update(true)
    }
}
