package app.tv.channels.guide

import com.box.tv.digital.data.model.PlayLists
import com.box.tv.digital.ui.base.BaseViewModel
import app.model.dialog.AlertStrings
import app.network.isConnectionError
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
import kotlinx.serialization.modules.getContextualOrDefault
import java.io.InputStream
import java.io.Reader

class ChannelLoadAction(
    private val viewModel: BaseViewModel,
    private val repository: Request,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onError: (AlertStrings) -> Unit,
    private val onRetry: () -> Unit
) {

    suspend fun CoroutineScope.invoke() {
        val deferred = createDeferred()
        val response = withContext(Dispatchers.IO) {
            repository.awaitResult(PlayListsResponseHandler(deferred))
        }

        when (response) {
            is Result.Success -> {
                ensureActive()
                val apiResponse = response.value
                if (apiResponse.isBlockingError()) {
                    viewModel.alertState = null
                    ConnectionStatus.ensureConnected()
                    onSuccess(apiResponse)
                } else if ("NOT_AUTHENTICATED" == apiResponse.errorMessage && PrefsStore.isLoggedIn()) {
                    viewModel.logout()
                } else if ("Internal error user not found" == apiResponse.errorMessage) {
                    viewModel.logout()
                } else {
                    viewModel.alertState = null
                    onError(apiResponse)
                }
            }
            is Result.Failure -> {
                val error = response.error
                p0.a.a.a(error)
                if (error.isConnectionError()) {
                    if (ConnectionStatus.isConnected) {
                        if (awaitReconnect()) {
                            viewModel.showError(defaultError())
                        } else {
                            ConnectionStatus.setConnected(false)
                        }
                        viewModel.alertState = null
                    } else {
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
    private class PlayListsResponseHandler(private val deferred: Json) : ResponseDeserializable<PlayLists> {
        override fun deserialize(bytes: ByteArray): PlayLists? = deserialize(String(bytes, Charsets.UTF_8))

        override fun deserialize(reader: Reader): PlayLists? = deserialize(reader.readText())

        override fun deserialize(content: String): PlayLists? =
            deferred.parse(deferred.context.getContextualOrDefault(PlayLists::class), content)

        override fun deserialize(inputStream: InputStream): PlayLists? =
            inputStream.bufferedReader().use { deserialize(it) }
    }
}
