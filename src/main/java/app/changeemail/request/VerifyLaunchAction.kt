package app.changeemail.request

import androidx.lifecycle.viewModelScope
import com.box.tv.digital.ui.tv.more.settings.change_email.pin.ChangeEmailPinViewModel
import kotlinx.coroutines.launch
import unnamed.ChangeEmailPinHandler

internal class VerifyLaunchAction(val viewModel: ChangeEmailPinViewModel) : () -> Unit {
    override fun invoke() {
        // Build the API request
        val repository = viewModel.repository.value
        // The request is built before launching, for the new address the first code went to.
        val request = repository.createVerifyEmailRequest(viewModel.destination)
        // One handler class serves both outcomes. 0 is passed as onSuccess and 1 as onError.
        val handleSuccess = ChangeEmailPinHandler(0, this)
        val handleError = ChangeEmailPinHandler(1, this)

        // Launch the verification flow
        viewModel.viewModelScope.launch {
            // Passes the launched coroutine's scope, so ensureActive checks this job.
            VerifyEmailPin.verify(
                viewModelScope = this,
                viewModel = viewModel,
                request = request,
                onSuccess = handleSuccess,
                onError = handleError,
                onDone = ClearTimerAction(this@VerifyLaunchAction)
            )
        }
    }
}
