/*
 * Saves the received token in PrefsStore, then navigates the action's view model to the
 * registration congrats screen.
 */
package app.registration.verify

import app.prefs.PrefsStore
import com.box.tv.digital.R
import com.box.tv.digital.data.model.Token

class TokenSuccessHandler(private val action: SubmitRegistrationAction) : (Token) -> Unit {

    override fun invoke(token: Token) {
        PrefsStore.saveToken(token)
        action.viewModel.navigate(R.id.registrationCongratsFragment)
    }
}
