package app.auth

import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.network.noInternet
import app.util.defaultJson
import app.util.isOnline
import app.util.tv
import com.box.tv.digital.data.model.DeviceResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.result.Result
import java.io.InputStream
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Awaits the request and routes the result: a tv response goes to onSuccess, other decoded
 * responses go to onError unless their title calls for auth handling, and request failures end in
 * onFinally.
 */
internal suspend fun CoroutineScope.deviceAuthCoroutine2(
    parent: BaseViewModel,
    action: Request,
    onSuccess: (alert: DeviceResponse) -> Unit,
    onError: (alert: DeviceResponse) -> Unit,
    onFinally: () -> Unit
) {
    action.awaitObjectResult(DeviceAuthResponseDeserializer(defaultJson())).also { response ->
        when (response) {
            is Result.Success -> {
                response.value.also { alert ->
                    ensureActive()
                    if (alert.tv) {
                        parent.alertValue = null
                        ConnectionStatus.ensureConnected()
                        onSuccess(alert)
                    } else {
                        // This title counts as an auth error only when the user is logged out;
                        // otherwise it falls through to onError.
                        if ("NOT_AUTHENTICATED" == alert.title) {
                            if (PrefsStore.isLoggedOut) {
                                // Returns early, so alertValue keeps its value and onError is not
                                // called.
                                return parent.handleAuthError()
                            }
                        }
                        if ("Internal error user not found" == alert.title) {
                            return parent.handleAuthError()
                        }
                        parent.alertValue = null
                        onError(alert)
                    }
                }
            }
            is Result.Failure -> {
                response.error.also { reason ->
                    p0.a.a.a(reason)
                    when {
                        // Connection error: re-check connectivity before retrying
                        reason.noInternet -> {
                            // Every no-internet path ends in onFinally. A retry happens only when
                            // the flag still says connected and a fresh check confirms the device
                            // is online.
                            if (ConnectionStatus.connected) {
                                if (isOnline()) {
                                    parent.onRetry(Job())
                                } else {
                                    ConnectionStatus.connected = false
                                }
                                parent.alertValue = null
                                onFinally()
                            } else {
                                ConnectionStatus.connected = false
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
 * Every input form is turned into a string and decoded with the given Json. Bytes are read as
 * UTF-8.
 */
class DeviceAuthResponseDeserializer(private val deferred: Json) : ResponseDeserializable<DeviceResponse> {
    override fun deserialize(bytes: ByteArray): DeviceResponse = deserialize(String(bytes, Charsets.UTF_8))

    override fun deserialize(reader: Reader): DeviceResponse = deserialize(reader.readText())

    override fun deserialize(content: String): DeviceResponse = deferred.decodeFromString(content)

    /**
     * use closes the reader, and with it the stream, even if decoding throws.
     */
    override fun deserialize(inputStream: InputStream): DeviceResponse =
        inputStream.bufferedReader().use { deserialize(it) }
}
