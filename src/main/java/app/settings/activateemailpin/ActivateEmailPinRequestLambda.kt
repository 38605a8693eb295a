/*
 * Sends the email PIN verification upload for ActivateEmailPinViewModel and turns the reply into
 * view model actions. invoke builds the request at once, then launches a coroutine in
 * viewModelScope that runs it on the IO dispatcher with a parser that decodes EmptyResponse
 * through defaultJson. A successful reply clears retryAction and navigates on, two error titles
 * log the user out, and any other reply clears retryAction and goes to IgnoreResponseLambda.
 * Failures are logged and, for network errors, update ConnectionStatus and may show an alert.
 */
package app.settings.activateemailpin

import androidx.lifecycle.viewModelScope
import com.box.tv.digital.R
import com.box.tv.digital.data.model.EmptyResponse
import com.box.tv.digital.ui.tv.more.settings.activate_email_pin.ActivateEmailPinViewModel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.fuel.httpUpload
import com.github.kittinunf.result.Result
import app.network.QueryParams
import app.network.ping
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import java.io.InputStream
import java.io.Reader

internal class ActivateEmailPinRequestLambda(private val viewModel: ActivateEmailPinViewModel)
  : Function0<Unit> {
  override fun invoke() {
    // The screen state has to be present before the request is sent.
    viewModel.repository.value!!

    // The form carries QueryParams.typeOne plus a secret from ValidationUtils.hash over that
    // pair's second value; the request is only built here and is not sent until awaitResult below.
    val request = "users/verify".httpUpload(listOf(QueryParams.typeOne,
    	 Pair("secret",  ValidationUtils.hash(QueryParams.typeOne.second
    	))))

    // Nothing else runs once the request has finished.
    val onFinished: () -> Unit = {}

    // The anon label lets each branch end the coroutine early with return@anon.
    viewModel.viewModelScope.launch anon@{
      val json = defaultJson()

      // Each overload turns its input into text and hands it to the String overload, so bytes and
      // streams are read as UTF-8 and all decoding uses the same defaultJson instance.
      val parser: ResponseDeserializable<EmptyResponse> = object : ResponseDeserializable<EmptyResponse> {
        override fun deserialize(reader: Reader): EmptyResponse? = deserialize(reader.readText())

        override fun deserialize(bytes: ByteArray): EmptyResponse? = deserialize(String(bytes, Charsets.UTF_8)
        	)

        override fun deserialize(inputStream: InputStream): EmptyResponse?
           = inputStream.bufferedReader(Charsets.UTF_8).use { reader -> deserialize(reader.readText()) }

        override fun deserialize(content: String): EmptyResponse? = json.decodeFromString<EmptyResponse>(
        	content)
      }

      when (val result: Result<EmptyResponse, FuelError> =
      		 withContext<Result<EmptyResponse, FuelError>>(Dispatchers.IO) dispatcher@{
        return@dispatcher request.awaitResult(parser)
      }

      ) {
        is Result.Success -> {
          val data = result.value
          // Throws if the scope was cancelled while the request was in flight, so no navigation or
          // logout runs for a cleared view model.
          ensureActive()
          when
          {
            data.isSuccess() -> {
              viewModel.retryAction = null
              ConnectionStatus.ensureConnected()
              viewModel.navigate(R.id.action_activateEmailPinFragment_to_moreFragment)
              return@anon
             }

            ("NOT_AUTHENTICATED" == data.title) && PrefsStore.isLoggedIn() -> {
              // A NOT_AUTHENTICATED title logs out only when PrefsStore reports a logged-in user;
              // otherwise the reply falls through to the else branch.
              viewModel.logout()
              return@anon
             }

           ("Internal error user not found" == data.title) -> {
              viewModel.logout()
              return@anon
             }

            else -> {
              viewModel.retryAction = null
              // IgnoreResponseLambda has an empty body, so other error replies produce no message
              // here.
              IgnoreResponseLambda(data)
              return@anon
             }
          }
         }

        is Result.Failure -> {
          val error = result.error
          Timber.e(error)
          when
          {
            // Non-network failures end here without touching retryAction or ConnectionStatus.
            !ValidationUtils.isNetworkError(error) -> {
              onFinished()
              return@anon
             }

            else -> {}
          }

          when
          {
           !ConnectionStatus.connected -> {
              ConnectionStatus.setConnected(false)
              onFinished()
              return@anon
             }

            // When connected, show the error if ping() holds and clear the pending action,
            // otherwise mark the connection lost and keep it for "try again".
            ping() -> {
              viewModel.showAlert(errorDialog())
              viewModel.retryAction = null
             }

            else -> {
              ConnectionStatus.setConnected(false)
             }
          }

          onFinished()
          return@anon
         }
      }
    }
  }
}
