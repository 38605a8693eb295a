/*
 * A callback that, when invoked, asks the settings view model to open the delete-account screen.
 */
package app.tv.settings

import com.box.tv.digital.R
import com.box.tv.digital.ui.tv.more.settings.SettingsViewModel

class DeleteAccountAction(private val viewModel: SettingsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.navigate(R.id.deleteAccountFragment)
    }
}
