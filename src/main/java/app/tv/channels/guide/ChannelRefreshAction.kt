/*
 * Runs the same fetch-and-dispatch flow for a refresh request. The Fuel call is awaited on
 * Dispatchers.IO, the nested handler decodes the body into PlayLists, and the result chooses
 * between onSuccess, logout, onError and onRetry. Success clears viewModel.retryAction and marks
 * the connection as up. A network failure pings only while ConnectionStatus says connected: it
 * shows an error dialog if the ping answers and records the loss if it does not. Every failure
 * path, network or otherwise, ends in onRetry.
 */
package app.tv.channels.guide

import com.box.tv.digital.data.model.PlayLists
import com.box.tv.digital.ui.base.BaseViewModel
import app.model.dialog.AlertStrings
import app.ui.util.ValidationUtils
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import app.network.ping
import timber.log.Timber
import java.io.InputStream
import java.io.Reader

class ChannelRefreshAction(
    private val viewModel: BaseViewModel,
    private val repository: Request,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onError: (AlertStrings) -> Unit,
    private val onRetry: () -> Unit
) {

    suspend fun CoroutineScope.invoke() {
        val deferred = defaultJson()
        val response = withContext(Dispatchers.IO) {
            repository.awaitResult(RefreshPlayListsResponseHandler(deferred))
        }

        when (response) {
            is Result.Success -> {
                // Rechecks cancellation after the IO switch returns, since the response may arrive
                // after the scope is gone.
                ensureActive()
                val apiResponse = response.value
                if (apiResponse.isSuccess()) {
                    viewModel.retryAction = null
                    ConnectionStatus.ensureConnected()
                    onSuccess(apiResponse)
                } else if ("NOT_AUTHENTICATED" == apiResponse.title && PrefsStore.isLoggedIn()) {
                    // Both logout branches leave retryAction as it was and call no callback.
                    viewModel.logout()
                } else if ("Internal error user not found" == apiResponse.title) {
                    viewModel.logout()
                } else {
                    // Any other unsuccessful response, including NOT_AUTHENTICATED while logged
                    // out, clears the retry and goes to onError.
                    viewModel.retryAction = null
                    onError(apiResponse)
                }
            }
            is Result.Failure -> {
                val error = response.error
                Timber.e(error)
                if (ValidationUtils.isNetworkError(error)) {
                    if (ConnectionStatus.connected) {
                        if (ping()) {
                            viewModel.showAlert(errorDialog())
                        } else {
                            ConnectionStatus.setConnected(false)
                        }
                        if (ConnectionStatus.connected) viewModel.retryAction = null
                    } else {
                        // When the connection is already marked offline, no ping is tried and
                        // retryAction stays set.
                        ConnectionStatus.setConnected(false)
                    }
                    onRetry()
                } else {
                    onRetry()
                }
            }
        }
    }

    // Parses every response form as JSON text into PlayLists
    private class RefreshPlayListsResponseHandler(private val deferred: Json) : ResponseDeserializable<PlayLists> {
        /**
         * The charset for raw bytes is fixed to UTF-8.
         */
        override fun deserialize(bytes: ByteArray): PlayLists? = deserialize(String(bytes, Charsets.UTF_8))

        override fun deserialize(reader: Reader): PlayLists? = deserialize(reader.readText())

        override fun deserialize(content: String): PlayLists? =
            deferred.decodeFromString(PlayLists.serializer(), content)

        /**
         * The stream is read fully as text and then closed by use.
         */
        override fun deserialize(inputStream: InputStream): PlayLists? =
            inputStream.bufferedReader().use { deserialize(it) }
    }
}
