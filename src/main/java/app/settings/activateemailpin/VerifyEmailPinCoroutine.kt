/*
 * Runs the email verification request off the main thread and sends its outcome to the caller's
 * callbacks and the view model. A successful response is first checked for cancellation. It is
 * then passed to onSuccess, turned into a logout for two error titles, or passed to onError. A
 * failed request is logged and may update the shared ConnectionStatus or show an error dialog.
 * Every failure path ends by calling onStart.
 */
package app.settings.activateemailpin

import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import app.prefs.PrefsStore
import app.model.dialog.AlertStrings
import com.box.tv.digital.data.model.EmailVerifyResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import app.network.ping
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import java.io.InputStream
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import timber.log.Timber

object VerifyEmailPinCoroutine {
    suspend operator fun invoke(
        scope: CoroutineScope,
        viewModel: BaseViewModel,
        async: Request,
        onSuccess: (AlertStrings) -> Unit,
        onError: (AlertStrings) -> Unit,
        onStart: () -> Unit,
    ) {
        val json = defaultJson()
        // Every deserialize overload leads into the String one, so decoding always goes through
        // the same JSON instance.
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
                return json.decodeFromString(EmailVerifyResponse.serializer(), content)
            }

            override fun deserialize(bytes: ByteArray): EmailVerifyResponse? {
                return deserialize(String(bytes))
            }
        }
        // Only the network call moves to the IO dispatcher, and the result handling below resumes
        // on the caller's context.
        val response = withContext(Dispatchers.IO) {
            async.awaitResult(converter)
        }

        when (response) {
            is Result.Success -> {
                val value: AlertStrings = response.value
                // Throws CancellationException if the scope was cancelled during the request, so
                // no callback or state change happens after that.
                scope.ensureActive()
                if (value.isSuccess()) {
                    // retryAction is cleared on both reported outcomes, success and onError, but
                    // not on logout.
                    viewModel.retryAction = null
                    ConnectionStatus.ensureConnected()
                    onSuccess(value)
                    return
                }

                // These error codes end the session instead of being reported
                val v = value.title
                // NOT_AUTHENTICATED logs out only while tokens are stored. Otherwise it falls through to
                // onError like any unknown title.
                if ("NOT_AUTHENTICATED" == v && PrefsStore.isLoggedIn()) {
                    viewModel.logout()
                    return
                } else if ("Internal error user not found" == v) {
                    viewModel.logout()
                    return
                }
                viewModel.retryAction = null
                onError(value)
                return
            }
            is Result.Failure -> {
                val value = response.error
                Timber.e(value)
                // Errors that are not network errors skip the connectivity checks and go straight
                // to onStart.
                if (ValidationUtils.isNetworkError(value)) {
                    if (ConnectionStatus.connected) {
                        // Runs only while the app still considers itself connected. If ping
                        // returns true, an error dialog is shown and retryAction is cleared. If it
                        // returns false, the connection is marked lost.
                        if (ping()) {
                            viewModel.showAlert(errorDialog())
                            viewModel.retryAction = null
                        } else {
                            ConnectionStatus.setConnected(false)
                        }
                        onStart()
                        return
                    }
                    // Already offline, so the flag is set to false again and retryAction is left
                    // unchanged.
                    ConnectionStatus.setConnected(false)
                    onStart()
                    return
                }
                onStart()
                return
            }
        }
    }
}
