package app.registration.verify

import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.network.isConnectionError
import app.util.defaultJson
import app.util.isSuccess
import app.util.waitForConnection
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal class ResendCodeAction(
    private val vm: BaseViewModel,
    private val request: Request,
    private val onSuccess: (EmptyResponse) -> Unit,
    private val onFailure: (EmptyResponse) -> Unit,
    private val onComplete: () -> Unit
) {
    /**
     * Same flow as the verify action, but it decodes an EmptyResponse and reports business errors
     * through onFailure.
     */
    suspend fun run(scope: CoroutineScope) {
        val converter = EmptyResponseConverter(defaultJson())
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
                // Cancellation of the caller's scope stops here, before vm.error or any callback
                // is touched.
                scope.ensureActive()

                when {

                    // ---------------------------------------------
                    // Success response
                    // ---------------------------------------------
                    response.isSuccess() -> {
                        vm.error = null
                        ConnectionStatus.ensureConnected()
                        onSuccess(response)
                    }

                    // ---------------------------------------------
                    // Not authenticated / user not found
                    // ---------------------------------------------
                    "NOT_AUTHENTICATED" == response.errorCode && PrefsStore.isLoggedOut() -> {
                        // Requires both the NOT_AUTHENTICATED code and a logged-out prefs state;
                        // otherwise the response goes to onFailure.
                        vm.onSessionExpired()
                    }

                    "Internal error user not found" == response.errorCode -> {
                        // onComplete is not called on either session-expiry path.
                        vm.onSessionExpired()
                    }

                    else -> {
                        vm.error = null
                        onFailure(response)
                    }
                }
            }

            // ===================== FAILURE =====================
            is Result.Failure -> {

                val exception = result.error
                p0.a.a.a(exception)

                // Only connection errors go on to the connectivity checks; others complete
                // immediately and leave vm.error as it was.
                if (!exception.isConnectionError()) {
                    onComplete()
                    return
                }

                if (!ConnectionStatus.isConnected) {
                    ConnectionStatus.setConnected(false)
                    onComplete()
                    return
                }

                // Wait for the connection; reset the job if it comes back
                if (waitForConnection()) {
                    // Only a restored connection gets a new Job; a timeout marks the app
                    // disconnected instead.
                    vm.resetJob(Job())
                } else {
                    ConnectionStatus.setConnected(false)
                }

                vm.error = null
                onComplete()
            }
        }
    }

    /**
     * All overloads decode through the String overload, so an unexpected body throws rather than
     * yielding null.
     */
    class EmptyResponseConverter(
        private val parser: Json
    ) : ResponseDeserializable<EmptyResponse> {

        override fun deserialize(bytes: ByteArray): EmptyResponse? {
            return deserialize(String(bytes, Charsets.UTF_8))
        }

        override fun deserialize(reader: Reader): EmptyResponse? {
            return deserialize(reader.readText())
        }

        override fun deserialize(content: String): EmptyResponse? {

            val deserializer = parser.serializersModule.serializer<EmptyResponse>()

            return parser.decodeFromString(deserializer, content)
        }

        override fun deserialize(inputStream: InputStream): EmptyResponse? {
            val reader = inputStream.bufferedReader(Charsets.UTF_8)
            return reader.use { deserialize(it.readText()) }
        }
    }
}
