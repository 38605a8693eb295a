/*
 * Returns true only when both ValidationUtils.hasText and hasMinLength with 8 accept the input
 * string.
 */
package app.auth.verify

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

class EmailPasswordValidator : Function<String, Boolean?> {

    override fun apply(input: String): Boolean? {

        return ValidationUtils.hasText(input) && ValidationUtils.hasMinLength(input, 8)
    }

}
