/*
 * Decodes date strings into java.util.Date for kotlinx.serialization, and throws on encoding. A
 * full timestamp with an offset is tried first, then a bare date.
 */
package app.network.serial

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

class DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        return decoder.decodeString().let { mDate ->
            try {
                // A string such as 2021-03-04T10:20:30+0300 parses with its own offset, and any
                // mismatch throws ParseException into the fallback.
                val d = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(mDate)
                d ?: Date()
            } catch (e: ParseException) {
                // A string such as 2021-03-04 becomes midnight in GMT+4. A string that matches
                // neither pattern throws ParseException out of deserialize, because nothing
                // catches it here.
                SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("GMT+4:00")
                }.parse(mDate) ?: Date()
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Date) {
        // Encoding always fails, so this serializer can be used only for reading.
        throw UnsupportedOperationException()
    }
}
