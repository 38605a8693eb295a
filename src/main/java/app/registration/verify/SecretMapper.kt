/*
 * Shortens a string with ValidationUtils.truncate at a fixed length of 8.
 */
package app.registration.verify

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

class SecretMapper : Function<String, String> {

    override fun apply(t: String): String {
        return ValidationUtils.truncate(t, 8)
    }
}
