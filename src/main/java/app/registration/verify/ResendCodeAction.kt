/*
 * Sends a prepared Fuel request off the main thread and decodes its body into an EmptyResponse
 * with the nested converter. It then hands the outcome to one of three caller callbacks. A decoded
 * success reaches onSuccess. Any other decoded body reaches onFailure, unless its title forces a
 * logout. Transport failures end in onComplete, after the shared ConnectionStatus and the view
 * model's retryAction and alert have been updated. The object is itself a suspend function of a
 * CoroutineScope, so a caller launches it and passes its own scope, which is checked for
 * cancellation before a decoded body is acted on.
 */
package app.registration.verify

import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import app.network.ping
import app.util.errorDialog
import app.util.defaultJson
import app.util.isSuccess
import com.box.tv.digital.data.model.EmptyResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import java.io.InputStream
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import timber.log.Timber

internal class ResendCodeAction(
    private val vm: BaseViewModel,
    private val request: Request,
    private val onSuccess: (EmptyResponse) -> Unit,
    private val onFailure: (EmptyResponse) -> Unit,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke only forwards to run, so the action works both as a suspend function value and
     * through a direct run call.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val converter = EmptyResponseConverter(defaultJson())
        // awaitResult runs on Dispatchers.IO; once withContext returns, the branches below and
        // every callback run back on the caller's dispatcher.
        val result: Result<EmptyResponse, FuelError> =
            withContext(Dispatchers.IO) {
                request.awaitResult(
                    converter
                )
            }

        when (result) {

            // ===================== SUCCESS =====================
            is Result.Success -> {

                val response = result.value
                // Throws CancellationException if the caller's scope was cancelled while the
                // request was in flight, so no callback or logout runs for a cancelled scope.
                scope.ensureActive()

                when {

                    // ---------------------------------------------
                    // Success response
                    // ---------------------------------------------
                    response.isSuccess() -> {
                        // A decoded success ends the retry cycle, so the pending retryAction is
                        // dropped before onSuccess is called.
                        vm.retryAction = null
                        ConnectionStatus.ensureConnected()
                        onSuccess(response)
                    }

                    // ---------------------------------------------
                    // Not authenticated / user not found
                    // ---------------------------------------------
                    "NOT_AUTHENTICATED" == response.title && PrefsStore.isLoggedIn() -> {
                        // A NOT_AUTHENTICATED title logs out only while the user is logged in; no
                        // callback runs and retryAction is left as it was. The same title with no
                        // logged-in user falls through to the final branch and reaches onFailure.
                        vm.logout()
                    }

                    "Internal error user not found" == response.title -> {
                        // This title logs out whatever the login state, again without calling any
                        // callback.
                        vm.logout()
                    }

                    else -> {
                        vm.retryAction = null
                        onFailure(response)
                    }
                }
            }

            // ===================== FAILURE =====================
            is Result.Failure -> {

                val exception = result.error
                Timber.e(exception)

                // A failure that ValidationUtils does not class as a network error gets no ping,
                // dialog or status change; only onComplete runs.
                if (!ValidationUtils.isNetworkError(exception)) {
                    onComplete()
                    return
                }

                // Already marked offline: no ping and no dialog, just finish.
                if (!ConnectionStatus.connected) {
                    ConnectionStatus.setConnected(false)
                    onComplete()
                    return
                }

                // Check the connection; show the error if it is there
                if (ping()) {
                    // Only a working connection gets the error dialog; a failed ping marks the app
                    // disconnected instead.
                    vm.showAlert(errorDialog())
                } else {
                    ConnectionStatus.setConnected(false)
                }

                // retryAction is cleared only while ConnectionStatus.connected reads true at this
                // point; every path through the ping step still ends in onComplete.
                if (ConnectionStatus.connected) vm.retryAction = null
                onComplete()
            }
        }
    }

    /**
     * Fuel deserializer: the byte, Reader and InputStream overloads each read the whole body into
     * a String and pass it to the String overload, which decodes it with the given Json instance.
     */
    class EmptyResponseConverter(
        private val parser: Json
    ) : ResponseDeserializable<EmptyResponse> {

        override fun deserialize(bytes: ByteArray): EmptyResponse? {
            // Bytes are decoded as UTF-8 whatever charset the response declares.
            return deserialize(String(bytes, Charsets.UTF_8))
        }

        override fun deserialize(reader: Reader): EmptyResponse? {
            return deserialize(reader.readText())
        }

        override fun deserialize(content: String): EmptyResponse? {

            val deserializer = parser.serializersModule.serializer<EmptyResponse>()

            // decodeFromString throws on malformed JSON or a shape that does not match
            // EmptyResponse, so a result is never null despite the nullable return type.
            return parser.decodeFromString(deserializer, content)
        }

        override fun deserialize(inputStream: InputStream): EmptyResponse? {
            val reader = inputStream.bufferedReader(Charsets.UTF_8)
            // use closes the reader, and with it the stream, after the text is read, even if
            // decoding throws.
            return reader.use { deserialize(it.readText()) }
        }
    }
}
