/*
 * Runs one load of a single VOD item inside the view model's scope. It builds a GET request for
 * the id with the season parameter, sends it and parses the reply on the IO dispatcher, then sorts
 * the outcome on the scope's own dispatcher. A decoded response leads to success, logout or error
 * from its status and title. A transport failure is sorted by whether it counts as a network error
 * and whether the service still answers a ping. retryAction is cleared on success, on plain errors
 * and when a ping succeeds; logout, non-network failures and offline cases leave it set.
 */
package app.tv.vod.single.ui

import androidx.lifecycle.viewModelScope
import timber.log.Timber
import app.network.AppDispatchers
import app.network.SeasonParams
import com.github.kittinunf.fuel.httpGet
import app.network.ping
import app.ui.util.ValidationUtils.isNetworkError
import app.util.isSuccess
import app.util.defaultJson
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import com.box.tv.digital.ui.tv.vod.single.VodSingleViewModel
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import app.util.errorDialog
import unnamed.VodSingleHandler
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadVodSingleAction(
    val viewModel: VodSingleViewModel,
    private val vodId: String
) : () -> Unit {

    override fun invoke() {
        // Resolves the lazily provided repository before the request is built.
        val repository: VodSingleRepository = viewModel.repository
        // Stored before the coroutine starts, so the view model holds the id even if the request
        // later fails.
        viewModel.vodId = vodId
        // Fuel's httpGet only builds the request here; awaitResult sends it.
        val request = "vodSingle".httpGet(
            listOf(
                "id" to vodId,
                SeasonParams.seasonFlag
            )
        )

        // Both handlers wrap this action; the first receives responses that report success, the
        // second those that report an error.
        val onSuccess = VodSingleHandler(0, this)
        val onError = VodSingleHandler(1, this)
        val onFailure: () -> Unit = AppDispatchers

        viewModel.viewModelScope.launch {
            val parser = VodSingleResponseParser(defaultJson())

            val result = withContext(Dispatchers.IO) {
                request.awaitResult(parser)
            }

            when (result) {
                is Result.Success -> {
                    val response = result.value
                    // Throws if the scope was cancelled while the request ran, so no branch below
                    // runs after the view model is cleared.
                    ensureActive()

                    if (response.isSuccess()) {
                        viewModel.retryAction = null
                        ConnectionStatus.shared.ensureConnected()
                        onSuccess(response)
                    } else if (response.title == "NOT_AUTHENTICATED" && PrefsStore.isLoggedIn()) {
                        viewModel.logout()
                    } else if (response.title == "Internal error user not found") {
                        viewModel.logout()
                    } else {
                        viewModel.retryAction = null
                        onError(response)
                    }
                }

                is Result.Failure -> {
                    val error = result.error
                    Timber.e(error)

                    // Errors not classed as network errors skip every connectivity check.
                    if (!isNetworkError(error)) {
                        onFailure()
                    } else if (!ConnectionStatus.connected) {
                        ConnectionStatus.shared.setConnected(false)
                        onFailure()
                    } else {
                        // The state still says connected, so a ping decides: if it is reachable,
                        // the request itself failed and an error dialog is shown; if not, the
                        // shared state flips to disconnected.
                        val connected = ping()
                        if (connected) {
                            viewModel.showAlert(errorDialog())
                            // Only a reachable service clears the pending action; offline, "try again" re-runs it.
                            viewModel.retryAction = null
                        } else {
                            ConnectionStatus.shared.setConnected(false)
                        }
                        onFailure()
                    }
                }
            }
        }
    }
}
