package com.box.tv.digital.ui.tv.more.settings.change_email.pin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.box.tv.digital.ui.base.BaseViewModel
import app.tv.settings.changeemail.EmailVerifyRequest
import i0.v.t

class ChangeEmailPinViewModel : BaseViewModel() {
    val repository by lazy { EmailVerifyRequest() }
    var expectedPin = "a"
    var userEmail = "a"
    var destination = "a"
    val pinInput = MutableLiveData<String>()
    val countdownSeconds = MutableLiveData(0L)
    val pinError = MediatorLiveData<Boolean>().apply {
        addSource(pinInput) {
            if (it.isNotBlank()) t.p1(pinError, true)
            // The pin is checked once more than three characters are entered
            if (it.length > 3) {
                if (it == expectedPin) {
                    t.G1(this@ChangeEmailPinViewModel, ChangeEmailLauncher(this@ChangeEmailPinViewModel))
                } else {
                    t.p1(pinError, false)
                    t.p1(pinInput, "")
                }
            }
        }
    }
}
