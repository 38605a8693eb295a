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
 * Runs one phone-verify request and hands the outcome to exactly one of onSuccess, onFailure,
 * onComplete or viewModel.handleAuthError.
 */
class PhoneVerifyCoroutine(
    private val viewModel: BaseViewModel,
    private val verifyRequest: Request,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onFailure: (AlertStrings) -> Unit,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        val deferred = BindingAdapters.json()
        val deserializer = PhoneVerifyDeserializer(deferred)
        // Only the request runs on Dispatchers.IO. The result is handled back on the caller's
        // dispatcher.
        val result = withContext(Dispatchers.IO) {
            PhoneVerifyRequestBlock(verifyRequest, deserializer).invoke()
        }
        when (result) {
            is Result.Success -> {
                val response = result.value as AlertStrings
                // Throws CancellationException if the caller was cancelled while the request ran,
                // so no callback fires after cancellation.
                coroutineContext.ensureActive()
                if (BindingAdapters.hasError(response)) {
                    viewModel.pendingJob = null
                    ConnectionStatus.shared.ensureConnected()
                    onSuccess(response)
                    return
                }
                // Both conditions must hold. NOT_AUTHENTICATED while logged in falls through to
                // onFailure. Both auth-error paths return with pendingJob still set.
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
                // Non-network errors end here without clearing pendingJob or changing connection
                // state.
                if (!ValidationUtils.isNetworkError(fuelError)) {
                    onComplete()
                    return
                }
                // If already offline, the state is recorded and no retry is attempted.
                if (!ConnectionStatus.connected) {
                    ConnectionStatus.shared.setConnected(false)
                    onComplete()
                    return
                }
                // True shows an error. False marks the connection as lost.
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
