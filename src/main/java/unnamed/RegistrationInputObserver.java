/*
 * Validates registration input on a RegistrationViewModel as observed values change. Variant 0
 * checks an email, variant 1 a value that must equal the password, variant 2 a phone number and
 * variant 3 a confirmation code. Variant 3 can also start the registration. Other variants throw a
 * NullPointerException.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.box.tv.digital.ui.registration.RegistrationViewModel;
import app.registration.verify.SubmitRegistrationAction;
import app.ui.util.ValidationUtils;

import app.util.LiveDataExt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegistrationInputObserver implements Observer<Object> {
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
                    Intrinsics.checkNotNullExpressionValue(str, "it");
                    // A non-blank code first marks step four valid; a wrong code of four or more
                    // characters then sets it back to false below.
                    if (!StringsKt.isBlank(str)) {
                        LiveDataExt.update(((RegistrationViewModel) this.target).isFourthStepValid, Boolean.TRUE);
                    }
                    // Codes are compared only from length 4 on: "123" is left alone, while "1234"
                    // is checked against expectedCode.
                    if (str.length() > 3) {
                        if (Intrinsics.areEqual(str, ((RegistrationViewModel) this.target).expectedCode)) {
                            RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
                            LiveDataExt.update(viewModel.counter, -1L);
                            viewModel.runAction(new SubmitRegistrationAction(viewModel));
                        } else {
                            LiveDataExt.update(((RegistrationViewModel) this.target).isFourthStepValid, Boolean.FALSE);
                            LiveDataExt.update(((RegistrationViewModel) this.target).code, "");
                        }
                    }
                    return;
                }
                String str = (String) o;
                MediatorLiveData<Boolean> isPhoneValid = ((RegistrationViewModel) this.target).isThirdStepValid;
                Intrinsics.checkNotNullExpressionValue(str, "it");
                // The phone counts as valid only above 10 characters: 11 characters give true, 10
                // give false.
                LiveDataExt.update(isPhoneValid, str.length() > 10);
                return;
            }
            String str = (String) o;
            RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
            LiveDataExt.update(viewModel.isSecondStepValid, Boolean.valueOf(RegistrationViewModel.isSecondStepValid(viewModel)));
            Intrinsics.checkNotNullExpressionValue(str, "it");
            // passwordError is only ever cleared here: an empty value or a mismatch leaves it as
            // it was.
            if (str.length() > 0 && Intrinsics.areEqual(str, (String) ((RegistrationViewModel) this.target).password.getValue())) {
                LiveDataExt.update(((RegistrationViewModel) this.target).passwordError, Boolean.FALSE);
            }
            return;
        }
        String str = (String) o;
        RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
        LiveDataExt.update(viewModel.isSecondStepValid, Boolean.valueOf(RegistrationViewModel.isSecondStepValid(viewModel)));
        // emailError is likewise only cleared, on a valid email, and never set by this observer.
        if (ValidationUtils.isValidEmail(str)) {
            LiveDataExt.update(((RegistrationViewModel) this.target).emailError, Boolean.FALSE);
        }
    }
}
