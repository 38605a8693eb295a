/*
 * Refreshes the session token by sending the stored refresh token, decoding the reply as Token and
 * dispatching the outcome on the TvViewModel. The work runs in viewModelScope, so clearing the
 * view model cancels it, while the network call itself runs on the IO dispatcher. Reply handling
 * follows the same rules as deviceAuth for success, NOT_AUTHENTICATED, a missing user and network
 * failures. It acts on the view model's retryAction, logout and showAlert and on the shared
 * ConnectionStatus.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.network.ping
import app.util.errorDialog
import app.util.defaultJson
import app.util.isSuccess
import timber.log.Timber
import app.model.dialog.AlertStrings
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.network.AppDispatchers
import app.ui.util.ValidationUtils
import com.box.tv.digital.data.model.Token
import com.box.tv.digital.ui.tv.TvViewModel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.fuel.httpUpload
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import unnamed.TokenAction
import java.io.InputStream
import java.io.Reader
import kotlin.reflect.typeOf

internal class RefreshTokenAction(
    @JvmField val viewModel: TvViewModel
) : () -> Unit {
    override fun invoke() {
        // The token is read once, before launching, so later changes to the stored token do not
        // affect this request.
        val refreshToken = PrefsStore.getRefreshToken()
        val request = "token".httpUpload(listOf("refresh_token" to refreshToken))
        // Both handlers are TokenAction instances that hold this action and differ only in their
        // first argument.
        val onSuccess = TokenAction(0, this)
        val onError = TokenAction(1, this)
        val onComplete = AppDispatchers
        // Each return@launch below ends this coroutine, not invoke, which has already returned by
        // then.
        viewModel.viewModelScope.launch {
            val json = defaultJson()
            val parser = object : ResponseDeserializable<Token> {
                override fun deserialize(content: String): Token =
                    json.decodeFromString(json.serializersModule.serializer(typeOf<Token>()), content) as Token

                override fun deserialize(bytes: ByteArray): Token = deserialize(String(bytes))

                override fun deserialize(reader: Reader): Token = deserialize(reader.readText())

                override fun deserialize(inputStream: InputStream): Token =
                    inputStream.bufferedReader().use { deserialize(it) }
            }
            val result = withContext(Dispatchers.IO) {
                request.awaitResult(parser)
            }

            when (result) {
                is Result.Success -> {
                    val alert: AlertStrings = result.value
                    // Cancels here if the view model was cleared during the request, before any
                    // callback or logout runs.
                    ensureActive()

                    if (alert.isSuccess()) {
                        viewModel.retryAction = null
                        ConnectionStatus.ensureConnected()
                        onSuccess(alert)
                        return@launch
                    }

                    if (alert.title == "NOT_AUTHENTICATED" && PrefsStore.isLoggedIn()) {
                        viewModel.logout()
                        return@launch
                    }

                    if (alert.title == "Internal error user not found") {
                        viewModel.logout()
                        return@launch
                    }

                    viewModel.retryAction = null
                    onError(alert)
                }
                is Result.Failure -> {
                    val err = result.error
                    Timber.e(err)
                    // Only network errors touch connectivity; other failures are just logged and
                    // end in onComplete, as every failure branch does.
                    if (ValidationUtils.isNetworkError(err)) {
                        if (ConnectionStatus.connected) {
                            val ok = ping()
                            if (ok) viewModel.showAlert(errorDialog())
                            else ConnectionStatus.setConnected(false)
                            if (ok) viewModel.retryAction = null
                            onComplete()
                        } else {
                            ConnectionStatus.setConnected(false)
                            onComplete()
                        }
                    } else {
                        onComplete()
                    }
                }
            }
        }
    }
}
