/*
 * Builds a Fuel upload request to users/verify-email with the email, a fixed check-email
 * parameter, and a secret hashed from the email followed by that parameter's value.
 */
package app.tv.settings.verify

import app.network.QueryParams
import app.ui.util.ValidationUtils
import com.github.kittinunf.fuel.httpUpload

class VerifyEmailRequests {

    fun buildVerifyEmailRequest(email: String) =
            "users/verify-email".httpUpload(
                    listOf(
                            "email" to email,
                            QueryParams.CheckEmailParams.checkEmailOff,
                            "secret" to ValidationUtils.hash("$email${QueryParams.CheckEmailParams.checkEmailOff.second}")))
}
