package app.settings.password.validation

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

/**
 * {@link Function} that determines the type of username format.
 */
class FormatCheckMapper<I, O>: Function<String, Int> {
    /**
     * Returns the Int from checkFormat unchanged.
     */
    override fun apply(input: String): Int = ValidationUtils.checkFormat(input)
}
