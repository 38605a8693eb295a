package app.auth.verify

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

/**
 * New-password rule mark: the password has a digit.
 */
class HasDigitMapper : Function<String, Boolean?> {

    override fun apply(input: String): Boolean? = ValidationUtils.hasDigit(input)
}
