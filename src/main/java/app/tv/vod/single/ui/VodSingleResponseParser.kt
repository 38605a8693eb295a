/*
 * Lets Fuel decode a VodSingleResponse from a JSON body. Each input form (bytes, reader or stream)
 * is first turned into a String and then passed to the String overload, which decodes with the
 * injected Json configuration.
 */
package app.tv.vod.single.ui

import com.box.tv.digital.data.model.VodSingleResponse
import com.github.kittinunf.fuel.core.ResponseDeserializable
import java.io.InputStream
import java.io.Reader
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class VodSingleResponseParser(private val json: Json) : ResponseDeserializable<VodSingleResponse> {
    /**
     * The bytes are always read as UTF-8, whatever charset the response declares.
     */
    override fun deserialize(bytes: ByteArray): VodSingleResponse? = deserialize(String(bytes, Charsets.UTF_8))
    override fun deserialize(reader: Reader): VodSingleResponse? = deserialize(reader.readText())
    /**
     * A malformed body throws from decodeFromString rather than returning null.
     */
    override fun deserialize(content: String): VodSingleResponse? = json.decodeFromString<VodSingleResponse>(content)
    /**
     * use closes the buffered reader, and with it the stream, once the text has been read.
     */
    override fun deserialize(inputStream: InputStream): VodSingleResponse? =
        inputStream.bufferedReader().use { deserialize(it.readText()) }
}
