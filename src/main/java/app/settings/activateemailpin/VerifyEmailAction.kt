/*
 * Starts email verification for the view model's current email. It builds the request from the
 * repository and launches VerifyEmailPinCoroutine in viewModelScope with success and error
 * handlers and a timer reset. invoke returns without waiting for the request.
 */
package app.settings.activateemailpin

import androidx.lifecycle.viewModelScope
import com.box.tv.digital.ui.tv.more.settings.activate_email_pin.ActivateEmailPinViewModel
import kotlinx.coroutines.launch
import unnamed.ActivateEmailPinHandler

class VerifyEmailAction(val viewModel: ActivateEmailPinViewModel) : Function0<Unit> {
    override fun invoke() {
        val repository = viewModel.repository.value
        // Throws if no email value has been set yet.
        val emailValue = viewModel.email.value!!
        val apiRequest = repository.buildVerifyEmailRequest(emailValue)
        val onSuccess = ActivateEmailPinHandler(0, this)
        val onError = ActivateEmailPinHandler(1, this)
        val onStart = ClearTimerAction(this)
        viewModel.viewModelScope.launch {
            // Here `this` is the launched coroutine's scope, which is checked for cancellation
            // before a successful result is acted on.
            VerifyEmailPinCoroutine(this, viewModel, apiRequest, onSuccess, onError, onStart)
        }
    }
}
