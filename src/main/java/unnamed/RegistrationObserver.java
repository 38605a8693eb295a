package unnamed;

import androidx.lifecycle.Observer;

import com.box.tv.digital.ui.registration.RegistrationViewModel;

import i0.v.t;

public final class RegistrationObserver<T> implements Observer {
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
                t.p1(viewModel.isSecondStepValid, Boolean.valueOf(RegistrationViewModel.isSecondStepValid(viewModel)));
                return;
            }
            RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
            t.p1(viewModel.isFirstStepValid, Boolean.valueOf(RegistrationViewModel.isFirstStepValid(viewModel)));
            return;
        }
        RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
        t.p1(viewModel.isFirstStepValid, Boolean.valueOf(RegistrationViewModel.isFirstStepValid(viewModel)));
    }
}
