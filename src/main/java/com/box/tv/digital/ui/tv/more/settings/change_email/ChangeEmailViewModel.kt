package com.box.tv.digital.ui.tv.more.settings.change_email

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.box.tv.digital.data.util.ValidationUtils
import com.box.tv.digital.ui.base.BaseViewModel
import i0.v.t

class ChangeEmailViewModel: BaseViewModel() {
    val repository by lazy { EmailVerifyRequest() }
    val email = MutableLiveData<String>()
    val emailError = MutableLiveData<Boolean>()
    val submitEnabled = MediatorLiveData<Boolean>().apply {
        addSource(email) {
            t.p1(submitEnabled, it.isNotEmpty())
            if (ValidationUtils.isValidEmail(it)) t.p1(emailError, false)
        }
    }
}
