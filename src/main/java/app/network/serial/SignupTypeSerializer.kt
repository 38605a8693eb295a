/*
 * Decodes a numeric code string into RegistrationType and throws UnsupportedOperationException on
 * encoding.
 */
package app.network.serial

import app.model.RegistrationType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

class SignupTypeSerializer : KSerializer<RegistrationType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.model.RegistrationType", PrimitiveKind.STRING)

    /**
     * "1" gives EMAIL, "2" gives PHONE and "3" gives FULL. Any other string, such as "0" or "4",
     * also gives FULL, so unknown codes never fail decoding.
     */
    override fun deserialize(decoder: Decoder) =
        when (decoder.decodeString()) {
            "2" -> RegistrationType.PHONE
            "1" -> RegistrationType.EMAIL
            "3" -> RegistrationType.FULL
            else -> RegistrationType.FULL
        }

    override fun serialize(encoder: Encoder, value: RegistrationType) {
        throw UnsupportedOperationException()
    }

}
