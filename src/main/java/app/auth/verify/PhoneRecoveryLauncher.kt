package app.auth.verify

import androidx.lifecycle.viewModelScope
import app.model.dialog.AlertStrings
import com.box.tv.digital.ui.login.LoginViewModel
import kotlinx.coroutines.launch

class PhoneRecoveryLauncher(
    val viewModel: LoginViewModel,
) : () -> Unit {
    override fun invoke() {
        // recoverPhone must be set before this runs. The !! throws before any request is built or
        // launched.
        val request = viewModel.api().recoverByPhone(
            viewModel.recoverPhone.value!!,
        )
        val onSuccess: (AlertStrings) -> Unit = { viewModel.handleLoginVerificationRequired(it) }
        val onFailure: (AlertStrings) -> Unit = { viewModel.handleRecoveryError(it) }
        val onFinished: () -> Unit = ClearPhoneLoading(this)

        // Tied to viewModelScope, so clearing the view model cancels the request.
        viewModel.viewModelScope.launch(
            block = PhoneVerifyRecovery(viewModel, request, onSuccess, onFailure, onFinished),
        )
    }
}
