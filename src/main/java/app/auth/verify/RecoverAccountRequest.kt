/*
 * Runs a prepared account recovery request and turns its result into view model actions and
 * callbacks. The body is parsed as EmptyResponse and then read as AlertStrings. Its success flag
 * and title lead to onSuccess, logout or onFailure. Transport failures are logged and checked
 * against ConnectionStatus and a ping. Each failure path calls onFinished.
 */
package app.auth.verify

import timber.log.Timber
import app.model.dialog.AlertStrings
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import app.network.ping
import app.util.defaultJson
import app.util.isSuccess
import app.util.errorDialog
import com.box.tv.digital.data.model.EmptyResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.result.Result
import java.io.InputStream
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

class RecoverAccountRequest(
    private val viewModel: BaseViewModel,
    private val request: Request,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onFailure: (AlertStrings) -> Unit,
    private val onFinished: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = defaultJson()
        // Every body form is read as text and decoded from JSON
        val converter = object : ResponseDeserializable<EmptyResponse> {
            // Kotlin's String(ByteArray) decodes as UTF-8 before the text is parsed.
            override fun deserialize(bytes: ByteArray): EmptyResponse? = deserialize(String(bytes))

            override fun deserialize(reader: Reader): EmptyResponse? = deserialize(reader.readText())

            override fun deserialize(content: String): EmptyResponse? =
                json.decodeFromString<EmptyResponse>(content)

            override fun deserialize(inputStream: InputStream): EmptyResponse? =
                inputStream.bufferedReader().use { deserialize(it) }
        }
        // The blocking await is moved to the IO dispatcher.
        val result = withContext(Dispatchers.IO) {
            request.awaitObjectResult(converter)
        }
        when (result) {
            is Result.Success -> {
                val alert = result.value as AlertStrings
                // Stops here with a cancellation exception if the scope was cancelled while the
                // request ran, so nothing below touches the view model.
                scope.ensureActive()
                // On success, retryAction is cleared before the connection is confirmed and
                // onSuccess runs.
                if (alert.isSuccess()) {
                    viewModel.retryAction = null
                    ConnectionStatus.ensureConnected()
                    onSuccess(alert)
                } else if ("NOT_AUTHENTICATED" == alert.title &&
                    PrefsStore.isLoggedIn()
                ) {
                    viewModel.logout()
                } else if ("Internal error user not found" == alert.title) {
                    // This title logs out whatever the stored login state, without clearing
                    // retryAction or calling any callback.
                    viewModel.logout()
                } else {
                    // Any other server reply counts as a failure; retryAction is cleared first,
                    // then onFailure runs.
                    viewModel.retryAction = null
                    onFailure(alert)
                }
            }
            is Result.Failure -> {
                val error = result.error
                Timber.e(error)
                if (!ValidationUtils.isNetworkError(error)) {
                    onFinished()
                } else if (!ConnectionStatus.connected) {
                    ConnectionStatus.setConnected(false)
                    onFinished()
                } else {
                    if (ping()) {
                        viewModel.showAlert(errorDialog())
                    } else {
                        ConnectionStatus.setConnected(false)
                    }
                    // Evaluated after the ping branch, so retryAction is cleared only if the
                    // connection is still considered up; a failed ping leaves it set.
                    if (ConnectionStatus.connected) viewModel.retryAction = null
                    onFinished()
                }
            }
        }
    }
}
