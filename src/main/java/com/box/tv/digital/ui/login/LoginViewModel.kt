package com.box.tv.digital.ui.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.validation.hasDigit
import app.common.validation.hasLength
import app.common.validation.hasLowerCase
import app.common.validation.hasUpperCase
import app.common.validation.hash
import app.common.validation.isTrue
import app.common.validation.isValidEmail
import app.ext.apiRequest
import app.ext.runAction
import app.ext.update
import app.auth.verify.LoginRecoveryAction
import app.auth.verify.RecoveryRequests
import app.auth.verify.VerifyUserAction
import com.box.tv.digital.data.model.RecoveryResponse
import com.box.tv.digital.ui.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    val authServiceLazy = lazy {
        RecoveryRequests()
    }

    var recoveryResponse: RecoveryResponse? = null
    var isRecoveryMode = false

    var expectedCode = "a"

    val username = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val recoverEmail = MutableLiveData<String>()
    val recoverPhone = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val repeatPassword = MutableLiveData<String>()
    val code = MutableLiveData<String>()

    val useEmailRecovery = MutableLiveData(true)

    val isLoginEnabled = MediatorLiveData<Boolean>().apply {
        addSource(username) { update(username.value.isNullOrBlank().not() && phone.value.isNullOrBlank().not()) }
        addSource(phone) { update(username.value.isNullOrBlank().not() && phone.value.isNullOrBlank().not()) }
    }
    val isRecoverEnabled = MediatorLiveData<Boolean>().apply {
        addSource(recoverEmail) { update(isEmailRecoveryValid()) }
        addSource(recoverPhone) { update(isPhoneRecoveryValid()) }
        addSource(useEmailRecovery) { update(if (it) isEmailRecoveryValid() else isPhoneRecoveryValid()) }
    }

    val resendTimer = MutableLiveData(0L)

    val showCodeError = MediatorLiveData<Boolean>().apply {
        addSource(code) { codeStr ->
            if (codeStr.isNotBlank())
                update(true)
            if (codeStr.length > 3) {
                if (isRecoveryMode) {
                    if (codeStr == expectedCode) {
                        runAction(VerifyUserAction(this@LoginViewModel))
                    }
                    else {
                        update(false)
                        code.update("")
                    }
                } else {
                    val userEmailOrPhoneRequest = if (isEmailRecoveryValid()) {
                        val email = recoverEmail.value!!
                        apiRequest("users/verify-recovery-code/username", mapOf("username" to email, "code" to codeStr, "secret" to "${codeStr}${email}".hash()))
                    } else {
                        val phoneNumber = recoverPhone.value!!
                        apiRequest("users/verify-recovery-code/phone", mapOf("phone" to phoneNumber, "code" to codeStr, "secret" to "${codeStr}${phoneNumber}".hash()))
                    }
                    runAction(LoginRecoveryAction(this@LoginViewModel, userEmailOrPhoneRequest))
                }
            }
        }
    }
    val isRecoverSubmitEnabled = MediatorLiveData<Boolean>().apply {
        addSource(phone) { update(password.value.isNullOrEmpty().not() && repeatPassword.value.isNullOrEmpty().not()
                && password.value.hasUpperCase() && password.value.hasLowerCase()
                && password.value.hasDigit() && password.value.hasLength(8))
        }
        addSource(repeatPassword) {
            update(password.value.isNullOrEmpty().not() && repeatPassword.value.isNullOrEmpty().not()
                    && password.value.hasUpperCase() && password.value.hasLowerCase()
                    && password.value.hasDigit() && password.value.hasLength(8))

            if (it.isNotEmpty()) showPasswordError.update(false)
        }
    }
    val showPasswordError = MutableLiveData<Boolean>()
    val isVerifyEnabled = MediatorLiveData<Boolean>().apply {
        addSource(recoverPhone) { update(it.hasLength(11)) }
    }

    fun isEmailRecoveryValid() =
        useEmailRecovery.value.isTrue() && recoverEmail.value.isValidEmail()

    private fun isPhoneRecoveryValid() =
        !useEmailRecovery.value.isTrue() && recoverPhone.value.hasLength(11)

    fun launchSubmit(model: LoginViewModel) {
        model.viewModelScope.launch {
            // Counts the resend timer down to zero, one step per second
            var remaining = model.resendTimer.value ?: 0L
            while (remaining > 0) {
                delay(1000L)
                remaining--
                model.resendTimer.update(remaining)
            }
        }
    }

    fun getAuthService() = authServiceLazy.value
}
