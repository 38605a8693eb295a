/*
 * Runs the email-verify request and routes its outcome to the caller's callbacks and the view
 * model. A successful response clears the retry action and calls onSuccess, and two error titles
 * log the user out. Any other response clears the retry action and calls onFailure. Request
 * failures update the shared connection state and call onComplete. As a suspend function type, it
 * can be handed to code that runs it with a CoroutineScope.
 */
package app.tv.settings.verify

import app.model.dialog.AlertStrings
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.network.ping
import app.ui.util.ValidationUtils
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import timber.log.Timber

class VerifyEmailCoroutine(private val model: BaseViewModel, private val request: Request, private val onSuccess: (AlertStrings) -> Unit, private val onFailure: (AlertStrings) -> Unit, private val onComplete: () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = verify(scope)

    suspend fun verify(coroutineScope: CoroutineScope) {
        val converter = EmailVerifyConverter(defaultJson())
        // Only the request runs on the IO dispatcher. withContext resumes on the caller's
        // dispatcher, so the callbacks run there.
        val result = withContext(Dispatchers.IO) { EmailVerifyFetchCoroutine(request, converter).fetch() }
        when (result) {
            is Result.Success -> {
                val response = result.value
                // Throws if the caller's scope was cancelled during the request, so no callback runs
                // after cancellation.
                coroutineScope.ensureActive()
                when {
                    response.isSuccess() -> {
                        model.retryAction = null
                        ConnectionStatus.shared.ensureConnected()
                        onSuccess(response)
                    }
                    "NOT_AUTHENTICATED" == response.title && PrefsStore.isLoggedIn() -> model.logout()
                    "Internal error user not found" == response.title -> model.logout()
                    else -> {
                        model.retryAction = null
                        onFailure(response)
                    }
                }
            }
            is Result.Failure -> {
                val throwable = result.error
                Timber.e(throwable)
                when {
                    // Errors that are not network errors only call onComplete, leaving the retry
                    // action and connection state untouched.
                    !ValidationUtils.isNetworkError(throwable) -> onComplete()
                    ConnectionStatus.shared.connected -> {
                        // The connection is marked lost only if the ping fails; otherwise the
                        // pending action is cleared. In either case onComplete runs.
                        if (ping()) {
                            model.showAlert(errorDialog())
                            model.retryAction = null
                        } else {
                            ConnectionStatus.setConnected(false)
                        }
                        onComplete()
                    }
                    else -> {
                        // When the state is already offline, it is set to disconnected again
                        // before completing.
                        ConnectionStatus.setConnected(false)
                        onComplete()
                    }
                }
            }
        }
    }
}
