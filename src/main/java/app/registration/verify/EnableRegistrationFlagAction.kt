package app.registration.verify

import com.box.tv.digital.ui.registration.RegistrationViewModel
import app.util.update

/**
 * Zero-argument callback that sets isThirdStepValid to true.
 */
class EnableRegistrationFlagAction(
    private val viewModel: RegistrationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.isThirdStepValid.update(true)
    }
}
