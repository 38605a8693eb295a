/*
 * Handles a PhoneVerifyResponse during registration on the RegistrationViewModel held in target.
 * Kind 0 navigates to the PIN fragment, stores the returned code as expectedCode, starts the
 * countdown and sets isThirdStepValid to true. Kind 1 shows the alert that the response's type
 * supplies and also sets isThirdStepValid to true.
 */
package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.PhoneVerifyResponse;
import com.box.tv.digital.ui.registration.RegistrationViewModel;

import app.util.LiveDataExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneVerifyHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    /**
     * Holds the RegistrationViewModel; it is cast on every call, so any other type makes invoke
     * throw ClassCastException.
     */
    public final Object target;

    @Override public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PhoneVerifyResponse phoneVerifyResponse1 = (PhoneVerifyResponse) obj;
                Intrinsics.checkNotNullParameter(phoneVerifyResponse1, "it");
                ((RegistrationViewModel) this.target).navigate(R.id.pinFragment);
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.target;
                // expectedCode is assigned before startCountdown, so the code is already in place
                // when the countdown begins.
                registrationViewModel.expectedCode = phoneVerifyResponse1.getCode();
                registrationViewModel.startCountdown();
                LiveDataExt.update(registrationViewModel.isThirdStepValid, Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                PhoneVerifyResponse phoneVerifyResponse2 = (PhoneVerifyResponse) obj;
                Intrinsics.checkNotNullParameter(phoneVerifyResponse2, "it");
                ((RegistrationViewModel) this.target).showAlert(phoneVerifyResponse2.getType().getAlert());
                // isThirdStepValid returns to true on both outcomes, so the step can be submitted
                // again after an error.
                LiveDataExt.update(((RegistrationViewModel) this.target).isThirdStepValid, Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public PhoneVerifyHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
