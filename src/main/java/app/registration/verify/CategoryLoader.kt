/*
 * Runs a category request on the IO dispatcher and parses the body into a CategoryResponse. If the
 * response reports success, the retry action is cleared, the connection is marked as up and
 * onSuccess is called. Certain error titles log the user out, and other errors go to onFailure. A
 * transport failure that counts as a network error either shows an error dialog or marks the
 * connection as down. Every transport failure ends with onComplete.
 */
package app.registration.verify

import com.box.tv.digital.data.model.CategoryResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import app.network.ping
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import timber.log.Timber
import java.io.InputStream
import java.io.Reader

class CategoryLoader(
    private val viewModel: BaseViewModel,
    private val request: Request,
    private val onSuccess: (Any) -> Unit,
    private val onFailure: (Any) -> Unit,
    private val onComplete: () -> Unit
) {
    suspend fun CoroutineScope.load() {
        val json = defaultJson()
        // Decodes the response body into a CategoryResponse with kotlinx.serialization
        val handler = object : ResponseDeserializable<CategoryResponse> {
            override fun deserialize(content: String): CategoryResponse? =
                json.decodeFromString(json.serializersModule.serializer<CategoryResponse>(), content)

            // The reader, byte and stream forms all lead to the string form, so parsing happens in
            // one place.
            override fun deserialize(reader: Reader): CategoryResponse? =
                deserialize(reader.readText())

            override fun deserialize(bytes: ByteArray): CategoryResponse? =
                deserialize(String(bytes, Charsets.UTF_8))

            override fun deserialize(inputStream: InputStream): CategoryResponse? =
                inputStream.bufferedReader(Charsets.UTF_8).use { deserialize(it) }
        }

        val result = withContext(Dispatchers.IO) {
            request.awaitResult(handler)
        }

        when (result) {
            is Result.Success -> {
                val response = result.value
                // Throws if the scope was cancelled during the request, so a cancelled load calls
                // no callbacks.
                ensureActive()
                if (response.isSuccess()) {
                    viewModel.retryAction = null
                    ConnectionStatus.shared.ensureConnected()
                    onSuccess(response)
                } else {
                    val dialog = response
                    // NOT_AUTHENTICATED logs out only while a login is stored. User-not-found
                    // always logs out. Both return without calling onFailure or clearing
                    // retryAction.
                    if (dialog.title == "NOT_AUTHENTICATED" &&
                        PrefsStore.isLoggedIn()
                    ) {
                        viewModel.logout()
                        return
                    }
                    if (dialog.title == "Internal error user not found") {
                        viewModel.logout()
                        return
                    }
                    viewModel.retryAction = null
                    onFailure(dialog)
                }
            }
            is Result.Failure -> {
                val error = result.error
                Timber.e(error)
                if (ValidationUtils.isNetworkError(error)) {
                    val status = ConnectionStatus
                    if (status.connected) {
                        // If ping() returns true, an error dialog is shown and retry is dropped.
                        // If it returns false, the connection is marked as down.
                        if (ping()) {
                            viewModel.showAlert(errorDialog())
                            viewModel.retryAction = null
                        } else {
                            ConnectionStatus.shared.setConnected(false)
                        }
                    } else {
                        ConnectionStatus.shared.setConnected(false)
                    }
                    onComplete()
                } else {
                    // Failures that are not network errors show no dialog and only call
                    // onComplete.
                    onComplete()
                }
            }
        }
    }
}
