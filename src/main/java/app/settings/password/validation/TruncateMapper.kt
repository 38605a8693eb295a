package app.settings.password.validation

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

/**
 * {@link Function} that truncates user input to 8 characters.
 */
class TruncateMapper<I, O>: Function<String, String> {
    /**
     * The length limit is fixed at 8 characters for every input.
     */
    override fun apply(input: String): String = ValidationUtils.truncate(input, 8)
}
