/*
 * Checks the typed PIN against the code passed in and, on a match, runs ChangeEmailLauncher with
 * this view model.
 */
package com.box.tv.digital.ui.tv.more.settings.change_email.pin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.box.tv.digital.ui.base.BaseViewModel
import app.tv.settings.changeemail.EmailVerifyRequest
import app.changeemail.request.ChangeEmailLauncher
import app.util.update

class ChangeEmailPinViewModel : BaseViewModel() {
    val repository: Lazy<EmailVerifyRequest> = lazy { EmailVerifyRequest() }
    /**
     * Placeholders; the fragment overwrites all three before binding.
     */
    var expectedPin = "a"
    var userEmail = "a"
    var destination = "a"
    @JvmField
    val pinInput = MutableLiveData<String>()
    @JvmField
    val countdownSeconds = MutableLiveData(0L)
    @JvmField
    val pinError: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // With expectedPin 1234, typing 1235 reaches four characters, fails the match, sets
        // pinError false and clears the input; the cleared value re-enters this source but, being
        // blank and empty, changes nothing.
        addSource(pinInput) {
            if (it.isNotBlank()) pinError.update(true)
            // The pin is checked once more than three characters are entered
            if (it.length > 3) {
                if (it == expectedPin) {
                    runAction(ChangeEmailLauncher(this@ChangeEmailPinViewModel))
                } else {
                    pinError.update(false)
                    pinInput.update("")
                }
            }
        }
    }
}
