/*
 * Sends the given request as a suspending call and returns a Result holding either the body
 * decoded by the converter or the error.
 */
package app.tv.settings.verify

import com.box.tv.digital.data.model.EmailVerifyResponse
import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.coroutines.awaitResult

class EmailVerifyFetchCoroutine(private val request: Request, private val converter: Deserializable<EmailVerifyResponse>) {

    suspend fun fetch() = request.awaitResult(converter)
}
