/*
 * Decodes an error-type string into ErrorType and throws UnsupportedOperationException on
 * encoding.
 */
package app.network.serial

import app.model.ErrorType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

class ErrorTypeSerializer : KSerializer<ErrorType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.model.ErrorType", PrimitiveKind.STRING)

    /**
     * Only the exact lowercase "duplicate" gives DUPLICATE. Every other string, including
     * "Duplicate" or an unknown code, falls back to INVALID, so decoding never fails on the value.
     */
    override fun deserialize(decoder: Decoder): ErrorType =
        when(decoder.decodeString()) {
            "invalid" -> ErrorType.INVALID
            "duplicate" -> ErrorType.DUPLICATE
            else -> ErrorType.INVALID
        }

    override fun serialize(encoder: Encoder, value: ErrorType) {
        throw UnsupportedOperationException()
    }

}
