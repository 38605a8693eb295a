/*
 * Recomputes whether the first registration step is valid each time the observed birth date
 * changes; the date itself is never read.
 */
package app.registration.verify

import androidx.lifecycle.Observer
import app.util.update
import com.box.tv.digital.ui.registration.RegistrationViewModel
import java.util.Date

class BirthDateObserver(private val viewModel: RegistrationViewModel) : Observer<Date> {

    override fun onChanged(date: Date) {
        viewModel.isFirstStepValid.update(RegistrationViewModel.isFirstStepValid(viewModel))
    }
}
