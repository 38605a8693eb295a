/*
 * Runs a prepared user request on the IO dispatcher, decodes the body as a User and routes the
 * outcome to the caller's callbacks. A decoded response that passes isSuccess clears retryAction
 * and calls onSuccess, two specific titles log out instead, and any other decoded response calls
 * onError. Transport failures are logged, and network errors are checked against ConnectionStatus
 * and a ping. onFinished is called on every failure path and never after a decoded response.
 */
package app.auth.verify

import app.util.errorDialog
import app.network.ping
import app.util.isSuccess
import app.util.defaultJson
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
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import timber.log.Timber

class VerifyAuthFlow(
    private val viewModel: BaseViewModel,
    private val request: Request,
    private val onSuccess: (User) -> Unit,
    private val onError: (User) -> Unit,
    private val onFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {

        val parser = defaultJson()
        // Every overload funnels into the String form, which decodes with the defaultJson parser;
        // bytes are read as UTF-8 and the stream's reader is closed by use.
        val deserializer = object : ResponseDeserializable<User> {
            override fun deserialize(bytes: ByteArray): User? = deserialize(String(bytes, Charsets.UTF_8))

            override fun deserialize(reader: Reader): User? = deserialize(reader.readText())

            override fun deserialize(content: String): User? = parser.decodeFromString<User>(content)

            override fun deserialize(inputStream: InputStream): User? =
                inputStream.bufferedReader().use { deserialize(it) }
        }

        // awaitResult returns failures as Result.Failure rather than throwing, so both branches
        // below handle the outcome.
        val result = withContext(Dispatchers.IO) {
            request.awaitResult(deserializer)
        }
        if (result is Result.Success) {

            val response = result.value

            // Throws if the scope was cancelled during the request, so no callback runs for a
            // cancelled flow.
            scope.ensureActive()
            if (response.isSuccess()) {

                viewModel.retryAction = null

                ConnectionStatus.ensureConnected()
                onSuccess(response)
                return
            }
            // This title logs out only while PrefsStore reports a login; otherwise it falls
            // through to onError.
            if ("NOT_AUTHENTICATED" == response.title &&
                PrefsStore.isLoggedIn()) {
                viewModel.logout()
                return
            }
            if ("Internal error user not found" == response.title) {
                viewModel.logout()
                return
            }

            viewModel.retryAction = null
            onError(response)

        } else if (result is Result.Failure) {

            val error: FuelError = result.error

            Timber.e(error)

            // Only connection errors lead to a connectivity check
            if (ValidationUtils.isNetworkError(error)) {

                // Already offline: record it again and finish without pinging.
                if (!ConnectionStatus.connected) {
                    ConnectionStatus.setConnected(false)
                    onFinished()
                } else {

                    // If the ping succeeds the error dialog is shown; otherwise the connection is
                    // marked lost.
                    val  connected = ping()

                    if (connected) {
                        viewModel.showAlert(errorDialog())
                    } else {
                        ConnectionStatus.setConnected(false)
                    }
                    // retryAction is cleared only while still connected, so after a failed ping it
                    // keeps its value.
                    if (ConnectionStatus.connected) viewModel.retryAction = null
                    onFinished()
                }
            } else {

                // Failures that isNetworkError rejects skip the connectivity check.
                onFinished()
            }

        }

    }
}
