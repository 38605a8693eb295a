/*
 * Suspends until the Fuel request finishes and hands back a Result holding either the Token
 * decoded by the given handler or the FuelError.
 */
package app.auth.verify

import com.box.tv.digital.data.model.Token
import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.github.kittinunf.fuel.coroutines.awaitResult

class TokenRequestBlock(
    private val request: Request,
    private val handler: Deserializable<Token>,
) {
    suspend fun invoke(): Result<Token, FuelError> = request.awaitResult(handler)
}
