/*
 * Decodes a Fuel response body into EmptyResponse. The byte, reader and stream overloads each read
 * the whole body into a String and pass it to the String overload, where the supplied Json does
 * the parsing.
 */
package app.registration.verify

import com.box.tv.digital.data.model.EmptyResponse
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.io.InputStream
import java.io.Reader

// Deserializes a response body as EmptyResponse with the given Json instance
class EmptyResponseConverter(
    private val parser: Json
) : ResponseDeserializable<EmptyResponse> {

    override fun deserialize(response: Response): EmptyResponse {
        return super.deserialize(response)
    }

    /**
     * Decodes the bytes with the platform default charset, whereas the stream overload always uses
     * UTF-8.
     */
    override fun deserialize(bytes: ByteArray): EmptyResponse {
        return deserialize(String(bytes))
    }

    override fun deserialize(reader: Reader): EmptyResponse {
        return deserialize(reader.readText())
    }

    override fun deserialize(content: String): EmptyResponse {
        val responseType = parser.serializersModule.serializer<EmptyResponse>()
        return parser.decodeFromString(responseType, content)
    }

    override fun deserialize(inputStream: InputStream): EmptyResponse {
        // use closes the reader, and the stream under it, even if decoding throws.
        return inputStream.bufferedReader(Charsets.UTF_8).use { deserialize(it.readText()) }
    }
}
