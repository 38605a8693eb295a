/*
 * Sends a verification code to the recover phone number and launches PhoneVerifyRecovery on the
 * view model's scope. It passes two PhoneVerifyAction callbacks, built with 0 and 1, and a timer
 * reset for when the call finishes.
 */
package app.auth.verify

import androidx.lifecycle.viewModelScope
import app.model.dialog.AlertStrings
import com.box.tv.digital.ui.login.LoginViewModel
import kotlinx.coroutines.launch
import unnamed.PhoneVerifyAction

class PhoneRecoveryLauncher(
    val viewModel: LoginViewModel,
) : () -> Unit {
    override fun invoke() {
        // Throws before launching if recoverPhone holds no value.
        val request = viewModel.getAuthService().sendCode(
            viewModel.recoverPhone.value!!,
        )
        val onSuccess: (AlertStrings) -> Unit = PhoneVerifyAction(0, this)
        val onFailure: (AlertStrings) -> Unit = PhoneVerifyAction(1, this)
        val onFinished: () -> Unit = ClearPhoneLoading(this)

        viewModel.viewModelScope.launch(
            block = PhoneVerifyRecovery(viewModel, request, onSuccess, onFailure, onFinished),
        )
    }
}
