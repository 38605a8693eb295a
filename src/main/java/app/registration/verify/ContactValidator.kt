package app.registration.verify

import androidx.arch.core.util.Function
import app.util.ValidationUtils

class ContactValidator : Function<String, Boolean> {

    /**
     * Accepts input that passes either the email or the phone check.
     */
    override fun apply(t: String): Boolean = ValidationUtils.isEmail(t) || ValidationUtils.isPhone(t)
}
