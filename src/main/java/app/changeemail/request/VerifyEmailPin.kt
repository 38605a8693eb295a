package app.changeemail.request

import app.model.dialog.AlertStrings
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.network.ping
import app.ui.util.ValidationUtils
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import com.box.tv.digital.data.model.EmailVerifyResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

/** Verifies the email PIN via API call, handling success and error cases. */
internal object VerifyEmailPin {

    /**
     * Sends the email verify request and dispatches the result to the appropriate callbacks.
     * Successful body: resets error and marks the connection, calls [onSuccess].
     * Authentication or missing-user body: logs out. Any other body: resets error, calls [onError].
     * Request failure: rechecks the connection state where needed, then calls [onDone].
     * @param onSuccess Called with the AlertStrings when the response is successful.
     * @param onError Called with the AlertStrings when the response indicates an error.
     * @param onDone Called after a failed request has been handled.
     */
    internal suspend fun verify(
        viewModelScope: CoroutineScope,
        viewModel: BaseViewModel,
        request: Request,
        onSuccess: (AlertStrings) -> Unit,
        onError: (AlertStrings) -> Unit,
        onDone: () -> Unit
    ) {
        val handler = EmailVerifyResponseConverter(defaultJson())
        // The request runs on the IO dispatcher, and the result is handled back on the caller's
        // context.
        val result = withContext(Dispatchers.IO) {
            request.awaitResult(handler)
        }

        when (result) {
            is Result.Success<*> -> {
                val alert = result.value as AlertStrings
                // Throws if the scope was cancelled during the request, so no callback runs after
                // cancellation.
                viewModelScope.ensureActive()
                when {
                    alert.isSuccess() -> {
                        viewModel.retryAction = null
                        ConnectionStatus.shared.ensureConnected()
                        onSuccess(alert)
                    }
                    "NOT_AUTHENTICATED" == alert.title && PrefsStore.isLoggedIn() -> {
                        // Auth error — force re-login
                        viewModel.logout()
                    }
                    "Internal error user not found" == alert.title -> {
                        viewModel.logout()
                    }
                    else -> {
                        viewModel.retryAction = null
                        onError(alert)
                    }
                }
            }

            is Result.Failure<*> -> {
                val error = result.error as FuelError
                Timber.e(error)
                // Non-network failures leave the connection state and error untouched.
                if (!ValidationUtils.isNetworkError(error)) {
                    onDone()
                    return
                }
                // Already flagged as disconnected: the flag is reasserted without probing the
                // network.
                if (!ConnectionStatus.connected) {
                    ConnectionStatus.shared.setConnected(false)
                    onDone()
                    return
                }
                // Connection was flagged as up, recheck it
                if (ping()) {
                    // The network is reachable, so the generic error alert is shown.
                    viewModel.showAlert(errorDialog())
                    // Only this path clears the pending action. Every failure path ends in onDone.
                    viewModel.retryAction = null
                } else {
                    ConnectionStatus.shared.setConnected(false)
                }
                onDone()
            }
        }
    }

    /** Response handler that deserializes the Json body into [EmailVerifyResponse]. */
    private class EmailVerifyResponseConverter(
        private val parser: Json
    ) : ResponseDeserializable<EmailVerifyResponse> {
        override fun deserialize(bytes: ByteArray): EmailVerifyResponse? {
            // Kotlin's String(ByteArray) decodes as UTF-8, like the stream overload, and all
            // overloads end in the String overload.
            val bodyString = String(bytes)
            return deserialize(bodyString)
        }

        override fun deserialize(reader: java.io.Reader): EmailVerifyResponse? {
            return deserialize(reader.readText())
        }

        override fun deserialize(content: String): EmailVerifyResponse? {
            // Throws a serialization exception on malformed Json or a body that does not match
            // EmailVerifyResponse.
            return parser.decodeFromString<EmailVerifyResponse>(content)
        }

        override fun deserialize(inputStream: java.io.InputStream): EmailVerifyResponse? {
            // use closes the reader and the stream, even if parsing throws.
            return BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                deserialize(reader.readText())
            }
        }
    }
}
