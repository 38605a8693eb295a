package app.settings.password.validation

import app.model.dialog.AlertStrings
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import com.box.tv.digital.data.model.EmptyResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.result.Result
import app.network.ping
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import com.github.kittinunf.fuel.coroutines.awaitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import timber.log.Timber
import java.io.InputStream
import java.io.Reader

/**
 * Action responsible for submitting a password change request to the backend
 * and handling the server response.
 *
 * Responsibilities:
 * - Execute password change request
 * - Handle authentication and application-level errors
 * - Handle error logging and network failures
 *
 * @property viewModel View model whose state is updated from the result.
 *
 * @property request API request to execute.
 *
 * @property onSuccess Callback executed when the password change succeeds.
 * Receives the parsed response.
 *
 * @property onError Callback executed when the API returns an application-level error.
 * Receives the parsed response.
 *
 * @property onFinally Callback executed after a failed request.
 */
class PasswordChangeAction(
    private val viewModel: BaseViewModel,
    private val request: Request,
    private val onSuccess: (AlertStrings) -> Unit,
    private val onError: (AlertStrings) -> Unit,
    private val onFinally: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    /**
     * Each run ends in onSuccess, onError, a logout or onFinally. onFinally runs only on failure
     * paths.
     */
    suspend fun run(scope: CoroutineScope) {
        val deferred = defaultJson()

        // All three stream forms are read as UTF-8 text and passed to the string overload, so
        // decoding happens in one place.
        val responseHandler = object : ResponseDeserializable<EmptyResponse> {
            override fun deserialize(bytes: ByteArray): EmptyResponse? = deserialize(String(bytes, Charsets.UTF_8))
            override fun deserialize(reader: Reader): EmptyResponse? = deserialize(reader.readText())
            override fun deserialize(inputStream: InputStream): EmptyResponse? =
                inputStream.bufferedReader(Charsets.UTF_8).use { reader ->
                    deserialize(reader.readText())
                }

            // Decoding uses the format and serializers module from deferred, so the two must stay
            // paired.
            override fun deserialize(content: String): EmptyResponse? =
                deferred.decodeFromString(deferred.serializersModule.serializer<EmptyResponse>(), content)
        }

        val httpResult = withContext(Dispatchers.IO) {
            request.awaitResult(responseHandler)
        }

        // ---- SUCCESS ----
        if (httpResult is Result.Success<*>) {

            // The success value is cast to AlertStrings even though the handler declares
            // EmptyResponse. A value of any other type throws here.
            val response = httpResult.value as AlertStrings

            scope.ensureActive()

            // When t.a1 accepts the response, the error is cleared and the connection is ensured
            // before onSuccess runs.
            if (response.isSuccess()) {
                viewModel.retryAction = null
                ConnectionStatus.ensureConnected()
                onSuccess(response)
            } else {
                // NOT_AUTHENTICATED logs out only if PrefsStore also reports logged out. Otherwise
                // it falls through to onError.
                if (response.title == "NOT_AUTHENTICATED" && PrefsStore.isLoggedIn()) {
                    viewModel.logout()
                    return
                }

                // This is an exact string match, so any other wording reaches onError. Both logout
                // paths skip onError and onFinally.
                if (response.title == "Internal error user not found") {
                    viewModel.logout()
                    return
                }

                viewModel.retryAction = null
                onError(response)
            }

            return
        }

        // ---- ERROR ----
        val fuelError = (httpResult as Result.Failure<*>).error as FuelError

        // This runs before any branching, so every failure passes through it.
        Timber.e(fuelError)

        // Non-network errors skip the connection handling and only call onFinally.
        if (ValidationUtils.isNetworkError(fuelError)) {
            // When already disconnected, the t.n1 check is skipped and viewModel.error keeps its
            // value.
            if (!ConnectionStatus.connected) {
                ConnectionStatus.setConnected(false)
                onFinally()
                return
            }

            if (ping()) {
                viewModel.showAlert(errorDialog())
            // t.n1 is compiled as a suspending function taking only the continuation
                viewModel.retryAction = null
            } else {
                ConnectionStatus.setConnected(false)
            }

            onFinally()
        } else {
            onFinally()
        }
    }
}
