/*
 * Performs a token login request on the IO dispatcher, decodes the body into a Token via
 * TokenDeserializer and TokenRequestBlock, then dispatches the result. A Token whose isSuccess()
 * holds clears viewModel.retryAction, marks the connection as up and reaches onSuccess. A
 * NOT_AUTHENTICATED title while logged in, or a user-not-found title, logs out with no callback,
 * and any other Token goes to onFailure. Failed requests are logged and, for network errors, may
 * update ConnectionStatus or raise an error dialog; every failure path finishes with onComplete,
 * which the Success branch never calls.
 */
package app.auth.verify

import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import app.prefs.PrefsStore
import app.model.dialog.AlertStrings
import com.box.tv.digital.data.model.Token
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import app.network.ping
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import timber.log.Timber

class TokenLoginCoroutine(
    private val viewModel: BaseViewModel,
    private val loginRequest: Request,
    private val onSuccess: (Token) -> Unit,
    private val onFailure: (Token) -> Unit,
    private val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val deferred = defaultJson()
        val deserializer = TokenDeserializer(deferred)
        // The request runs on Dispatchers.IO and the rest of run resumes on the caller's context,
        // so the callbacks execute there.
        val result = withContext(Dispatchers.IO) {
            TokenRequestBlock(loginRequest, deserializer).invoke()
        }
        when (result) {
            is Result.Success -> {
                val response = result.value
                // Stops here with CancellationException if the job was cancelled during the
                // request.
                coroutineContext.ensureActive()
                if (response.isSuccess()) {
                    viewModel.retryAction = null
                    ConnectionStatus.shared.ensureConnected()
                    onSuccess(response)
                    return
                }
                if ("NOT_AUTHENTICATED" == response.title && PrefsStore.isLoggedIn()) {
                    viewModel.logout()
                    return
                }
                if ("Internal error user not found" == response.title) {
                    viewModel.logout()
                    return
                }
                viewModel.retryAction = null
                onFailure(response)
            }
            is Result.Failure -> {
                val fuelError = result.error as FuelError
                Timber.e(fuelError)
                if (!ValidationUtils.isNetworkError(fuelError)) {
                    onComplete()
                    return
                }
                if (!ConnectionStatus.connected) {
                    ConnectionStatus.shared.setConnected(false)
                    onComplete()
                    return
                }
                if (ping()) {
                    viewModel.showAlert(errorDialog())
                } else {
                    ConnectionStatus.shared.setConnected(false)
                }
                // retryAction is kept whenever ConnectionStatus.connected reads false at this
                // point.
                if (ConnectionStatus.connected) viewModel.retryAction = null
                onComplete()
            }
        }
    }
}
