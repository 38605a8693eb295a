/*
 * Accepts a string that passes either the email check or the phone check of ValidationUtils.
 */
package app.registration.verify

import androidx.arch.core.util.Function
import app.ui.util.ValidationUtils

class ContactValidator : Function<String, Boolean> {

    override fun apply(t: String): Boolean = ValidationUtils.isValidEmail(t) || ValidationUtils.isValidPhone(t)
}
