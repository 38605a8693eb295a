package app.auth.verify

import app.ext.commonError
import app.ext.hasInternetAccess
import app.ext.isSuccess
import app.ext.json
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import com.box.tv.digital.data.model.User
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
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

/**
 * Runs one request, decodes the body as a User and routes the outcome to one callback or to the
 * view model's unauthorized handling.
 */
class VerifyAuthFlow(
    private val viewModel: BaseViewModel,
    private val request: Request,
    private val onSuccess: (User) -> Unit,
    private val onError: (User) -> Unit,
    private val onFinished: () -> Unit
){

    suspend fun run(scope: CoroutineScope) {

        val parser = json
        // All four entry points end in the same String decode, so every body form is parsed the
        // same way.
        val deserializer = object : ResponseDeserializable<User> {
            override fun deserialize(bytes: ByteArray): User? = deserialize(String(bytes, Charsets.UTF_8))

            override fun deserialize(reader: Reader): User? = deserialize(reader.readText())

            override fun deserialize(content: String): User? = parser.decodeFromString<User>(content)

            override fun deserialize(inputStream: InputStream): User? =
                inputStream.bufferedReader().use { deserialize(it) }
        }

        // The network call and decoding run on the IO dispatcher; the branches below run back on
        // the caller's context.
        val result = withContext(Dispatchers.IO) {
            request.awaitResult(deserializer)
        }
        if (result is Result.Success) {

            val response = result.value

            m0.j.h.B(scope)
            if (response.isSuccess()) {

                viewModel.activeRequest = null

                ConnectionStatus.ensureConnected()
                onSuccess(response)
                return
            }
            // NOT_AUTHENTICATED only counts as unauthorized when the store reports logged out;
            // otherwise it falls through to onError.
            if ("NOT_AUTHENTICATED" == response.title &&
                PrefsStore.isLoggedOut()) {
                // The unauthorized paths call no callback and leave activeRequest set.
                viewModel.handleUnauthorized()
                return
            }
            if ("Internal error user not found" == response.title) {
                viewModel.handleUnauthorized()
                return
            }

            viewModel.activeRequest = null
            onError(response)

        } else if (result is Result.Failure) {

            val error: FuelError = result.error

            p0.a.a.a(error)

            // Only connection errors lead to a connectivity check
            if (ValidationUtils.isConnectionError(error)) {

                // Already marked offline: record it again and finish without probing;
                // activeRequest stays set.
                if (!ConnectionStatus.connected) {
                    ConnectionStatus.setConnected(false)
                    onFinished()
                } else {

                    // Marked online but the request failed: probe real access to tell a server
                    // problem (alert) from lost connectivity.
                    val  connected = hasInternetAccess()

                    if (connected) {
                        viewModel.showAlert(commonError())
                    } else {
                        ConnectionStatus.setConnected(false)
                    }
                    viewModel.activeRequest = null
                    onFinished()
                }
            } else {

                // Other failures only finish: no alert, and activeRequest stays set.
                onFinished()
            }

        }

    }
}
