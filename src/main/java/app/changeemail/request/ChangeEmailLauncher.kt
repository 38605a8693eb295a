package app.changeemail.request

import androidx.lifecycle.viewModelScope
import com.box.tv.digital.common.util.createSecret
import i0.v.t
import kotlinx.coroutines.launch
import m0.j.h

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
        val user = t.P0(
            "users/change-email",
            h.U(
                Pair("email", oldEmail),
                Pair("new_email", newEmail),
                Pair("secret", createSecret(oldEmail + newEmail))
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
