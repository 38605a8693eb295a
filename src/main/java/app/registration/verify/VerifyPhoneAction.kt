/*
 * Runs the phone verification request with the same routing as the resend action. The prepared
 * Fuel request is awaited on the IO dispatcher, and its body is decoded into a PhoneVerifyResponse
 * by the nested converter. The outcome goes to onSuccess, onError or onComplete. Before a decoded
 * body is handled, the caller's scope is checked for cancellation. Along the way the code updates
 * shared state: ConnectionStatus, the view model's retryAction, and its alert. Two response titles
 * trigger a logout instead of any callback.
 */
package app.registration.verify

import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import app.network.ping
import app.util.errorDialog
import app.util.defaultJson
import app.util.isSuccess
import com.box.tv.digital.data.model.PhoneVerifyResponse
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

// ===========================================================
// VerifyPhoneAction — runs the phone verification request and
// hands its result to the callbacks
// ===========================================================
internal class VerifyPhoneAction(
    private val vm: BaseViewModel,
    private val request: Request,
    private val onSuccess: (PhoneVerifyResponse) -> Unit,
    private val onError: (PhoneVerifyResponse) -> Unit,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke simply delegates, so callers can either run the action as a suspend function value or
     * call run directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val converter = PhoneVerifyConverter(defaultJson())
        // Only the network wait happens on Dispatchers.IO; the result handling and callbacks
        // continue on whatever dispatcher the caller used.
        val result: Result<PhoneVerifyResponse, FuelError> =
            withContext(Dispatchers.IO) {
                request.awaitResult(
                    converter
                )
            }

        when (result) {

            // ===================== SUCCESS =====================
            is Result.Success -> {

                val response = result.value
                // If the scope was cancelled during the request, this throws CancellationException
                // and the decoded response is discarded unhandled.
                scope.ensureActive()

                when {
                    // -------------------------------------------------
                    // Success response
                    // -------------------------------------------------
                    response.isSuccess() -> {
                        // A successful body clears retryAction before onSuccess receives the
                        // response.
                        vm.retryAction = null
                        ConnectionStatus.ensureConnected()
                        onSuccess(response)
                    }

                    // -------------------------------------------------
                    // Not authenticated / user not found
                    // -------------------------------------------------
                    "NOT_AUTHENTICATED" == response.title && PrefsStore.isLoggedIn() -> {
                        // Logout happens here only for a logged-in user; a logged-out user with
                        // this title ends in onError. Neither callback runs on this branch, and
                        // retryAction is not touched.
                        vm.logout()
                    }

                    "Internal error user not found" == response.title -> {
                        // This title always logs out, regardless of login state, and calls no
                        // callback.
                        vm.logout()
                    }

                    else -> {
                        vm.retryAction = null
                        // Every other decoded body that is not a success clears retryAction and
                        // goes to onError, not onComplete.
                        onError(response)
                    }
                }
            }

            // ===================== FAILURE =====================
            is Result.Failure -> {

                val exception = result.error
                Timber.e(exception)

                // Failures that are not network errors skip the connection check entirely and only
                // call onComplete.
                if (!ValidationUtils.isNetworkError(exception)) {
                    onComplete()
                    return
                }

                // When the status already reads offline, the ping and the dialog are both skipped.
                if (!ConnectionStatus.connected) {
                    ConnectionStatus.setConnected(false)
                    onComplete()
                    return
                }

                // Check the connection; show the error if it is there
                if (ping()) {
                    // The error dialog follows only a working connection; the request itself is
                    // not resent, and both paths still end in onComplete.
                    vm.showAlert(errorDialog())
                } else {
                    ConnectionStatus.setConnected(false)
                }

                // retryAction is dropped only if ConnectionStatus.connected is still true after
                // the ping step.
                if (ConnectionStatus.connected) vm.retryAction = null
                onComplete()
            }
        }
    }

    /**
     * All four overloads funnel into the String overload, so decoding behaves the same however
     * Fuel supplies the body.
     */
    class PhoneVerifyConverter(private val parser: Json) : ResponseDeserializable<PhoneVerifyResponse> {

        override fun deserialize(bytes: ByteArray): PhoneVerifyResponse? {
            // The body bytes are read as UTF-8, ignoring any charset in the response headers.
            return deserialize(String(bytes, Charsets.UTF_8))
        }

        override fun deserialize(reader: Reader): PhoneVerifyResponse? {
            return deserialize(reader.readText())
        }

        override fun deserialize(content: String): PhoneVerifyResponse? {

            val deserializer = parser.serializersModule.serializer<PhoneVerifyResponse>()

            // A mismatched or malformed body makes decodeFromString throw rather than yield null.
            return parser.decodeFromString(deserializer, content)
        }

        override fun deserialize(inputStream: InputStream): PhoneVerifyResponse? {
            val reader = inputStream.bufferedReader(Charsets.UTF_8)
            // The reader is closed by use once its text is read, whether or not decoding succeeds.
            return reader.use { deserialize(it.readText()) }
        }
    }
}
