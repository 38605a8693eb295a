package app.network.serial

import app.model.SignupType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import m0.j.h
import z.b.g.d

class SignupTypeSerializer : KSerializer<SignupType> {

    override val descriptor: SerialDescriptor =
        h.e("DateSerializer", d.i)

    /**
     * "1" is EMAIL, "2" is PHONE and "3" is FULL; any other string also decodes to FULL.
     */
    override fun deserialize(decoder: Decoder) =
        when (decoder.decodeString()) {
            "2" -> SignupType.PHONE
            "1" -> SignupType.EMAIL
            "3" -> SignupType.FULL
            else -> SignupType.FULL
        }

    /**
     * Decode-only; serializing a SignupType always throws.
     */
    override fun serialize(encoder: Encoder, value: SignupType) {
        throw UnsupportedOperationException()
    }

}
