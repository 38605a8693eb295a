package app.auth.verify

import androidx.lifecycle.viewModelScope
import app.ext.publish
import app.prefs.PrefsStore
import com.box.tv.digital.data.model.Token
import com.box.tv.digital.ui.login.LoginViewModel
import com.github.kittinunf.fuel.httpGet
import kotlinx.coroutines.launch

class OnTokenReceived(
    private val loginViewModel: LoginViewModel,
) : (Token) -> Unit {

    override fun invoke(token: Token) {

        // Saved first, so the token is kept even if verification fails.
        PrefsStore.saveToken(token)

        // The repository must be present before the users request is built
        loginViewModel.repository!!

        val request = "users/".httpGet()

        // Success, error and finished all re-enable login; the unauthorized paths call none of
        // them.
        val verifyAuthFlow = VerifyAuthFlow(
                loginViewModel,
                request,
                {
                    loginViewModel.loginEnabled.publish(true)
                },
                {
                    loginViewModel.loginEnabled.publish(true)
                },
                {
                    loginViewModel.loginEnabled.publish(true)
                }
            )

        // Tied to viewModelScope, so it is cancelled when the view model is cleared.
        loginViewModel.viewModelScope.launch {
            verifyAuthFlow.run(this)
        }

    }
}
