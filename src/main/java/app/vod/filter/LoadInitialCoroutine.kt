/*
 * Runs the initial page load for the filter list. It maps the data source's position to a content
 * section, requests the "vod" endpoint for that section, and decodes the reply into a
 * SectionResponse. A reply that passes isSuccess goes to the paging callback. In every outcome
 * loading is then updated to false, and a failed request first runs the data source's connection
 * check.
 */
package app.vod.filter

import androidx.paging.PageKeyedDataSource
import app.model.ContentSection
import app.network.SeasonParams
import app.ui.common.ConnectionStatus
import app.util.isSuccess
import app.util.defaultJson
import app.util.update
import com.box.tv.digital.data.model.SectionResponse
import com.box.tv.digital.data.model.VodItem
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.io.InputStream
import java.io.Reader

class LoadInitialCoroutine(
        private val dataSource: FilterDataSource,
        private val callback: PageKeyedDataSource.LoadInitialCallback<Int, VodItem>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A null position falls back to 0, which selects the first ContentSection; a value outside
        // the enum's range throws.
        val position = dataSource.position.value ?: 0
        val section = ContentSection.values()[position].key
        val request = "vod".httpGet(listOf("section" to section, SeasonParams.seasonFlag))
        // awaitResult suspends until the response arrives and wraps either the decoded body or the
        // error in a Result.
        val sectionResponse = request.awaitResult(SectionResponseConverter(defaultJson()))
        when (sectionResponse) {
            is Result.Success -> {
                // A reply that decodes but fails isSuccess never reaches the callback, so the list
                // receives no initial page.
                if (sectionResponse.value.isSuccess()) {
                    // There is no previous page; the next key is the number of items loaded so far
                    callback.onResult(
                            sectionResponse.value.items,
                            null,
                            sectionResponse.value.items.size
                    )
                    ConnectionStatus.ensureConnected()
                }
                dataSource.loading.update(false)
            }
            is Result.Failure -> {
                dataSource.checkConnection()
                dataSource.loading.update(false)
            }
        }
    }

    /**
     * Every deserialize overload ends in the String version, which decodes with the given Json
     * instance.
     */
    private class SectionResponseConverter(private val responseParser: Json) : ResponseDeserializable<SectionResponse> {

        override fun deserialize(bytes: ByteArray): SectionResponse? {
            return deserialize(String(bytes))
        }

        override fun deserialize(reader: Reader): SectionResponse? {
            return deserialize(reader.readText())
        }

        override fun deserialize(content: String): SectionResponse? {
            return responseParser.decodeFromString(responseParser.serializersModule.serializer<SectionResponse>(), content)
        }

        override fun deserialize(inputStream: InputStream): SectionResponse? {
            return inputStream.bufferedReader().use { deserialize(it.readText()) }
        }
    }
}
