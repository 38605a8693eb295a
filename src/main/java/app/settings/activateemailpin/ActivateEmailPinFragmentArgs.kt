/*
 * Holds the code and email arguments for the email PIN activation screen and rebuilds them from a
 * navigation Bundle. fromBundle reads each key on its own: a missing key falls back to the
 * constructor default, while a key that is present with a null value throws
 * IllegalArgumentException.
 */
package app.settings.activateemailpin

import android.os.Bundle
import androidx.navigation.NavArgs

data class ActivateEmailPinFragmentArgs(
    val code: String = "\"\"",
    val email: String = "\"\"",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivateEmailPinFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its values with this
            // class's loader.
            bundle.classLoader = ActivateEmailPinFragmentArgs::class.java.classLoader
            val code: String
            if (bundle.containsKey("code")) {
                code = bundle.getString("code") ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
            } else {
                code = "\"\""
            }
            val email: String
            if (bundle.containsKey("email")) {
                email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                email = "\"\""
            }
            return ActivateEmailPinFragmentArgs(code, email)
        }
    }
}
