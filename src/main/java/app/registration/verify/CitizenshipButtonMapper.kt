/*
 * Maps a client type to the id of its matching selection button.
 */
package app.registration.verify

import androidx.arch.core.util.Function
import app.model.ClientType
import com.box.tv.digital.R

class CitizenshipButtonMapper : Function<ClientType?, Int?> {

    override fun apply(t: ClientType?): Int? {
        // Any other value, including null, yields null.
        return when (t) {
            ClientType.ARM -> R.id.btnArmenia
            ClientType.OTHER -> R.id.btnOther
            else -> null
        }
    }
}
