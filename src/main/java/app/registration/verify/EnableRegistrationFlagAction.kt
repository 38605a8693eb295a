package app.registration.verify

import com.box.tv.digital.ui.registration.RegistrationViewModel
import i0.v.t

/**
 * Zero-argument callback that passes isThirdStepValid and true to t.p1.
 */
class EnableRegistrationFlagAction(
    private val viewModel: RegistrationViewModel
) : () -> Unit {
    override fun invoke() {
        t.p1(viewModel.isThirdStepValid, true)
    }
}
