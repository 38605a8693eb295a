/*
 * Sends a device request in a coroutine, decodes the reply into a DeviceResponse with the
 * deserializer below, and routes the outcome to the caller's callbacks. A reply that passes
 * isSuccess clears the parent's retryAction, marks the connection as up and calls onSuccess. A
 * failed reply either logs the user out for two specific titles or clears retryAction and calls
 * onError. A request failure is logged and ends in onFinally, so onFinally never runs after
 * onSuccess or onError.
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

internal suspend fun CoroutineScope.deviceAuthCoroutine2(
    parent: BaseViewModel,
    action: Request,
    onSuccess: (alert: DeviceResponse) -> Unit,
    onError: (alert: DeviceResponse) -> Unit,
    onFinally: () -> Unit
) {
    // awaitObjectResult suspends until the request finishes and returns either the decoded body or
    // an error, so the outcome is handled as a value in the branches below.
    action.awaitObjectResult(DeviceAuthResponseDeserializer(defaultJson())).also { response ->
        when (response) {
            is Result.Success -> {
                // ensureActive throws if the scope was cancelled during the request, so a
                // cancelled caller gets no callback and retryAction is left as it was.
                response.value.also { alert ->
                    ensureActive()
                    if (alert.isSuccess()) {
                        parent.retryAction = null
                        ConnectionStatus.ensureConnected()
                        onSuccess(alert)
                    } else {
                        // NOT_AUTHENTICATED logs out only while PrefsStore reports a login; when
                        // no one is logged in, the reply falls through to onError. The return
                        // leaves the function, so onError does not run.
                        if ("NOT_AUTHENTICATED" == alert.title) {
                            if (PrefsStore.isLoggedIn()) {
                                return parent.logout()
                            }
                        }
                        // This title always logs out, whatever the stored login state.
                        if ("Internal error user not found" == alert.title) {
                            return parent.logout()
                        }
                        // Clearing retryAction here stops a later retry from replaying a request
                        // whose reply was an error.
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
                            // Every no-internet path ends in onFinally. The error alert shows only when
                            // the flag still says connected and a fresh check confirms the device
                            // is online.
                            if (ConnectionStatus.connected) {
                                // The ping decides between two cases: online but the request
                                // failed, which shows the generic error alert, or truly offline,
                                // which flips the flag.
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
 * Each overload ends in the String overload: bytes are read as UTF-8, a Reader is read to its end,
 * and an InputStream is buffered and closed by use. A malformed body throws from decodeFromString.
 */
class DeviceAuthResponseDeserializer(private val deferred: Json) : ResponseDeserializable<DeviceResponse> {
    override fun deserialize(bytes: ByteArray): DeviceResponse = deserialize(String(bytes, Charsets.UTF_8))

    override fun deserialize(reader: Reader): DeviceResponse = deserialize(reader.readText())

    override fun deserialize(content: String): DeviceResponse = deferred.decodeFromString(content)

    override fun deserialize(inputStream: InputStream): DeviceResponse =
        inputStream.bufferedReader().use { deserialize(it) }
}
