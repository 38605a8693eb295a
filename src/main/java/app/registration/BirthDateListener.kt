/*
 * Passes each Date it receives to update on the owning fragment's view model birthDate.
 */
package app.registration

import app.util.update
import com.box.tv.digital.ui.registration.name.RegistrationNameFragment
import java.util.Date

class BirthDateListener(
    private val owner: RegistrationNameFragment
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        owner.viewModel.birthDate.update(date)
    }
}
