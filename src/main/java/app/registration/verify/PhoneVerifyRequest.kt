/*
 * Builds an upload request to the phone-verify path that carries the phone number and a secret
 * derived from it.
 */
package app.registration.verify

import app.ui.util.ValidationUtils
import com.github.kittinunf.fuel.httpUpload
import com.github.kittinunf.fuel.core.Request

class PhoneVerifyRequest {

    fun requestVerification(phone: String): Request {
        val secret = ValidationUtils.hash(phone)
        // The request is only built and returned here, not sent.
        return "phone-verify".httpUpload(listOf("secret" to secret, "phone" to phone))
    }
}
