/*
 * Runs a device request inside the caller's coroutine and sends the decoded reply to success,
 * error, logout or connectivity handling on the view model. A Fuel deserializer built here decodes
 * the body with kotlinx.serialization. The request runs on the IO dispatcher, and the caller's
 * scope is checked before any callback runs. Network failures read and update the shared
 * ConnectionStatus.
 */
package app.auth

import app.network.ping
import app.util.errorDialog
import app.util.defaultJson
import app.util.isSuccess
import timber.log.Timber
import app.model.dialog.AlertStrings
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import com.box.tv.digital.data.model.DeviceResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import java.io.InputStream
import java.io.Reader
import kotlin.reflect.typeOf

/**
 * Runs as the body of a launched coroutine; [lifecycleScope] is that coroutine's scope.
 */
suspend fun BaseViewModel.deviceAuth(
    lifecycleScope: CoroutineScope,
    request: Request,
    onSuccess: (AlertStrings) -> Unit,
    onError: (AlertStrings) -> Unit,
    onComplete: () -> Unit
) {
    val json = defaultJson()
    // Every overload passes its input on to the String variant, so all decoding goes through one
    // serializer that is looked up from the module at runtime.
    val parser = object : ResponseDeserializable<DeviceResponse> {
        override fun deserialize(content: String): DeviceResponse =
            json.decodeFromString(json.serializersModule.serializer(typeOf<DeviceResponse>()), content) as DeviceResponse

        override fun deserialize(bytes: ByteArray): DeviceResponse = deserialize(String(bytes))

        override fun deserialize(reader: Reader): DeviceResponse = deserialize(reader.readText())

        override fun deserialize(inputStream: InputStream): DeviceResponse =
            inputStream.bufferedReader().use { deserialize(it) }
    }
    // The blocking Fuel call runs on the IO dispatcher, and execution then resumes on the caller's
    // context, where the callbacks run.
    val result = withContext(Dispatchers.IO) {
        request.awaitResult(parser)
    }

    when (result) {
        is Result.Success -> {
            val alert: AlertStrings = result.value
            // Throws CancellationException if the caller's scope was cancelled during the request,
            // so no callback or logout runs after cancellation.
            lifecycleScope.ensureActive()

            if (alert.isSuccess()) {
                retryAction = null
                ConnectionStatus.ensureConnected()
                onSuccess(alert)
                return
            }

            // NOT_AUTHENTICATED logs out only a logged-in user; otherwise it falls through to
            // onError like any other unsuccessful reply.
            if (alert.title == "NOT_AUTHENTICATED" && PrefsStore.isLoggedIn()) {
                logout()
                return
            }

            if (alert.title == "Internal error user not found") {
                logout()
                return
            }

            retryAction = null
            onError(alert)
        }
        is Result.Failure -> {
            val err = result.error
            Timber.e(err)
            if (ValidationUtils.isNetworkError(err)) {
                // Example: if connected and the ping succeeds, the error dialog is shown and
                // retryAction is cleared; if the ping fails, the app is marked offline and
                // retryAction is kept. Every failure branch ends in onComplete, which the success
                // paths never call.
                if (ConnectionStatus.connected) {
                    val ok = ping()
                    if (ok) showAlert(errorDialog())
                    else ConnectionStatus.setConnected(false)
                    if (ok) retryAction = null
                    onComplete()
                } else {
                    ConnectionStatus.setConnected(false)
                    onComplete()
                }
            } else {
                onComplete()
            }
        }
    }
}
