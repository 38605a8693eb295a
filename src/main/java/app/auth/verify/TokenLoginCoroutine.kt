package app.auth.verify

import app.ui.common.ConnectionStatus
import app.core.util.ValidationUtils
import app.prefs.AuthManager
import app.model.dialog.AlertStrings
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import common.util.BindingAdapters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Runs one token-login request and routes it to exactly one of onSuccess, onFailure, onComplete or
 * viewModel.handleAuthError.
 */
class TokenLoginCoroutine(
    private val viewModel: BaseViewModel,
    private val loginRequest: Request,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onFailure: (AlertStrings) -> Unit,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        val deferred = BindingAdapters.json()
        val deserializer = TokenDeserializer(deferred)
        // The request runs on Dispatchers.IO. Branching and callbacks run back on the caller's
        // dispatcher.
        val result = withContext(Dispatchers.IO) {
            TokenRequestBlock(loginRequest, deserializer).invoke()
        }
        when (result) {
            is Result.Success -> {
                val response = result.value as AlertStrings
                // Stops with CancellationException if the caller was cancelled during the request,
                // so no callback runs.
                coroutineContext.ensureActive()
                if (BindingAdapters.hasError(response)) {
                    viewModel.pendingJob = null
                    ConnectionStatus.shared.ensureConnected()
                    onSuccess(response)
                    return
                }
                // NOT_AUTHENTICATED counts as an auth error only when logged out. Otherwise it
                // reaches onFailure. Auth-error returns leave pendingJob set.
                if ("NOT_AUTHENTICATED" == response.getTitle() && AuthManager.isLoggedOut()) {
                    viewModel.handleAuthError()
                    return
                }
                if ("Internal error user not found" == response.getTitle()) {
                    viewModel.handleAuthError()
                    return
                }
                viewModel.pendingJob = null
                onFailure(response)
            }
            is Result.Failure -> {
                val fuelError = result.error as FuelError
                p0.a.a.a(fuelError)
                // A non-network error completes without clearing pendingJob.
                if (!ValidationUtils.isNetworkError(fuelError)) {
                    onComplete()
                    return
                }
                // Already offline, so the retry wait is skipped.
                if (!ConnectionStatus.connected) {
                    ConnectionStatus.shared.setConnected(false)
                    onComplete()
                    return
                }
                // True shows an error. False records the connection as lost.
                if (BindingAdapters.awaitRetry()) {
                    viewModel.showError(BindingAdapters.createError())
                } else {
                    ConnectionStatus.shared.setConnected(false)
                }
                viewModel.pendingJob = null
                onComplete()
            }
        }
    }
}
