/*
 * Sends one request, decodes its body with EmptyResponseConverter, and turns the outcome into
 * view-model and connection side effects. The network call runs on the IO dispatcher, and
 * everything after it resumes in the caller's context. A decoded success clears retryAction, marks
 * the connection as up and calls onSuccess. Any other decoded response either logs out or clears
 * retryAction and calls onError. onComplete is called only on the Failure branch, after any
 * connectivity handling.
 */
package app.registration.verify

import app.model.dialog.AlertStrings
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.FuelError
import app.network.ping
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import timber.log.Timber

class EmptyResponseJob(
    private val viewModel: BaseViewModel,
    private val request: Request,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onError: (AlertStrings) -> Unit,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the job be passed wherever a suspend (CoroutineScope) -> Unit block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val converter = EmptyResponseConverter(defaultJson())
        val result = withContext(Dispatchers.IO) {
            request.awaitResult(converter)
        }

        when (result) {
            is Result.Success -> {
                val response = result.value as AlertStrings

                // Throws CancellationException if the scope was cancelled during the request, so
                // no callback or state change follows.
                scope.ensureActive()

                if (response.isSuccess()) {
                    viewModel.retryAction = null
                    ConnectionStatus.shared.ensureConnected()
                    onSuccess(response)
                } else {
                    // NOT_AUTHENTICATED logs out only while isLoggedIn is true; otherwise it
                    // reaches onError. Both logout paths leave pendingAction set.
                    if (response.title == "NOT_AUTHENTICATED" && PrefsStore.isLoggedIn()) {
                    viewModel.logout()
                }
                else if (response.title == "Internal error user not found") {
                    // This title logs out whether or not isLoggedIn is true.
                    viewModel.logout()
                }
                else {
                    viewModel.retryAction = null
                    onError(response)
                }
                }
            }

            is Result.Failure -> {
                val error = result.error as FuelError
                Timber.e(error)

                // Non-network errors skip straight to onComplete, leaving connection state and
                // pendingAction unchanged.
                if (ValidationUtils.isNetworkError(error)) {
                    if (ConnectionStatus.connected) {
                        // While the app believes it is online, a successful ping means the network
                        // is fine, so the failure is shown as a generic error dialog. A failed
                        // ping flips the status to disconnected and leaves retryAction as it was.
                        if (ping()) {
                            viewModel.showAlert(errorDialog())
                            // Only this path clears the pending action before completing
                            viewModel.retryAction = null
                        } else {
                            ConnectionStatus.shared.setConnected(false)
                        }
                    } else {
                        ConnectionStatus.shared.setConnected(false)
                    }
                }

                onComplete()
            }
        }
    }
}
