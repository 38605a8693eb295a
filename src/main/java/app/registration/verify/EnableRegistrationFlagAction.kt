/*
 * Marks the registration view model's third step as valid each time it is invoked as a no-argument
 * callback.
 */
package app.registration.verify

import com.box.tv.digital.ui.registration.RegistrationViewModel
import app.util.update

class EnableRegistrationFlagAction(
    private val viewModel: RegistrationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.isThirdStepValid.update(true)
    }
}
