package app.vod.filter

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.github.kittinunf.fuel.coroutines.awaitResult

/**
 * Executes the section-filter Fuel request and returns its [Result].
 */
suspend fun executeSectionRequest(request: Request, handler: Deserializable<Any>): Result<Any, FuelError> {
    // No dispatcher switch here; the shown caller wraps this in Dispatchers.IO.
    return request.awaitResult(handler)
}
