package app.tv.settings.changeemail

import app.network.QueryParams
import app.ui.util.ValidationUtils
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.httpUpload

class EmailVerifyRequest {
  fun createVerifyEmailRequest(email: String): Request {
    // The secret is the hash of the email followed by checkEmailOn's second value.
    val fields = listOf(Pair("email", email), QueryParams.CheckEmailParams.checkEmailOn,
        Pair("secret", ValidationUtils.hash(email + QueryParams.CheckEmailParams.checkEmailOn.second)))
    return "users/verify-email".httpUpload(fields)
  }
}
