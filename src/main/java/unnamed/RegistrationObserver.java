/*
 * Observer that ignores the emitted value and recomputes a step-validity flag of a
 * RegistrationViewModel from its current state. Variants 0 and 1 refresh isFirstStepValid and
 * variant 2 refreshes isSecondStepValid. Any other variant throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.box.tv.digital.ui.registration.RegistrationViewModel;

import app.util.LiveDataExt;

public final class RegistrationObserver implements Observer<Object> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public RegistrationObserver(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    throw null;
                }
                RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
                LiveDataExt.update(viewModel.isSecondStepValid, Boolean.valueOf(RegistrationViewModel.isSecondStepValid(viewModel)));
                return;
            }
            // Because the value is ignored, one instance can observe any source that feeds a step,
            // and each change re-runs the static check over the whole view model.
            RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
            LiveDataExt.update(viewModel.isFirstStepValid, Boolean.valueOf(RegistrationViewModel.isFirstStepValid(viewModel)));
            return;
        }
        RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
        LiveDataExt.update(viewModel.isFirstStepValid, Boolean.valueOf(RegistrationViewModel.isFirstStepValid(viewModel)));
    }
}
