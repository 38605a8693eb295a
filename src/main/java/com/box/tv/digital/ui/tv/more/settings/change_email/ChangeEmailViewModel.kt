/*
 * Holds the typed email and derives from it whether submitting is allowed.
 */
package com.box.tv.digital.ui.tv.more.settings.change_email

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.tv.settings.changeemail.EmailVerifyRequest
import app.ui.util.ValidationUtils
import com.box.tv.digital.ui.base.BaseViewModel
import app.util.update

class ChangeEmailViewModel: BaseViewModel() {
    @JvmField
    val repository: Lazy<EmailVerifyRequest> = lazy { EmailVerifyRequest() }
    @JvmField
    val email = MutableLiveData<String>()
    @JvmField
    val emailError = MutableLiveData<Boolean>()
    @JvmField
    val submitEnabled: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // On every email change the submit flag follows whether the text is non-empty; a valid
        // address resets emailError to false, but nothing here sets it true.
        addSource(email) {
            submitEnabled.update(it.isNotEmpty())
            if (ValidationUtils.isValidEmail(it)) emailError.update(false)
        }
    }
}
