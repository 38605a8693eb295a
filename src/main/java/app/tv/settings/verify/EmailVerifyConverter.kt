/*
 * Decodes an HTTP response body into an EmailVerifyResponse for Fuel. The byte, stream and reader
 * overloads read the whole body as UTF-8 text and hand it to the string overload, which parses it
 * with the given Json instance.
 */
package app.tv.settings.verify

import com.box.tv.digital.data.model.EmailVerifyResponse
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.Reader

class EmailVerifyConverter(private val responseDeferred: Json) : ResponseDeserializable<EmailVerifyResponse> {

    override fun deserialize(bytes: ByteArray): EmailVerifyResponse? = deserialize(String(bytes, Charsets.UTF_8))

    override fun deserialize(inputStream: InputStream): EmailVerifyResponse? =
            inputStream.bufferedReader(Charsets.UTF_8).use { reader -> deserialize(reader.readText()) }

    override fun deserialize(reader: Reader): EmailVerifyResponse? = deserialize(reader.readText())

    /**
     * Malformed JSON makes decodeFromString throw rather than return null.
     */
    override fun deserialize(content: String): EmailVerifyResponse? =
            responseDeferred.decodeFromString<EmailVerifyResponse>(content)
}
