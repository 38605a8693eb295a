/*
 * Checks a PIN typed on the activation screen against expectedPin. On a match it runs the
 * activation request through runAction, and pinInput drives isPinValid through a mediator.
 */
package com.box.tv.digital.ui.tv.more.settings.activate_email_pin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.box.tv.digital.ui.base.BaseViewModel
import app.tv.settings.verify.VerifyEmailRequests
import app.settings.activateemailpin.ActivateEmailPinRequestLambda
import app.util.update

class ActivateEmailPinViewModel : BaseViewModel() {
    val repository: Lazy<VerifyEmailRequests> = lazy { VerifyEmailRequests() }
    /**
     * The fragment overwrites this from the navigation arguments before the binding is set.
     */
    var expectedPin: String = "a"

    @JvmField
    val email = MutableLiveData<String>()
    @JvmField
    val pinInput = MutableLiveData<String>()

    @JvmField
    val resendCountdown = MutableLiveData<Long>(0)
    @JvmField
    val isPinValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // For example, typing 1234 when expectedPin is 1234 calls activateEmailPin on the fourth
        // digit. Typing 1235 marks the PIN invalid and clears the input. The empty string that
        // follows passes neither check, so isPinValid stays false.
        addSource(pinInput) { pinInputNumber ->
            if (pinInputNumber.isNotBlank()) isPinValid.update(true)
            // Compare with the expected PIN once more than three digits are entered
            if (pinInputNumber.length > 3) {
                if (pinInputNumber == expectedPin) {
                    activateEmailPin()
                } else {
                    isPinValid.update(false)
                    pinInput.update("")
                }
            }
        }
    }

    fun activateEmailPin() {
        // The request lambda receives this view model itself.
        runAction(ActivateEmailPinRequestLambda(this@ActivateEmailPinViewModel))
    }
}
