package app.auth.verify

import androidx.lifecycle.viewModelScope
import app.util.update
import app.prefs.PrefsStore
import com.box.tv.digital.data.model.Token
import com.box.tv.digital.ui.login.LoginViewModel
import com.github.kittinunf.fuel.httpGet
import kotlinx.coroutines.launch
import unnamed.UserNavigationHandler

class OnTokenReceived(
    @JvmField val loginViewModel: LoginViewModel,
) : (Token) -> Unit {

    override fun invoke(token: Token) {

        // Saved first, so the token is kept even if verification fails.
        PrefsStore.saveToken(token)

        // The repository must be present before the users request is built
        loginViewModel.getAuthService()

        val request = "users/".httpGet()

        // Success opens the phone step or the TV screen, an error the TV screen; finished
        // re-enables login. The unauthorized paths call none of them.
        val verifyAuthFlow = VerifyAuthFlow(
                loginViewModel,
                request,
                UserNavigationHandler(0, this),
                UserNavigationHandler(1, this),
                {
                    loginViewModel.loginEnabled.update(true)
                }
            )

        // Tied to viewModelScope, so it is cancelled when the view model is cleared.
        loginViewModel.viewModelScope.launch {
            verifyAuthFlow.run(this)
        }

    }
}
