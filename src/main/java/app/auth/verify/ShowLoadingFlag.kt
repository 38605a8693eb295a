/*
 * Takes no arguments and only sets loginEnabled to true on the given view model.
 */
package app.auth.verify

import app.util.update
import com.box.tv.digital.ui.login.LoginViewModel

class ShowLoadingFlag(
    private val loginViewModel: LoginViewModel
)  : ()-> Unit {

    override fun invoke() {

        loginViewModel.loginEnabled.update(true)
    }
}
