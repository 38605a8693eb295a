/*
 * A no-argument callable that, when invoked, sets the registration view model's isSecondStepValid
 * flag to true.
 */
package app.registration.verify

import app.util.update
import com.box.tv.digital.ui.registration.RegistrationViewModel

// ===========================================================
// EnableSendAgain — marks the second step as valid
// ===========================================================
class EnableSendAgain(
    private val vm: RegistrationViewModel
): Function0<Unit> {

    override fun invoke() {
        vm.isSecondStepValid.update(true)
    }
}
