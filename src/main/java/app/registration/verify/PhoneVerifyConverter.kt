/*
 * Reads every raw body form into a single String and decodes it as PhoneVerifyResponse through the
 * supplied Json, so only the String overload does the actual parsing.
 */
package app.registration.verify

import com.box.tv.digital.data.model.PhoneVerifyResponse
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.io.InputStream
import java.io.Reader

// Deserializes a response body as PhoneVerifyResponse with the given Json instance
class PhoneVerifyConverter(
    private val parser: Json
) : ResponseDeserializable<PhoneVerifyResponse> {

    /**
     * Relies on the interface's default handling, which routes the response body to the overloads
     * below.
     */
    override fun deserialize(response: Response): PhoneVerifyResponse {
        return super.deserialize(response)
    }

    /**
     * Uses the platform default charset, unlike the UTF-8 reader built for streams.
     */
    override fun deserialize(bytes: ByteArray): PhoneVerifyResponse {
        return deserialize(String(bytes))
    }

    override fun deserialize(reader: Reader): PhoneVerifyResponse {
        return deserialize(reader.readText())
    }

    override fun deserialize(content: String): PhoneVerifyResponse {
        val responseType = parser.serializersModule.serializer<PhoneVerifyResponse>()
        return parser.decodeFromString(responseType, content)
    }

    override fun deserialize(inputStream: InputStream): PhoneVerifyResponse {
        // use closes the buffered reader and the stream under it once the text is read.
        return inputStream.bufferedReader(Charsets.UTF_8).use { deserialize(it.readText()) }
    }
}
