package app.tv.settings.changeemail

import app.network.query.EmailQueryParams
import app.util.ValidationUtils
import i0.v.t
import w.a.a.a.a.a.m

internal class EmailVerifyRequest {
  fun createVerifyEmailRequest(email: String): m {
    // The secret is the hash of the email followed by TYPE_ONE's second value.
    val fields = listOf(Pair("email", email), EmailQueryParams.TYPE_ONE,
        Pair("secret", ValidationUtils.hash(email + EmailQueryParams.TYPE_ONE.second)))
    return t.P0("users/verify-email", fields, null, 2)
  }
}
