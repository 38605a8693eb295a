package app.auth.verify

import app.registration.verify.PhoneVerifyRequest
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.httpUpload

/**
 * The requests of the sign-in screens that the view model builds through getAuthService().
 */
class RecoveryRequests {

    /**
     * Asks for a password-recovery code sent to this e-mail address.
     */
    fun recoverByEmail(email: String): Request =
        "users/send-recovery-code/username".httpUpload(listOf("username" to email))

    /**
     * Asks for a password-recovery code sent by SMS to this phone number.
     */
    fun recoverByPhone(phone: String): Request =
        "users/send-recovery-code/phone".httpUpload(listOf("phone" to phone))

    /**
     * Sends a confirmation code to the phone entered after sign-in (PhoneVerifyResponse carries
     * the code).
     */
    fun sendCode(phone: String): Request = PhoneVerifyRequest().requestVerification(phone)
}
