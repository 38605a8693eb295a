package app.settings.password.validation

import androidx.lifecycle.Observer
import com.box.tv.digital.ui.tv.more.settings.new_password.NewPasswordViewModel
import app.util.update

/**
 * Updates the submit state and resets the validity flag once the input is not empty.
 */
class ErrorClearingObserver<T>(private val viewModel: NewPasswordViewModel): Observer<T> {
    /**
     * The emitted value must be a String, or the cast throws.
     */
    override fun onChanged(obj: T) {
        viewModel.canSubmit.update(NewPasswordViewModel.isFormValid(viewModel))
        // Empty input leaves isValid untouched, and only canSubmit is recomputed.
        if ((obj as String).isNotEmpty()) {
            viewModel.isValid.update(false)
        }
    }
}
