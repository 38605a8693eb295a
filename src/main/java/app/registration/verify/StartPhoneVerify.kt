/*
 * Requests a verification for the phone number held by the registration view model and starts a
 * 30-second countdown when the request succeeds. The view model's helper builds the request.
 * VerifyPhoneAction then runs it inside viewModelScope, using the three lambdas set up here as its
 * callbacks. The error and failure paths set counter to 0.
 */
package app.registration.verify

import androidx.lifecycle.viewModelScope
import app.util.countdown
import app.util.update
import com.box.tv.digital.data.model.PhoneVerifyResponse
import com.box.tv.digital.ui.registration.RegistrationViewModel
import kotlinx.coroutines.launch

// ===========================================================
// StartPhoneVerify — onSendAgainClicked
// ===========================================================
internal class StartPhoneVerify(
    private val vm: RegistrationViewModel
) : Function0<Unit> {

    override fun invoke() {

        // phone.value must be set before invoke; a null value throws here, before any request is
        // sent.
        val request = vm.getHelper().requestVerification(
            vm.phone.value!!
        )

        val countDown = { seconds: Long ->
            vm.counter.update(seconds)
        }

        val onSuccess: (PhoneVerifyResponse) -> Unit = { response ->

            vm.expectedCode = response.code
            vm.countdownJob = vm.viewModelScope.launch {
                // On success the response code is kept as expectedCode, and the countdown job is
                // stored on the view model; the countdown's completion lambda sets counter back to
                // 0.
                countdown(30L, countDown) {
                    vm.counter.update(0L)
                }
            }
        }

        val onError: (PhoneVerifyResponse) -> Unit = {
            vm.counter.update(0L)
        }

        val onComplete: () -> Unit = {
            vm.counter.update(0L)
        }

        vm.viewModelScope.launch {
            VerifyPhoneAction(
                vm = vm,
                request = request,
                onSuccess = onSuccess,
                onError = onError,
                onComplete = onComplete
            ).run(this)
        }
    }
}
