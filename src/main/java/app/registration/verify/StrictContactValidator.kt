package app.registration.verify

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

class StrictContactValidator : Function<String, Boolean> {

    /**
     * True only when the input passes both the email and the phone check.
     */
    override fun apply(t: String): Boolean = ValidationUtils.isValidEmail(t) && ValidationUtils.isValidPhone(t)
}
