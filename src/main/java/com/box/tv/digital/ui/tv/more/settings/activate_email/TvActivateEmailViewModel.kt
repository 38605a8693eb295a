package com.box.tv.digital.ui.tv.more.settings.activate_email

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.box.tv.digital.ui.base.BaseViewModel
import app.tv.settings.verify.VerifyEmailRequests
import app.auth.isValidEmail
import app.util.setLiveDataValue

class TvActivateEmailViewModel : BaseViewModel() {
    private val repository by lazy { VerifyEmailRequests() }

    val email = MutableLiveData<String>()
    val isEmailValid = MediatorLiveData<Boolean>().apply {
        addSource(email) { s ->
            isEmailValid.setLiveDataValue(s.isValidEmail())
        }
    }
}
