/*
 * Recomputes whether the first registration step is valid each time the citizenship value changes,
 * even to null; the new value itself is not read.
 */
package app.registration.verify

import androidx.lifecycle.Observer
import app.model.ClientType
import app.util.update
import com.box.tv.digital.ui.registration.RegistrationViewModel

class CitizenshipObserver(private val viewModel: RegistrationViewModel) : Observer<ClientType?> {

    override fun onChanged(citizenship: ClientType?) {
        viewModel.isFirstStepValid.update(RegistrationViewModel.isFirstStepValid(viewModel))
    }
}
