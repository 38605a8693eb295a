/*
 * Holds the typed email and derives isEmailValid from it. ValidationUtils rechecks the address on
 * every change to email.
 */
package com.box.tv.digital.ui.tv.more.settings.activate_email

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.box.tv.digital.ui.base.BaseViewModel
import app.tv.settings.verify.VerifyEmailRequests
import app.ui.util.ValidationUtils
import app.util.update

class TvActivateEmailViewModel : BaseViewModel() {
    @JvmField
    val repository: Lazy<VerifyEmailRequests> = lazy { VerifyEmailRequests() }

    @JvmField
    val email = MutableLiveData<String>()
    @JvmField
    val isEmailValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // The source lambda runs only after construction, once isEmailValid is assigned, so
        // referring to it inside apply works.
        addSource(email) { s ->
            isEmailValid.update(ValidationUtils.isValidEmail(s))
        }
    }
}
