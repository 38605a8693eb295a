/*
 * Runs an already built Fuel request for EmailVerifyResponse and passes the outcome to the
 * caller's callbacks and the given BaseViewModel. run decodes the body through defaultJson on the
 * IO dispatcher. A successful reply calls onSuccess, two error titles log out, and other replies
 * go to onError. Failures are logged, and network failures also update ConnectionStatus or show an
 * alert. onFinished is called only on failure paths, never after onSuccess, onError or logout.
 */
package app.tv.settings.changeemail

import com.box.tv.digital.data.model.EmailVerifyResponse
import com.box.tv.digital.ui.base.BaseViewModel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import app.network.ping
import app.prefs.PrefsStore
import app.ui.common.ConnectionStatus
import app.ui.util.ValidationUtils
import app.util.defaultJson
import app.util.errorDialog
import app.util.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import java.io.InputStream
import java.io.Reader
import kotlin.coroutines.coroutineContext

internal class ChangeEmailCoroutine(
  private val model: BaseViewModel,
  private val request: Request,
  private val onSuccess: (EmailVerifyResponse) -> Unit,
  private val onError: (EmailVerifyResponse) -> Unit,
  private val onFinished: Function0<Unit>
) : suspend (CoroutineScope) -> Unit {
  /**
   * Lets the object be passed as a suspend block that takes a CoroutineScope; the scope argument
   * is ignored and run uses the caller's coroutine context.
   */
  override suspend fun invoke(scope: CoroutineScope) = run()

  suspend fun run() {
    val json = defaultJson()
    // All overloads turn their input into text and delegate to the String overload, reading UTF-8
    // and decoding with one defaultJson instance.
    val parser =
        object : ResponseDeserializable<EmailVerifyResponse> {
      public override fun deserialize(reader: Reader): EmailVerifyResponse? = deserialize(reader.readText())

      public override fun deserialize(bytes: ByteArray): EmailVerifyResponse? = deserialize(String(bytes,
          Charsets.UTF_8))

      public override fun deserialize(inputstream: InputStream): EmailVerifyResponse? =
          inputstream.bufferedReader(Charsets.UTF_8).use {
        deserialize(it.readText())
      }

      public override fun deserialize(content: String): EmailVerifyResponse? = json.decodeFromString<EmailVerifyResponse>(
          content)
    }

    val result: Result<EmailVerifyResponse, FuelError> = withContext(Dispatchers.IO) {
      request.awaitResult(parser)
    }
    if (result is Result.Success) {
      val data = result.value
      // Stops here if the calling coroutine was cancelled during the request, so no callback runs
      // afterwards.
      coroutineContext.ensureActive()
      when {
        data.isSuccess() -> {
          model.retryAction = null
          ConnectionStatus.ensureConnected()
          onSuccess(data)
          return
        }

        ("NOT_AUTHENTICATED" == data.title) && PrefsStore.isLoggedIn() -> {
          // Logout for NOT_AUTHENTICATED needs a logged-in user; when PrefsStore says otherwise,
          // the reply reaches onError.
          model.logout()
          return
        }

        ("Internal error user not found" == data.title) -> {
          model.logout()
          return
        }

        else -> {
          model.retryAction = null
          onError(data)
          return
        }
      }
    } else if (result is Result.Failure) {
      val error = result.error
      Timber.e(error)
      // Non-network errors skip ConnectionStatus and leave retryAction as it was.
      if (!ValidationUtils.isNetworkError(error)) {
        onFinished()
        return
      }
      if (!ConnectionStatus.connected) {
        ConnectionStatus.setConnected(false)
        onFinished()
        return
      }
      // For an online network failure, show the error and clear the pending action, or mark the
      // connection lost and keep it for "try again", before onFinished.
      if (ping()) {
        model.showAlert(errorDialog())
        model.retryAction = null
      } else {
        ConnectionStatus.setConnected(false)
      }
      onFinished()
      return
    }
  }
}
