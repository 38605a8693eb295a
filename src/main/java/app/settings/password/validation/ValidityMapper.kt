package app.settings.password.validation

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

/**
 * {@link Function} that checks for valid email or phone number.
 */
class ValidityMapper<I, O>: Function<String, Boolean> {
    /**
     * The phone check runs only when the email check fails.
     */
    override fun apply(input: String): Boolean = ValidationUtils.isValidEmail(input) || ValidationUtils.isValidPhone(input)
}
