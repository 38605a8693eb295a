/*
 * Checks the current user with one request and sends the outcome to the view model and the three
 * callbacks. A successful body clears the retry action and goes to onSuccess. Two titles log the
 * user out, and any other body clears the retry action and goes to onError. Every failure is
 * logged and ends in onDismiss, after deciding whether to show an error dialog or mark the
 * connection as lost. check must run in a coroutine, and the request itself runs on the IO
 * dispatcher.
 */
package app.vod.list

import app.model.dialog.AlertStrings
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import com.box.tv.digital.data.model.VodMainResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.result.Result
import app.network.ping
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import com.github.kittinunf.fuel.coroutines.awaitResult
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import java.io.InputStream
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Checks the current user with [userRequest] and routes the outcome to the given callbacks,
 * clearing the user or the session on [model] where needed.
 */
class UserSessionCheck(
    private val scope: CoroutineScope,
    private val model: BaseViewModel,
    private val userRequest: Request,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onError: (AlertStrings) -> Unit,
    private val onDismiss: () -> Unit,
) {
    suspend fun check() {
        val handler = UserDeserializer(defaultJson())
        val result = withContext(Dispatchers.IO) { userRequest.awaitResult(handler) }
        when (result) {
            is Result.Success -> {
                val body = result.value as AlertStrings
                // If the scope was cancelled while the request ran, this throws, so no callback or
                // model change follows for a cancelled screen.
                scope.ensureActive()
                if (body.isSuccess()) {
                    model.retryAction = null
                    ConnectionStatus.shared.ensureConnected()
                    onSuccess(body)
                } else if (body.title?.equals("NOT_AUTHENTICATED") == true && PrefsStore.isLoggedIn()) {
                    // Reached only when the title is NOT_AUTHENTICATED and a login is stored. The
                    // same title without a stored login falls through to the last branch, which
                    // clears the retry action and calls onError.
                    model.logout()
                } else if (body.title?.equals("Internal error user not found") == true) {
                    // Neither logout path calls a callback or clears the retry action.
                    model.logout()
                } else {
                    model.retryAction = null
                    onError(body)
                }
            }
            is Result.Failure -> {
                val err = result.error as FuelError
                Timber.e(err)
                // Errors that are not network errors only dismiss, leaving the connection state
                // and the retry action untouched.
                if (!ValidationUtils.isNetworkError(err)) {
                    onDismiss()
                } else if (!ConnectionStatus.connected) {
                    // The status already says offline, so no ping is made and the disconnected
                    // state is recorded again.
                    ConnectionStatus.shared.setConnected(false)
                    onDismiss()
                } else {
                    // The status still says connected, so a ping tells a failing service apart
                    // from a lost connection.
                    if (ping()) {
                        model.showAlert(errorDialog())
                        // Only a reachable service clears the pending action; offline, "try again" re-runs it.
                        model.retryAction = null
                    } else {
                        ConnectionStatus.shared.setConnected(false)
                    }
                    // Both ping outcomes dismiss. Each failure branch calls onDismiss once and
                    // never onError.
                    onDismiss()
                }
            }
        }
    }

    /**
     * Every input form ends in the String overload, which decodes a VodMainResponse with the given
     * Json. Raw bytes are turned into text with the platform default charset.
     */
    private class UserDeserializer(private val parser: Json) : ResponseDeserializable<VodMainResponse> {
        override fun deserialize(bytes: ByteArray): VodMainResponse = deserialize(String(bytes))

        override fun deserialize(reader: Reader): VodMainResponse = deserialize(reader.readText())

        override fun deserialize(content: String): VodMainResponse {
            return parser.decodeFromString(parser.serializersModule.serializer<VodMainResponse>(), content)
        }

        override fun deserialize(inputStream: InputStream): VodMainResponse {
            return inputStream.bufferedReader().use { deserialize(it.readText()) }
        }
    }
}
