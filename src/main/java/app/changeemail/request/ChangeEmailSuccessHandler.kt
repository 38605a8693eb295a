/*
 * Called with the decoded response after the change-email request succeeds. It ignores that
 * response, shows a success alert on the launcher's view model and then navigates with the action
 * that leads to the settings fragment.
 */
package app.changeemail.request

import com.box.tv.digital.R
import com.box.tv.digital.data.model.EmptyResponse
import app.util.alertOf

/**
 * Success callback for change email API request
 */
class ChangeEmailSuccessHandler(private val launcher: ChangeEmailLauncher) : (EmptyResponse) -> Unit {

    override fun invoke(p1: EmptyResponse) {
        val actionBuilder = launcher.viewModel
        actionBuilder.showAlert(alertOf(R.string.change_email,
                R.string.email_success_changed,
                R.drawable.ic_success,
                R.string.ok))
        // Navigate to settings page
        actionBuilder.navigate(R.id.action_changeEmailPinFragment_to_settingsFragment)
    }
}
