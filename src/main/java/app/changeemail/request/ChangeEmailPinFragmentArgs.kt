/*
 * Holds the email and code navigation arguments and rebuilds them from a Bundle, reading each key
 * separately so a missing key falls back to its declared default.
 */
package app.changeemail.request

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeEmailPinFragmentArgs(
    val email: String = "\"\"",
    val code: String = "\"\""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeEmailPinFragmentArgs {
            bundle.classLoader = ChangeEmailPinFragmentArgs::class.java.classLoader
            return ChangeEmailPinFragmentArgs(
                if (bundle.containsKey("email")) {
                    // A key that is present but mapped to null throws IllegalArgumentException
                    // instead of taking the default; only an absent key uses it.
                    bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                } else {
                    "\"\""
                },
                if (bundle.containsKey("code")) {
                    bundle.getString("code") ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                } else {
                    "\"\""
                }
            )
        }
    }
}
