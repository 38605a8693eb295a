package app.registration.verify

import androidx.arch.core.util.Function
import app.util.ValidationUtils

class SecretMapper : Function<String, String> {

    /**
     * Masks the input through ValidationUtils.mask with a fixed argument of 8.
     */
    override fun apply(t: String): String {
        return ValidationUtils.mask(t, 8)
    }
}
