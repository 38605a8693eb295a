/*
 * Runs a prepared phone verification request off the main thread and routes its outcome. A decoded
 * body is treated as AlertStrings, and its success flag and title choose onSuccess, logout or
 * onFailure. A failed request is logged. Network failures update the shared ConnectionStatus,
 * possibly after a ping. Every failure path ends in onFinished.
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
import com.box.tv.digital.data.model.PhoneVerifyResponse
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

class PhoneVerifyRecovery(
    private val viewModel: BaseViewModel,
    private val recoveryRequest: Request,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onFailure: (AlertStrings) -> Unit,
    private val onFinished: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = defaultJson()
        // Every body form is read as text and decoded from JSON
        val converter = object : ResponseDeserializable<PhoneVerifyResponse> {
            override fun deserialize(bytes: ByteArray): PhoneVerifyResponse? = deserialize(String(bytes))

            override fun deserialize(reader: Reader): PhoneVerifyResponse? = deserialize(reader.readText())

            override fun deserialize(content: String): PhoneVerifyResponse? =
                json.decodeFromString<PhoneVerifyResponse>(content)

            override fun deserialize(inputStream: InputStream): PhoneVerifyResponse? =
                inputStream.bufferedReader().use { deserialize(it) }
        }
        // Only the network wait runs on the IO dispatcher; the branches below resume on the
        // caller's dispatcher.
        val result = withContext(Dispatchers.IO) {
            recoveryRequest.awaitObjectResult(converter)
        }
        when (result) {
            is Result.Success -> {
                val alert = result.value as AlertStrings
                // Throws CancellationException if the launching scope was cancelled during the
                // wait, so no callback or view model change follows.
                scope.ensureActive()
                if (alert.isSuccess()) {
                    viewModel.retryAction = null
                    ConnectionStatus.ensureConnected()
                    onSuccess(alert)
                } else if ("NOT_AUTHENTICATED" == alert.title &&
                    PrefsStore.isLoggedIn()
                ) {
                    // Reached only for NOT_AUTHENTICATED while the app is logged in; neither
                    // callback runs and retryAction is left as it was.
                    viewModel.logout()
                } else if ("Internal error user not found" == alert.title) {
                    viewModel.logout()
                } else {
                    viewModel.retryAction = null
                    onFailure(alert)
                }
            }
            is Result.Failure -> {
                val error = result.error
                Timber.e(error)
                // Errors that are not network errors skip connection handling and only call
                // onFinished.
                if (!ValidationUtils.isNetworkError(error)) {
                    onFinished()
                } else if (!ConnectionStatus.connected) {
                    ConnectionStatus.setConnected(false)
                    onFinished()
                } else {
                    // The connection was believed up yet the request failed, so a reachable ping
                    // shows a generic error dialog and an unreachable one marks the connection
                    // lost.
                    if (ping()) {
                        viewModel.showAlert(errorDialog())
                    } else {
                        ConnectionStatus.setConnected(false)
                    }
                    // Read after the ping step; with ping true, connected stays true and
                    // retryAction is cleared, while after setConnected(false) it is kept for a
                    // later retry.
                    if (ConnectionStatus.connected) viewModel.retryAction = null
                    onFinished()
                }
            }
        }
    }
}
