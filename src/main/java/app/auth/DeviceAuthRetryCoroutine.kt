/*
 * Runs the device-list request under the same reply handling as deviceAuthCoroutine2, with its own
 * deserializer. A success clears retryAction, confirms the connection and calls onSuccess. An
 * error reply leads to a logout for the two known titles, or else to onError. A transport failure
 * is logged and always finishes with onFinally, which is never reached on the reply path.
 */
package app.auth

import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.network.ping
import app.ui.util.ValidationUtils
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import com.box.tv.digital.data.model.DeviceResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.result.Result
import java.io.InputStream
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

internal suspend fun CoroutineScope.deviceAuthCoroutine(
    parent: BaseViewModel,
    action: Request,
    onSuccess: (alert: DeviceResponse) -> Unit,
    onError: (alert: DeviceResponse) -> Unit,
    onFinally: () -> Unit
) {
    // The result wraps either the parsed DeviceResponse or the failure, so request and decoding
    // problems both arrive in the Failure branch.
    action.awaitObjectResult(DeviceAuthRetryResponseDeserializer(defaultJson())).also { response ->
        when (response) {
            is Result.Success -> {
                // If the scope was cancelled while waiting, ensureActive stops here before any
                // callback runs or any shared state changes.
                response.value.also { alert ->
                    ensureActive()
                    if (alert.isSuccess()) {
                        parent.retryAction = null
                        ConnectionStatus.ensureConnected()
                        onSuccess(alert)
                    } else {
                        // NOT_AUTHENTICATED forces a logout only when a login is stored; otherwise
                        // it is handled like any other error reply. Returning the logout result
                        // skips onError.
                        if ("NOT_AUTHENTICATED" == alert.title) {
                            if (PrefsStore.isLoggedIn()) {
                                return parent.logout()
                            }
                        }
                        // A missing user always triggers a logout.
                        if ("Internal error user not found" == alert.title) {
                            return parent.logout()
                        }
                        // The retryAction is dropped, because an error reply is not something the
                        // retry path should repeat.
                        parent.retryAction = null
                        onError(alert)
                    }
                }
            }
            is Result.Failure -> {
                response.error.also { reason ->
                    Timber.e(reason)
                    when {
                        // Connection error: re-check connectivity before retrying
                        ValidationUtils.isNetworkError(reason) -> {
                            // The error alert needs both the stored flag and a live online check. When
                            // either fails, the flag is set to false, and onFinally runs in every
                            // case.
                            if (ConnectionStatus.connected) {
                                // When the ping succeeds, the device is online and the error alert
                                // is shown; when it fails, the flag is set offline.
                                if (ping()) {
                                    parent.showAlert(errorDialog())
                                } else {
                                    ConnectionStatus.setConnected(false)
                                }
                                // Offline, retryAction stays for the no-internet dialog's "try again".
                                if (ConnectionStatus.connected) parent.retryAction = null
                                onFinally()
                            } else {
                                ConnectionStatus.setConnected(false)
                                onFinally()
                            }
                        }
                        else -> onFinally()
                    }
                }
            }
        }
    }
}

/**
 * Each overload funnels into decodeFromString with the given Json. Bytes are decoded as UTF-8, and
 * streams are read fully and then closed.
 */
class DeviceAuthRetryResponseDeserializer(private val deferred: Json) : ResponseDeserializable<DeviceResponse> {
    override fun deserialize(bytes: ByteArray): DeviceResponse = deserialize(String(bytes, Charsets.UTF_8))

    override fun deserialize(reader: Reader): DeviceResponse = deserialize(reader.readText())

    override fun deserialize(content: String): DeviceResponse = deferred.decodeFromString(content)

    override fun deserialize(inputStream: InputStream): DeviceResponse =
        inputStream.bufferedReader().use { deserialize(it) }
}
