package app.tv.settings.verify

import app.network.QueryParams
import app.ui.validation.ValidationUtils
import app.util.buildRequest

class VerifyEmailRequests {

    /**
     * The secret hashes the email followed by the checkEmailOff value, so it changes whenever
     * either one changes.
     */
    fun buildVerifyEmailRequest(email: String) =
            "users/verify-email".buildRequest(
                    mapOf(
                            "email" to email,
                            QueryParams.checkEmailOff,
                            "secret" to ValidationUtils.hash("$email${QueryParams.checkEmailOff.second}")))
}
