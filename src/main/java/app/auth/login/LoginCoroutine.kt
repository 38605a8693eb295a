/*
 * Sends one prepared request on the IO dispatcher, decodes its JSON body, then routes the outcome
 * in the caller's context. An outcome passing isSuccess clears the view model's retryAction,
 * ensures the shared connection is marked connected and calls onSuccess. Two specific titles log
 * the user out instead, and any other outcome goes to onFailure. A transport failure is sorted by
 * network error, current connection state and a ping, and only this path calls onFinished.
 */
package app.auth.login

import app.model.dialog.AlertStrings
import app.ui.util.ValidationUtils
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import com.box.tv.digital.data.model.EmptyResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.result.Result
import app.network.ping
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import com.github.kittinunf.fuel.coroutines.awaitResult
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber
import kotlinx.coroutines.Dispatchers

/**
 * Sends [request] and hands the outcome to the callbacks.
 */
class LoginCoroutine(
    private val viewModel: BaseViewModel,
    private val request: Request,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onFailure: (AlertStrings) -> Unit,
    private val onFinished: () -> Unit
) {

    /**
     * execute is a CoroutineScope extension declared inside the class, so a caller needs both the
     * instance and a receiver scope, and ensureActive below checks that scope's job.
     */
    suspend fun CoroutineScope.execute() {
        val deferredResponse = defaultJson()
        val parser = EmptyResponseParser(deferredResponse)
        // Only the request runs inside withContext(Dispatchers.IO); the result is handled back in the
        // caller's context.
        val result = withContext(Dispatchers.IO) {
            request.awaitResult(parser)
        }

        when (result) {
            is Result.Success -> {
                val outcome = result.value
                // Throws CancellationException if the scope was cancelled while the request ran,
                // so no callback, retry change or logout happens after cancellation.
                ensureActive()

                when {
                    outcome.isSuccess() -> {
                        viewModel.retryAction = null
                        ConnectionStatus.shared.ensureConnected()
                        onSuccess(outcome)
                    }

                    // A NOT_AUTHENTICATED title logs out only when PrefsStore reports the user as
                    // logged in, and otherwise falls through to onFailure.
                    isNotAuthenticatedLoggedOut(outcome) -> {
                        viewModel.logout()
                    }

                    isInternalUserNotFound(outcome) -> {
                        viewModel.logout()
                    }

                    else -> {
                        viewModel.retryAction = null
                        onFailure(outcome)
                    }
                }
            }

            is Result.Failure -> {
                val exception = result.error
                Timber.e(exception)
                // A non-network error only ends the call and leaves connection status and
                // retryAction untouched.
                if (!ValidationUtils.isNetworkError(exception)) {
                    onFinished()
                    return
                } else if (!ConnectionStatus.connected) {
                    ConnectionStatus.shared.setConnected(false)
                    onFinished()
                    return
                } else if (ping()) {
                    viewModel.showAlert(errorDialog())
                } else {
                    ConnectionStatus.shared.setConnected(false)
                }
                // retryAction is cleared only when connected reads true at this point, and is left
                // as it was otherwise.
                if (ConnectionStatus.connected) viewModel.retryAction = null
                onFinished()
            }
        }
    }

    private fun isNotAuthenticatedLoggedOut(outcome: AlertStrings): Boolean =
        "NOT_AUTHENTICATED" == outcome.title && PrefsStore.isLoggedIn()

    private fun isInternalUserNotFound(outcome: AlertStrings): Boolean =
        "Internal error user not found" == outcome.title

    /**
     * Every input form funnels into the String overload and is decoded with the Json instance from
     * defaultJson(), with bytes and streams read as UTF-8.
     */
    class EmptyResponseParser(
        private val deferredResponse: Json
    ) : ResponseDeserializable<EmptyResponse> {
        override fun deserialize(response: Response): EmptyResponse =
            super.deserialize(response)

        override fun deserialize(bytes: ByteArray): EmptyResponse? =
            deserialize(String(bytes, Charsets.UTF_8))

        override fun deserialize(reader: Reader): EmptyResponse? =
            deserialize(reader.readText())

        override fun deserialize(content: String): EmptyResponse? =
            deferredResponse.decodeFromString<EmptyResponse>(content)

        override fun deserialize(inputStream: InputStream): EmptyResponse? =
            InputStreamReader(inputStream, Charsets.UTF_8).buffered().use { deserialize(it) }
    }
}
