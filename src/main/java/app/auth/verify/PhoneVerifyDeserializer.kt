/*
 * Decodes a phone verification response body from JSON with the supplied Json instance, sending
 * the byte, Reader and InputStream overloads into the String overload.
 */
package app.auth.verify

import com.box.tv.digital.data.model.PhoneVerifyResponse
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.Reader

class PhoneVerifyDeserializer(
    private val parser: Json,
) : ResponseDeserializable<PhoneVerifyResponse> {
    override fun deserialize(response: Response): PhoneVerifyResponse = super.deserialize(response)

    override fun deserialize(bytes: ByteArray): PhoneVerifyResponse = deserialize(String(bytes, Charsets.UTF_8))

    override fun deserialize(reader: Reader): PhoneVerifyResponse = deserialize(reader.readText())

    /**
     * decodeFromString throws when the text is not valid JSON for PhoneVerifyResponse.
     */
    override fun deserialize(content: String): PhoneVerifyResponse =
        parser.decodeFromString<PhoneVerifyResponse>(content)

    /**
     * use closes the reader even when decoding throws.
     */
    override fun deserialize(inputStream: InputStream): PhoneVerifyResponse =
        inputStream.bufferedReader().use { deserialize(it) }
}
