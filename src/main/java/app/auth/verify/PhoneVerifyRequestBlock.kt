/*
 * Wraps a Fuel request so it can be awaited: invoke suspends until the response arrives and
 * returns either the decoded PhoneVerifyResponse or the FuelError.
 */
package app.auth.verify

import com.box.tv.digital.data.model.PhoneVerifyResponse
import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.github.kittinunf.fuel.coroutines.awaitResult

class PhoneVerifyRequestBlock(
    private val request: Request,
    private val handler: Deserializable<PhoneVerifyResponse>,
) {
    suspend fun invoke(): Result<PhoneVerifyResponse, FuelError> = request.awaitResult(handler)
}
