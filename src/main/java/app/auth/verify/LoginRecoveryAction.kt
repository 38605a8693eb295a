/*
 * Verifies a recovery code inside the login view model's scope. The request runs on the IO
 * dispatcher and its body is decoded from JSON into a RecoveryResponse. The outcome then goes to
 * one of two callbacks, to logout, or to the shared ConnectionStatus. The view model's retryAction
 * is cleared or kept depending on the branch, and no completion callback runs on failure.
 */
package app.auth.verify

import androidx.lifecycle.viewModelScope
import app.network.ping
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import com.box.tv.digital.data.model.RecoveryResponse
import com.box.tv.digital.ui.login.LoginViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.result.Result
import java.io.InputStream
import java.io.Reader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import unnamed.RecoveryResponseAction

/**
 * Checks a recovery code (users/verify-recovery-code): the answer's reset key opens the
 * new-password step (RecoveryResponseAction 0), a refused code shows the code error (1).
 */
class LoginRecoveryAction(
    @JvmField val viewModel: LoginViewModel,
    private val request: Request,
) : () -> Unit {
    override fun invoke() {
        val onSuccess: (RecoveryResponse) -> Unit = RecoveryResponseAction(0, this)
        val onError: (RecoveryResponse) -> Unit = RecoveryResponseAction(1, this)
        viewModel.viewModelScope.launch {
            val json = defaultJson()
            // Every body form funnels into the String overload, so JSON decoding happens in one
            // place. decodeFromString throws on malformed JSON rather than returning null.
            val converter = object : ResponseDeserializable<RecoveryResponse> {
                override fun deserialize(bytes: ByteArray): RecoveryResponse? = deserialize(String(bytes))

                override fun deserialize(reader: Reader): RecoveryResponse? = deserialize(reader.readText())

                override fun deserialize(content: String): RecoveryResponse? =
                    json.decodeFromString<RecoveryResponse>(content)

                override fun deserialize(inputStream: InputStream): RecoveryResponse? =
                    inputStream.bufferedReader().use { deserialize(it) }
            }
            // Only the request and its decoding run on IO. The branches below resume on the view
            // model scope's main-thread dispatcher.
            val result = withContext(Dispatchers.IO) {
                request.awaitObjectResult(converter)
            }
            when (result) {
                is Result.Success -> {
                    val response = result.value
                    // If the view model was cleared during the request, the coroutine is cancelled
                    // and this throws, so no callback or logout runs.
                    ensureActive()
                    if (response.isSuccess()) {
                        viewModel.retryAction = null
                        ConnectionStatus.ensureConnected()
                        onSuccess(response)
                    } else if ("NOT_AUTHENTICATED" == response.title && PrefsStore.isLoggedIn()) {
                        viewModel.logout()
                    } else if ("Internal error user not found" == response.title) {
                        viewModel.logout()
                    } else {
                        viewModel.retryAction = null
                        onError(response)
                    }
                }
                is Result.Failure -> {
                    val error = result.error
                    Timber.e(error)
                    // A non-network failure is only logged: no dialog, no callback, and
                    // retryAction is left as it was.
                    if (ValidationUtils.isNetworkError(error)) {
                        if (!ConnectionStatus.connected) {
                            ConnectionStatus.setConnected(false)
                        } else {
                            // ping() counts any HTTP answer as reachable, so a reachable service
                            // gets the generic error dialog instead of the offline state.
                            if (ping()) {
                                viewModel.showAlert(errorDialog())
                            } else {
                                ConnectionStatus.setConnected(false)
                            }
                            // Kept while offline, so the no-internet dialog's "try again" re-runs it.
                            if (ConnectionStatus.connected) viewModel.retryAction = null
                        }
                    }
                }
            }
        }
    }
}
