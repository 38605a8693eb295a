package app.tv.vod.single.ui

import androidx.lifecycle.viewModelScope
import p0.errors.ErrorDispatcher
import app.network.DefaultFailureAction
import app.network.SeasonParams
import app.network.apiRequest
import app.network.checkConnection
import app.network.isNetworkError
import app.network.isSuccessful
import app.network.json
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import com.box.tv.digital.ui.tv.vod.single.VodSingleViewModel
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadVodSingleAction(
    private val viewModel: VodSingleViewModel,
    private val vodId: String
) : () -> Unit {

    override fun invoke() {
        // Resolves the lazily provided repository before the request is built.
        val repository: VodSingleRepository = viewModel.repository
        val request = apiRequest(
            "vodSingle",
            mapOf(
                "id" to vodId,
                SeasonParams.seasonFlag
            )
        )

        val onSuccess = VodSingleHandler(0, this)
        val onError = VodSingleHandler(1, this)
        val onFailure: () -> Unit = DefaultFailureAction

        viewModel.viewModelScope.launch {
            val parser = VodSingleResponseParser(json)

            // Only the request runs on IO. Handling resumes on the ViewModel scope's dispatcher.
            val result = withContext(Dispatchers.IO) {
                request.awaitResult(parser)
            }

            when (result) {
                is Result.Success -> {
                    val response = result.value
                    // Stops if the scope was cancelled while the request ran, so nothing is
                    // handled after the ViewModel is cleared.
                    ensureActive()

                    if (response.isSuccessful()) {
                        // id is cleared on success and generic errors, but left as is on both
                        // auth-error branches.
                        viewModel.id = null
                        ConnectionStatus.shared.ensureConnected()
                        onSuccess(response)
                    } else if (response.title == "NOT_AUTHENTICATED" && PrefsStore.shared.isLoggedOut()) {
                        viewModel.handleAuthError()
                    } else if (response.title == "Internal error user not found") {
                        viewModel.handleAuthError()
                    } else {
                        viewModel.id = null
                        onError(response)
                    }
                }

                is Result.Failure -> {
                    val error = result.error
                    // Every failure is dispatched before any branching.
                    ErrorDispatcher.dispatch(error)

                    // Errors that are not network errors skip all connectivity handling.
                    if (!isNetworkError(error)) {
                        onFailure()
                    } else if (!ConnectionStatus.connected) {
                        ConnectionStatus.shared.setConnected(false)
                        onFailure()
                    } else {
                        // Marked connected but the request failed, so connectivity is probed. An
                        // error is shown only if it is still reachable.
                        val connected = checkConnection()
                        if (connected) {
                            viewModel.showError(Job())
                        } else {
                            ConnectionStatus.shared.setConnected(false)
                        }
                        // Among failures, only this branch clears id.
                        viewModel.id = null
                        onFailure()
                    }
                }
            }
        }
    }
}
