/*
 * Maps a possibly null string to the result of ValidationUtils.hasText.
 */
package app.registration.verify

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

class TextCheckMapper : Function<String?, Boolean> {

    override fun apply(t: String?): Boolean = ValidationUtils.hasText(t)
}
