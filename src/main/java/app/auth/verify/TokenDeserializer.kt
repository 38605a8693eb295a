/*
 * Decodes a Token from a JSON response body with the supplied Json instance; the byte, Reader and
 * InputStream overloads all end in the String overload.
 */
package app.auth.verify

import com.box.tv.digital.data.model.Token
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.Reader

class TokenDeserializer(
    private val parser: Json,
) : ResponseDeserializable<Token> {
    override fun deserialize(response: Response): Token = super.deserialize(response)

    override fun deserialize(bytes: ByteArray): Token = deserialize(String(bytes, Charsets.UTF_8))

    override fun deserialize(reader: Reader): Token = deserialize(reader.readText())

    override fun deserialize(content: String): Token =
        parser.decodeFromString<Token>(content)

    /**
     * use closes the reader, and with it the stream, even when decoding throws.
     */
    override fun deserialize(inputStream: InputStream): Token =
        inputStream.bufferedReader().use { deserialize(it) }
}
