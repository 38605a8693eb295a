package app.settings.activateemailpin

import app.ui.common.ConnectionStatus
import app.core.validation.ValidationUtils
import app.prefs.AuthManager
import app.model.dialog.AlertStrings
import com.box.tv.digital.data.model.EmailVerifyResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import common.util.createFailure
import common.util.createJson
import common.util.handleRetry
import common.util.isValid
import java.io.InputStream
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.modules.getContextualOrDefault

object VerifyEmailPinCoroutine {
    suspend operator fun invoke(
        scope: CoroutineScope,
        viewModel: BaseViewModel,
        async: Request,
        onSuccess: (AlertStrings) -> Unit,
        onError: (AlertStrings) -> Unit,
        onStart: () -> Unit,
    ) {
        val service = createJson()
        // Every overload ends in the String one, so all parsing goes through the single JSON
        // instance.
        val converter = object : ResponseDeserializable<EmailVerifyResponse> {
            override fun deserialize(inputStream: InputStream): EmailVerifyResponse? {
                inputStream.bufferedReader().use {
                    return deserialize(it)
                }
            }

            override fun deserialize(reader: Reader): EmailVerifyResponse? {
                return deserialize(reader.readText())
            }

            override fun deserialize(content: String): EmailVerifyResponse? {
                return service.parse(service.context.getContextualOrDefault(EmailVerifyResponse::class), content)
            }

            override fun deserialize(bytes: ByteArray): EmailVerifyResponse? {
                // Bytes are decoded with the default charset before parsing.
                return deserialize(String(bytes))
            }
        }
        // The await runs on the IO dispatcher, so the calling thread is not held while the request
        // is in flight.
        val response = withContext(Dispatchers.IO) {
            async.awaitResult(converter)
        }

        when (response) {
            is Result.Success -> {
                val value: AlertStrings = response.value
                m0.j.h.B(scope)
                // A valid reply clears the stored email before success is reported.
                if (value.isValid()) {
                    viewModel.emailValue = null
                    ConnectionStatus.ensureConnected()
                    onSuccess(value)
                    return
                }

                // These error codes are retried instead of being reported
                val v = value.title
                // NOT_AUTHENTICATED retries only while logged out. Otherwise it falls through to
                // onError like any unknown title.
                if ("NOT_AUTHENTICATED" == v && AuthManager.isLoggedOut()) {
                    viewModel.retry()
                    return
                } else if ("Internal error user not found" == v) {
                    viewModel.retry()
                    return
                }
                // Any other title clears the stored email and is reported through onError.
                viewModel.emailValue = null
                onError(value)
                return
            }
            is Result.Failure -> {
                val value = response.error
                p0.a.a.a(value)
                // Every failure path ends in onStart. Only network errors change the connection
                // state.
                if (ValidationUtils.isNetworkError(value)) {
                    // While marked connected, handleRetry decides whether a failure is dispatched
                    // or the connection is marked down.
                    if (ConnectionStatus.connected) {
                        if (handleRetry()) {
                            viewModel.dispatch(createFailure(null, 1))
                        } else {
                            ConnectionStatus.connected = false
                        }
                        viewModel.emailValue = null
                        onStart()
                        return
                    }
                    ConnectionStatus.connected = false
                    onStart()
                    return
                }
                onStart()
                return
            }
        }
    }
}
