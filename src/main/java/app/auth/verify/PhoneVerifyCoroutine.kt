/*
 * Runs a phone verification request on the IO dispatcher, decodes its JSON body through
 * PhoneVerifyDeserializer inside PhoneVerifyRequestBlock, and sends the outcome to the view model
 * and the three callbacks. A success response clears the pending retry, confirms the connection
 * and goes to onSuccess. Certain server titles log the user out, and other responses go to
 * onFailure. Transport failures are logged and checked for network causes, which can update
 * ConnectionStatus or show an error dialog, and every failure path ends in onComplete.
 */
package app.auth.verify

import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import app.prefs.PrefsStore
import app.model.dialog.AlertStrings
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

class PhoneVerifyCoroutine(
    private val viewModel: BaseViewModel,
    private val verifyRequest: Request,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onFailure: (AlertStrings) -> Unit,
    private val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be passed where a suspend block taking a CoroutineScope is expected; the
     * scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val deferred = defaultJson()
        val deserializer = PhoneVerifyDeserializer(deferred)
        val result = withContext(Dispatchers.IO) {
            PhoneVerifyRequestBlock(verifyRequest, deserializer).invoke()
        }
        when (result) {
            is Result.Success -> {
                val response = result.value as AlertStrings
                // Throws CancellationException if the job was cancelled while the request ran, so
                // no callback or view model change happens afterwards.
                coroutineContext.ensureActive()
                if (response.isSuccess()) {
                    viewModel.retryAction = null
                    ConnectionStatus.shared.ensureConnected()
                    onSuccess(response)
                    return
                }
                // A NOT_AUTHENTICATED title when the user is not logged in falls through to
                // onFailure.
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
                if (ConnectionStatus.connected) viewModel.retryAction = null
                onComplete()
            }
        }
    }
}
