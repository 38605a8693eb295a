package app.settings.password.validation

import androidx.lifecycle.Observer
import com.box.tv.digital.ui.tv.more.settings.new_password.NewPasswordViewModel
import app.util.update

/**
 * Updates the submit state whenever the observed input changes.
 */
class ValidationMessageObserver<T>(private val viewModel: NewPasswordViewModel): Observer<T> {
    /**
     * Ignores the emitted value and recomputes canSubmit from the whole view model.
     */
    override fun onChanged(value: T) { viewModel.canSubmit.update(NewPasswordViewModel.isFormValid(viewModel)) }
}
