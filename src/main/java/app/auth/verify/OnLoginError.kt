/*
 * Handles a rejected login by setting loginEnabled back to true and showing an alert built from
 * the invalid_email_or_pass, please_enter_correct_email and try_again resources.
 */
package app.auth.verify

import app.util.alertOf
import app.util.update
import com.box.tv.digital.data.model.Token
import com.box.tv.digital.R
import com.box.tv.digital.ui.login.LoginViewModel

class OnLoginError(
    private val loginViewModel: LoginViewModel,
) : (Token) -> Unit {
    /**
     * The token argument is never read; only view model state changes.
     */
    override fun invoke(token: Token) {

        loginViewModel.loginEnabled.update(true)

        loginViewModel.showAlert(
            alertOf(R.string.invalid_email_or_pass, R.string.please_enter_correct_email,
                R.drawable.ic_alert, R.string.try_again))
    }
}
