package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.box.tv.digital.ui.registration.RegistrationViewModel;
import app.registration.verify.SubmitRegistrationAction;
import com.box.tv.digital.util.validation.InputValidator;

import i0.v.t;
import m0.m.c.j;

public final class RegistrationInputObserver<T> implements Observer {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public RegistrationInputObserver(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    if (variant != 3) {
                        throw null;
                    }
                    String str = (String) o;
                    j.d(str, "it");
                    if (!m0.s.h.j(str)) {
                        t.p1(((RegistrationViewModel) this.target).isCodeCorrect, Boolean.TRUE);
                    }
                    if (str.length() > 3) {
                        if (j.a(str, ((RegistrationViewModel) this.target).expectedCode)) {
                            RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
                            t.p1(viewModel.countdown, -1L);
                            t.G1(viewModel, new SubmitRegistrationAction(viewModel));
                        } else {
                            t.p1(((RegistrationViewModel) this.target).isCodeCorrect, Boolean.FALSE);
                            t.p1(((RegistrationViewModel) this.target).code, "");
                        }
                    }
                    return;
                }
                String str = (String) o;
                MediatorLiveData isPhoneValid = ((RegistrationViewModel) this.target).isPhoneValid;
                j.d(str, "it");
                t.p1(isPhoneValid, str.length() > 10);
                return;
            }
            String str = (String) o;
            RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
            t.p1(viewModel.isSecondStepValid, Boolean.valueOf(RegistrationViewModel.isSecondStepValid(viewModel)));
            j.d(str, "it");
            if (str.length() > 0 && j.a(str, (String) ((RegistrationViewModel) this.target).password.getValue())) {
                t.p1(((RegistrationViewModel) this.target).showPasswordMismatch, Boolean.FALSE);
            }
            return;
        }
        String str = (String) o;
        RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
        t.p1(viewModel.isSecondStepValid, Boolean.valueOf(RegistrationViewModel.isSecondStepValid(viewModel)));
        if (InputValidator.isValid(str)) {
            t.p1(((RegistrationViewModel) this.target).showFieldError, Boolean.FALSE);
        }
    }
}
