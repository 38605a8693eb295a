package app.settings.password.validation

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

/**
 * {@link Function} that checks for a valid email OR phone number; no input is both.
 */
class AllValidMapper<I, O>: Function<String, Boolean> {
    /**
     * True if either passes. The phone check is skipped when the email check passes.
     */
    override fun apply(input: String): Boolean = ValidationUtils.isValidEmail(input) || ValidationUtils.isValidPhone(input)
}
