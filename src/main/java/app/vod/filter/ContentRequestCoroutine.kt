package app.vod.filter

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.github.kittinunf.fuel.coroutines.awaitResult

/**
 * Executes the content-filter Fuel request and returns its [Result].
 */
suspend fun executeContentRequest(request: Request, handler: Deserializable<Any>): Result<Any, FuelError> {
    // No dispatcher switch here; the caller decides which thread the request runs on.
    return request.awaitResult(handler)
}
