package app.network

import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.fuel.httpGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether the service can be reached at all: any HTTP answer counts, a failed connection does not.
 */
suspend fun ping(): Boolean = withContext(Dispatchers.IO) {
    pingCoroutine("".httpGet(), StringDeserializer()).fold({ true }, { it.response.statusCode > 0 })
}
