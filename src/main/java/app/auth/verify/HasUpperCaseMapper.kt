package app.auth.verify

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

/**
 * New-password rule mark: the password has an upper-case letter.
 */
class HasUpperCaseMapper : Function<String, Boolean?> {

    override fun apply(input: String): Boolean? = ValidationUtils.hasUpperCase(input)
}
