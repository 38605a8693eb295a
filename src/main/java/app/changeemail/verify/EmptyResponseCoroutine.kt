/*
 * Performs one Fuel request whose body is an EmptyResponse and turns the outcome into view-model
 * actions. The request runs on the IO dispatcher and is decoded by a JSON converter. Back on the
 * caller's context, the code chooses between onSuccess, onFailure and logout, or, after a
 * transport error, between an error dialog and marking the connection lost. Because the class is
 * itself a suspend (CoroutineScope) -> Unit, callers can pass it where a suspend block is
 * expected.
 */
package app.changeemail.verify

import app.ui.common.ConnectionStatus
import app.network.ping
import app.prefs.PrefsStore
import app.ui.util.ValidationUtils
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import com.box.tv.digital.data.model.EmptyResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.InputStream
import java.io.Reader

/**
 * Coroutine for a request answered with an EmptyResponse
 */
class EmptyResponseCoroutine(
        private val viewModel: BaseViewModel,
        private val user: Request,
        private val onSuccess: (EmptyResponse) -> Unit,
        private val onFailure: (EmptyResponse) -> Unit,
        private val onComplete: () -> Unit) : suspend (CoroutineScope) -> Unit {

    /**
     * Calling the object as a function runs execute with the same scope, so both entry points
     * behave the same way.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute(scope)

    suspend fun execute(scope: CoroutineScope) {
        val converter = VerifyResponseConverter(defaultJson())

        // Execute request
        when (val result =
            withContext(Dispatchers.IO) { VerifyExecuteCoroutine(user, converter).run() }) {
            is Result.Success -> {
                val failure = result.value
                // If the scope was cancelled during the request, this throws before any callback,
                // logout or retryAction change.
                scope.ensureActive()
                when {
                    failure.isSuccess() -> {
                        viewModel.retryAction = null
                        ConnectionStatus.ensureConnected()
                        onSuccess(failure)
                    }
                    "NOT_AUTHENTICATED" == failure.title && PrefsStore.isLoggedIn() -> {
                        viewModel.logout()
                        return
                    }
                    "Internal error user not found" == failure.title -> {
                        viewModel.logout()
                        return
                    }
                    else -> {
                        viewModel.retryAction = null
                        onFailure(failure)
                    }
                }
            }
            is Result.Failure -> {
                // Handle Failure
                val err = result.error
                Timber.e(err)
                // Only errors that isNetworkError accepts go on to the connection checks. Every
                // other error just calls onComplete.
                if (! ValidationUtils.isNetworkError(err)) {
                    onComplete()
                    return
                }
                // If the flag already reads disconnected, it is set to false again and no ping is
                // made.
                if (! ConnectionStatus.connected) {
                    ConnectionStatus.setConnected(false)
                    onComplete()
                    return
                }
                // When ping() fails, retryAction is left as it was and only the connection is
                // marked lost. onComplete runs in both cases.
                if (ping()) {
                    viewModel.showAlert(errorDialog())
                    viewModel.retryAction = null
                } else {
                    ConnectionStatus.setConnected(false)
                }
                onComplete()
            }
        }
    }

    /**
     * Deserializes the response body into an EmptyResponse
     */
    private class VerifyResponseConverter(private val responseDeferred: Json) : ResponseDeserializable<EmptyResponse> {
        override fun deserialize(bytes: ByteArray): EmptyResponse? {
            return deserialize(String(bytes))
        }
        override fun deserialize(reader: Reader): EmptyResponse? {
            return deserialize(reader.readText())
        }
        override fun deserialize(content: String): EmptyResponse? {
            // decodeFromString throws on malformed or mismatched JSON, so in practice this
            // overload does not return null.
            return responseDeferred.decodeFromString<EmptyResponse>(content)
        }
        override fun deserialize(inputStream: InputStream): EmptyResponse? {
            return inputStream.bufferedReader().use { deserialize(it) }
        }
    }

    /**
     * Verify coroutine
     */
    private class VerifyExecuteCoroutine(
            private val request: Request,
            private val converter: Deserializable<EmptyResponse>) {

        /**
         * awaitResult returns transport and decoding errors as a Failure value, so execute can
         * branch on the result instead of catching them.
         */
        suspend fun run(): Result<EmptyResponse, FuelError> {
            return request.awaitResult(converter)
        }
    }
}
