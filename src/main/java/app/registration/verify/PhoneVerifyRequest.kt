package app.registration.verify

import app.util.ValidationUtils
import app.util.buildRequest
import com.github.kittinunf.fuel.core.Request

class PhoneVerifyRequest {

    /**
     * Sends the phone both raw and in its encoded form as the secret.
     */
    fun requestVerification(phone: String): Request {
        val secret = ValidationUtils.encode(phone)
        return buildRequest("phone-verify", mapOf("secret" to secret, "phone" to phone))
    }
}
