/*
 * Loads the next page of a VOD section for the paged source and hands it to the paging callback.
 * run picks the section from the data source's position, builds a GET on "vod" with section,
 * season flag and offset, and runs it on the IO dispatcher. A private deserializer turns the body
 * into a SectionResponse. A successful body delivers its items and the next key. A failed request
 * makes the data source re-check the connection. An unsuccessful body returns without calling the
 * callback.
 */
package app.vod.filter

import androidx.paging.PageKeyedDataSource
import app.model.ContentSection
import app.network.SeasonParams
import app.ui.common.ConnectionStatus
import com.box.tv.digital.data.model.SectionResponse
import com.box.tv.digital.data.model.VodItem
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.result.Result
import app.util.defaultJson
import app.util.isSuccess
import com.github.kittinunf.fuel.httpGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.io.InputStream
import java.io.Reader

/**
 * Fuel-backed implementation of loadAfter for [FilterDataSource].
 * Hands the next page to [callback]; on a request failure it re-checks the connection.
 */
class LoadAfterCoroutine(
    private val dataSource: FilterDataSource,
    private val params: PageKeyedDataSource.LoadParams<Int>,
    private val callback: PageKeyedDataSource.LoadCallback<Int, VodItem>,
) {
    suspend fun run() {
        val offset = params.key
        // An unset position falls back to the first ContentSection entry.
        val section = ContentSection.values()[dataSource.position.value ?: 0].key
        val request = "vod".httpGet(listOf("section" to section, SeasonParams.seasonFlag, "offset" to offset))
        val handler = SectionDeserializer(defaultJson())
        // The request runs on the IO dispatcher, so the launching scope's thread is not blocked
        // while it waits.
        val result = withContext(Dispatchers.IO) { executeSectionRequest(request, handler) }
        when (result) {
            is Result.Success -> {
                val body = result.value as SectionResponse
                // Example: with key 20 and 20 items returned, the next page key passed on is 40.
                if (body.isSuccess()) {
                    // the next page starts right after the items just loaded
                    callback.onResult(body.items, params.key + body.items.size)
                    ConnectionStatus.shared.ensureConnected()
                }
            }
            is Result.Failure -> {
                dataSource.checkConnection()
            }
        }
    }

    /**
     * Every input form ends in the String overload, which decodes with the given Json. Raw bytes
     * are turned into text with the platform default charset.
     */
    private class SectionDeserializer(private val parser: Json) : ResponseDeserializable<SectionResponse> {
        override fun deserialize(bytes: ByteArray): SectionResponse = deserialize(String(bytes))

        override fun deserialize(reader: Reader): SectionResponse = deserialize(reader.readText())

        override fun deserialize(content: String): SectionResponse {
            return parser.decodeFromString(parser.serializersModule.serializer<SectionResponse>(), content)
        }

        override fun deserialize(inputStream: InputStream): SectionResponse {
            return inputStream.bufferedReader().use { deserialize(it.readText()) }
        }
    }
}
