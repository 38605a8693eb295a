/*
 * Sends a prepared request off the main thread, decodes its body as a Token and routes the outcome
 * to the caller's callbacks or to view-model actions. A decoded response leads to onSuccess, to
 * logout or to onFailure, depending on its success flag and title. A transport or decoding failure
 * is logged, may update the shared ConnectionStatus, and always ends in onComplete. execute must
 * be called from a coroutine, and the callbacks run in that coroutine's context once the IO work
 * returns.
 */
package app.registration.verify

import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import app.network.ping
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import com.box.tv.digital.data.model.Token
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import java.io.InputStream
import java.io.Reader
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

class SubmitRegistrationCoroutine(
    private val viewModel: BaseViewModel,
    private val request: Request,
    private val onSuccess: (Token) -> Unit,
    private val onFailure: (Token) -> Unit,
    private val onComplete: () -> Unit
) {

    suspend fun execute() {
        val responseParser = ResponseParser(defaultJson())
        // Only awaitResult runs on Dispatchers.IO; the when resumes on the caller's dispatcher.
        when (val result = withContext(Dispatchers.IO) { request.awaitResult(responseParser) }) {
            is Result.Success -> {
                // Throws CancellationException if the scope was cancelled while the request ran,
                // so no branch below runs.
                coroutineContext.ensureActive()
                // The success flag is checked first; NOT_AUTHENTICATED logs out only when
                // PrefsStore reports a login and otherwise falls through to onFailure;
                // user-not-found always logs out. The logout paths leave retryAction as it is and
                // call no callback.
                when {
                    result.value.isSuccess() -> {
                        viewModel.retryAction = null
                        ConnectionStatus.ensureConnected()
                        onSuccess(result.value)
                    }
                    "NOT_AUTHENTICATED" == result.value.title && PrefsStore.isLoggedIn() -> viewModel.logout()
                    "Internal error user not found" == result.value.title -> viewModel.logout()
                    else -> {
                        viewModel.retryAction = null
                        onFailure(result.value)
                    }
                }
            }
            is Result.Failure -> {
                Timber.e(result.error)
                // Only network errors touch the connection state; other failures, such as a
                // decoding error, are just logged.
                if (ValidationUtils.isNetworkError(result.error)) {
                    if (ConnectionStatus.connected) {
                        // When ping() returns true, an error dialog is shown and the retry is
                        // cleared; otherwise the status is set to disconnected.
                        if (ping()) {
                            viewModel.showAlert(errorDialog())
                            viewModel.retryAction = null
                        } else {
                            ConnectionStatus.setConnected(false)
                        }
                    } else {
                        ConnectionStatus.setConnected(false)
                    }
                }
                // Runs on every Failure path, but never after a Success.
                onComplete()
            }
        }
    }

    /**
     * Fuel deserializer whose overloads all end in the String overload, which decodes with the
     * supplied Json instance.
     */
    private class ResponseParser(private val json: Json) : ResponseDeserializable<Token> {

        override fun deserialize(bytes: ByteArray): Token = deserialize(String(bytes))

        override fun deserialize(reader: Reader): Token = deserialize(reader.readText())

        /**
         * use closes the reader, and with it the stream, after reading everything.
         */
        override fun deserialize(inputStream: InputStream): Token = inputStream.bufferedReader().use { deserialize(it.readText()) }

        override fun deserialize(content: String): Token = json.decodeFromString(content)
    }
}
