/*
 * Suspends until the given Fuel request finishes and returns its result, deserialized with the
 * given deserializer.
 */
package app.network

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.coroutines.awaitResult

suspend fun <T : Any> pingCoroutine(
    request: Request,
    deserializer: Deserializable<T>
) = request.awaitResult(deserializer)
