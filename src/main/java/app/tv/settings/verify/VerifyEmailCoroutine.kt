package app.tv.settings.verify

import p0.errors.ErrorDispatcher
import app.model.dialog.AlertStrings
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.validation.ValidationUtils
import app.util.awaitRetry
import app.util.createResponseDeferred
import app.util.isSuccessAlert
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Success and failure replies call onSuccess or onFailure. Request errors call only onComplete.
 */
class VerifyEmailCoroutine(private val model: BaseViewModel, private val request: Request, private val onSuccess: (AlertStrings) -> Unit, private val onFailure: (AlertStrings) -> Unit, private val onComplete: () -> Unit) {

    suspend fun verify(coroutineScope: CoroutineScope) {
        val converter = EmailVerifyConverter(createResponseDeferred())
        // The fetch and parse run on IO, and the result is handled back on the caller's context.
        val result = withContext(Dispatchers.IO) { EmailVerifyFetchCoroutine(request, converter).fetch() }
        when (result) {
            is Result.Success -> {
                val response = result.value
                // The caller's scope is cancelled on any parsed reply, before the callbacks run,
                // so later suspension in that scope throws cancellation.
                coroutineScope.cancel()
                when {
                    response.isSuccessAlert -> {
                        model.alert = null
                        ConnectionStatus.shared.ensureConnected()
                        onSuccess(response)
                    }
                    "NOT_AUTHENTICATED" == response.title && PrefsStore.shared.isLoggedOut -> model.logout()
                    "Internal error user not found" == response.title -> model.logout()
                    else -> {
                        model.alert = null
                        onFailure(response)
                    }
                }
            }
            is Result.Failure -> {
                val throwable = result.error
                ErrorDispatcher.dispatch(throwable)
                when {
                    // Errors that are not network errors finish without a retry or any change to
                    // connection state.
                    !ValidationUtils.isNetworkError(throwable) -> onComplete()
                    ConnectionStatus.shared.connected -> {
                        // The connection is marked lost only if the retry fails. In either case
                        // the alert is cleared and onComplete runs.
                        if (awaitRetry()) {
                            model.showAlert(Job())
                        } else {
                            ConnectionStatus.shared.connected = false
                        }
                        model.alert = null
                        onComplete()
                    }
                    else -> {
                        ConnectionStatus.shared.connected = false
                        onComplete()
                    }
                }
            }
        }
    }
}
