/*
 * Starts account recovery on the view model's coroutine scope. The request goes by email or phone
 * depending on the view model's mode. Callbacks built around this launcher are handed with the
 * request to RecoverAccountRequest, which runs the call and picks which callback fires.
 */
package app.auth.verify

import androidx.lifecycle.viewModelScope
import app.model.dialog.AlertStrings
import com.box.tv.digital.ui.login.LoginViewModel
import kotlinx.coroutines.launch
import unnamed.LoginClearAction

class ForgotAccountLauncher(
    val viewModel: LoginViewModel,
) : () -> Unit {
    override fun invoke() {
        // The chosen recover email or phone value must be non-null, or !! throws before anything
        // is launched.
        val request = if (viewModel.isEmailMode()) {
            viewModel.getAuthService().recoverByEmail(viewModel.recoverEmail.value!!)
        } else {
            viewModel.getAuthService().recoverByPhone(viewModel.recoverPhone.value!!)
        }
        val onSuccess: (AlertStrings) -> Unit = LoginClearAction(0, this)
        val onFailure: (AlertStrings) -> Unit = LoginClearAction(1, this)
        val onFinished: () -> Unit = ClearAccountLoading(this)

        viewModel.viewModelScope.launch(
            block = RecoverAccountRequest(viewModel, request, onSuccess, onFailure, onFinished),
        )
    }
}
