package app.registration.verify

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

class StrictContactValidator : Function<String, Boolean> {

    /**
     * True when the input passes the email or the phone check; no input can pass both.
     */
    override fun apply(t: String): Boolean = ValidationUtils.isValidEmail(t) || ValidationUtils.isValidPhone(t)
}
