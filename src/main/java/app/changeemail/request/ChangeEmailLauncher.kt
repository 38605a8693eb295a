package app.changeemail.request

import androidx.lifecycle.viewModelScope
import app.ui.util.ValidationUtils
import com.box.tv.digital.ui.tv.more.settings.change_email.pin.ChangeEmailPinViewModel
import com.github.kittinunf.fuel.httpUpload
import kotlinx.coroutines.launch

/**
 * Sends the change email request
 */
class ChangeEmailLauncher(val viewModel: ChangeEmailPinViewModel) : () -> Unit {
    /**
     * Throws NullPointerException when repository holds no value, so no request is built or sent.
     */
    override fun invoke() {
        val request = viewModel.repository.value
        val oldEmail = viewModel.userEmail
        val newEmail = viewModel.destination
        // The repository has to be available before the request is built
        request!!

        // The secret is derived from both addresses
        val user = "users/change-email".httpUpload(
            listOf(
                Pair("email", oldEmail),
                Pair("new_email", newEmail),
                Pair("secret", ValidationUtils.hash(oldEmail + newEmail))
            )
        )

        // Start request
        viewModel.viewModelScope.launch {
            // onFailure ignores the reply and onComplete does nothing, so only a success or a
            // logout gives feedback.
            ChangeEmailCoroutine(
                viewModel,
                user,
                ChangeEmailSuccessHandler(this@ChangeEmailLauncher),
                ChangeEmailIgnoreHandler,
                { }
            ).execute(this)
        }
    }
}
