package app.settings.activateemailpin

import androidx.lifecycle.viewModelScope
import com.box.tv.digital.R
import com.box.tv.digital.data.model.EmptyResponse
import com.box.tv.digital.ui.tv.more.settings.activate_email_pin.ActivateEmailPinViewModel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.result.Result
import i0.v.t
import app.network.QueryParams
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.util.ValidationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import java.io.InputStream
import java.io.Reader

/**
 * Builds the users/verify query, then handles its result in viewModelScope by navigating, expiring
 * the session, retrying or dropping the reply.
 */
internal class ActivateEmailPinRequestLambda(private val viewModel: ActivateEmailPinViewModel)
  : Function0<Unit> {
  override fun invoke() {
    // The screen state has to be present before the request is sent.
    viewModel.state.value!!

    // The secret is the hash of TYPE_ONE's second value alone. The TYPE_ONE pair itself is also
    // sent as a field.
    val request = t.P0("users/verify", listOf(QueryParams.TYPE_ONE,
    	 Pair("secret",  ValidationUtils.hash(QueryParams.TYPE_ONE.second
    	))), null, 2)

    // Nothing else runs once the request has finished.
    val onFinished: () -> Unit = {}

    viewModel.viewModelScope.launch anon@{
      val json = t.G0()

      val parser: ResponseDeserializable<EmptyResponse> = object : ResponseDeserializable<EmptyResponse> {
        override fun deserialize(reader: Reader): EmptyResponse? = deserialize(reader.readText())

        override fun deserialize(bytes: ByteArray): EmptyResponse? = deserialize(String(bytes, Charsets.UTF_8)
        	)

        override fun deserialize(inputStream: InputStream): EmptyResponse?
           = inputStream.bufferedReader(Charsets.UTF_8).use { reader -> deserialize(reader.readText()) }

        override fun deserialize(content: String): EmptyResponse? = json.decodeFromString<EmptyResponse>(
        	content)
      }

      // Only the t.k call runs on the IO dispatcher. The branches below resume on the dispatcher
      // that launched the coroutine.
      when (val result: Result<EmptyResponse, FuelError> =
      		 withContext<Result<EmptyResponse, FuelError>>(Dispatchers.IO) dispatcher@{
        return@dispatcher t.k(request, parser)
      }

      ) {
        is Result.Success -> {
          val data = result.value
          // Throws if the scope was cancelled while the request ran, so a cleared view model is
          // never navigated or changed.
          ensureActive()
          when
          {
            t.a1(data) -> {
              viewModel.currentRequest = null
              ConnectionStatus.ensureConnected()
              viewModel.navigate(R.id.action_activateEmailPinFragment_to_moreFragment)
              return@anon
             }

            ("NOT_AUTHENTICATED" == data.title) && PrefsStore.AuthManager.isLoggedOut() -> {
              // NOT_AUTHENTICATED expires the session only when AuthManager reports logged out.
              // Otherwise the reply falls to the last branch. Both expiry branches leave
              // currentRequest set.
              viewModel.onSessionExpired()
              return@anon
             }

           ("Internal error user not found" == data.title) -> {
              viewModel.onSessionExpired()
              return@anon
             }

            else -> {
              viewModel.currentRequest = null
              // IgnoreResponseLambda's invoke does nothing, so other replies only clear
              // currentRequest.
              IgnoreResponseLambda(data)
              return@anon
             }
          }
         }

        is Result.Failure -> {
          val error = result.error
          p0.a.a.a(error)
          when
          {
            // Non-network failures and the offline case end without clearing currentRequest.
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

            // When connected, retry if t.n1() holds, otherwise mark the connection lost. Both
            // paths then clear currentRequest.
            t.n1() -> {
              viewModel.retry(t.d(null, 1))
             }

            else -> {
              ConnectionStatus.setConnected(false)
             }
          }

          viewModel.currentRequest = null
          onFinished()
          return@anon
         }
      }
    }
  }
}
