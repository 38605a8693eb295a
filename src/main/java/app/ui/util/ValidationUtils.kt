package app.ui.util

import com.github.kittinunf.fuel.core.FuelError
import java.io.IOException

object ValidationUtils {

    private val phonePattern = Regex("^\\+?[0-9]{11,15}$")

    /**
     * True when the request failed for want of a connection, not because of the service's answer.
     */
    @JvmStatic
    fun isNetworkError(error: FuelError): Boolean = error.exception is IOException

    /**
     * A well-formed e-mail address (android.util.Patterns.EMAIL_ADDRESS).
     */
    @JvmStatic
    fun isValidEmail(input: String?): Boolean =
        !input.isNullOrBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(input.trim()).matches()

    /**
     * A phone number: an optional "+" then 11 to 15 digits.
     */
    @JvmStatic
    fun isValidPhone(input: String?): Boolean =
        input != null && phonePattern.matches(input.trim())

    /**
     * The request "secret": SHA-256 of the text as lower-case hex.
     */
    @JvmStatic
    fun hash(input: String): String =
        java.security.MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun hasLowerCase(input: String?): Boolean = input?.any { it.isLowerCase() } == true

    @JvmStatic
    fun hasUpperCase(input: String?): Boolean = input?.any { it.isUpperCase() } == true

    @JvmStatic
    fun hasDigit(input: String?): Boolean = input?.any { it.isDigit() } == true

    @JvmStatic
    fun hasMinLength(input: String?, length: Int): Boolean = (input?.length ?: 0) >= length

    /** Not null and not blank. */
    @JvmStatic
    fun hasText(input: String?): Boolean = !input.isNullOrBlank()

    /**
     * The first [length] characters of the input.
     */
    @JvmStatic
    fun truncate(input: String, length: Int): String = input.take(length)

    /**
     * The kind of login typed: 1 an e-mail address, 2 a phone number, 0 neither (the codes of
     * User.verified).
     */
    @JvmStatic
    fun checkFormat(input: String): Int = when {
        isValidEmail(input) -> 1
        isValidPhone(input) -> 2
        else -> 0
    }

    /**
     * A birth date that is set and not in the future (the 18-year limit is set on the date picker).
     */
    @JvmStatic
    fun isValidDate(date: java.util.Date?): Boolean = date != null && !date.after(java.util.Date())
}
