package app.settings.password.validation

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

/**
 * {@link Function} that checks for valid email AND phone number.
 */
class AllValidMapper<I, O>: Function<String, Boolean> {
    /**
     * True only if both pass. The phone check is skipped when the email check fails.
     */
    override fun apply(input: String): Boolean = ValidationUtils.isValidEmail(input) && ValidationUtils.isValidPhone(input)
}
