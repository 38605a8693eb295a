/*
 * Holds sign-in and account-recovery state as LiveData that the screens bind to. Mediator fields
 * recompute button states whenever their inputs change. The code field starts verification once it
 * holds more than three characters. Verification requests go through runAction, so the base class
 * retry repeats the last one.
 */
package com.box.tv.digital.ui.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.util.ValidationUtils
import app.ui.util.ext.isTrue
import com.github.kittinunf.fuel.httpUpload
import app.util.update
import app.auth.verify.LoginRecoveryAction
import app.auth.verify.RecoveryRequests
import app.auth.verify.VerifyUserAction
import com.box.tv.digital.data.model.RecoveryResponse
import com.box.tv.digital.ui.base.BaseViewModel
import app.auth.verify.LoginTimer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    /**
     * Created on the first getAuthService call and reused afterwards.
     */
    val authServiceLazy = lazy {
        RecoveryRequests()
    }

    @JvmField
    var recoveryResponse: RecoveryResponse? = null
    @JvmField var recoveryMode = false

    @JvmField
    var expectedCode = "a"

    @JvmField val email = MutableLiveData<String>()
    @JvmField
    val phone = MutableLiveData<String>()
    @JvmField
    val recoverEmail = MutableLiveData<String>()
    @JvmField
    val recoverPhone = MutableLiveData<String>()
    @JvmField
    val password = MutableLiveData<String>()
    @JvmField
    val repeatPassword = MutableLiveData<String>()
    @JvmField
    val code = MutableLiveData<String>()
    @JvmField val recoveryPassword = MutableLiveData<String>()

    /**
     * True means e-mail recovery and false means phone recovery; starts in e-mail mode.
     */
    @JvmField val recoveryType = MutableLiveData(true)

    /**
     * True only while both e-mail and password are non-blank, recomputed when either changes.
     */
    @JvmField val loginEnabled = MediatorLiveData<Boolean>().apply {
        addSource(email) { update(email.value.isNullOrBlank().not() && password.value.isNullOrBlank().not()) }
        addSource(password) { update(email.value.isNullOrBlank().not() && password.value.isNullOrBlank().not()) }
    }
    /**
     * Recomputed when either login field or the mode changes, so switching modes rechecks the
     * other field.
     */
    @JvmField val recoverySecondary = MediatorLiveData<Boolean>().apply {
        addSource(recoverEmail) { update(isRecoveryValid()) }
        addSource(recoverPhone) { update(isRecoveryValid()) }
        addSource(recoveryType) { update(isRecoveryValid()) }
    }

    @JvmField val timer = MutableLiveData(0L)

    @JvmField val isEnterCodeVisible = MediatorLiveData<Boolean>().apply {
        // Any non-blank input shows the code entry, and a length of four or more starts a check.
        addSource(code) { codeStr ->
            if (codeStr.isNotBlank())
                update(true)
            if (codeStr.length > 3) {
                if (recoveryMode) {
                    // In recovery mode the code is compared locally. A mismatch hides the entry
                    // and clears the code; the empty value that comes back here neither shows the
                    // entry nor starts a check.
                    if (codeStr == expectedCode) {
                        runAction(VerifyUserAction(this@LoginViewModel))
                    }
                    else {
                        update(false)
                        code.update("")
                    }
                } else {
                    // Otherwise an upload goes to the username endpoint when e-mail mode holds a
                    // valid address, else to the phone endpoint. The secret hashes the code
                    // followed by the login, so code "1234" with login "L" hashes "1234L".
                    val userEmailOrPhoneRequest = if (isEmailRecoveryValid()) {
                        val email = recoverEmail.value!!
                        "users/verify-recovery-code/username".httpUpload(listOf("username" to email, "code" to codeStr, "secret" to ValidationUtils.hash("${codeStr}${email}")))
                    } else {
                        val phoneNumber = recoverPhone.value!!
                        "users/verify-recovery-code/phone".httpUpload(listOf("phone" to phoneNumber, "code" to codeStr, "secret" to ValidationUtils.hash("${codeStr}${phoneNumber}")))
                    }
                    runAction(LoginRecoveryAction(this@LoginViewModel, userEmailOrPhoneRequest))
                }
            }
        }
    }
    /**
     * Requires both password fields filled and the new password to have upper case, lower case and
     * a digit and to pass the minimum-length check of 8.
     */
    @JvmField val buttonEnabled = MediatorLiveData<Boolean>().apply {
        addSource(recoveryPassword) { update(isRecoveryPasswordValid()) }
        addSource(repeatPassword) {
            update(isRecoveryPasswordValid())

            // Typing into the repeat field clears an earlier password error.
            if (it.isNotEmpty()) passwordError.update(false)
        }
    }
    @JvmField val passwordError = MutableLiveData<Boolean>()
    @JvmField val submitEnabled = MediatorLiveData<Boolean>().apply {
        // Watches only the phone field.
        addSource(recoverPhone) { update(ValidationUtils.hasMinLength(it, 11)) }
    }

    private fun isRecoveryPasswordValid() = recoveryPassword.value.isNullOrEmpty().not() && repeatPassword.value.isNullOrEmpty().not()
            && ValidationUtils.hasUpperCase(recoveryPassword.value) && ValidationUtils.hasLowerCase(recoveryPassword.value)
            && ValidationUtils.hasDigit(recoveryPassword.value) && ValidationUtils.hasMinLength(recoveryPassword.value, 8)

    fun isEmailRecoveryValid() =
        recoveryType.value.isTrue() && ValidationUtils.isValidEmail(recoverEmail.value)

    private fun isPhoneRecoveryValid() =
        !recoveryType.value.isTrue() && ValidationUtils.hasMinLength(recoverPhone.value, 11)

    /** Whether the login of the chosen mode (e-mail or phone) is valid. */
    private fun isRecoveryValid() = isEmailRecoveryValid() || isPhoneRecoveryValid()

    /** The resend countdown running now, ended when another starts. */
    private var timerJob: Job? = null

    fun startResendTimer() {
        // Counts the resend timer down to zero, one step per second
        timerJob?.cancel()
        timerJob = viewModelScope.launch { LoginTimer(this@LoginViewModel).run() }
    }

    fun getAuthService() = authServiceLazy.value

    fun isEmailMode() = recoveryType.value.isTrue()

    /**
     * Leaves the phone step after sign-in: drops the session and returns to the sign-in screen.
     */
    fun reset() {
        // logout clears the stored tokens and user and also fires the shared sessionEnded event.
        logout()
        loginEnabled.update(true)
        navigateBack()
    }
}
