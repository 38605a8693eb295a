package app.registration

import app.binding.updateValue
import java.util.Date

/**
 * Pushes each picked date into the owner's viewModel birthDate binding.
 */
class BirthDateListener(
    private val owner: RegistrationFragment
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        owner.viewModel.birthDate.updateValue(date)
    }
}
