/*
 * Handles a phone verification response during login on a LoginViewModel. Variant 0 stores the
 * returned code, sets recoveryType to false, re-enables submission, starts the resend timer and
 * opens the PIN screen. Variant 1 re-enables submission and shows the alert that the response's
 * type supplies. Any other variant throws a NullPointerException.
 */
package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.PhoneVerifyResponse;
import com.box.tv.digital.ui.login.LoginViewModel;

import app.util.LiveDataExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerifyLoginAction extends Lambda<Unit> implements Function1<Object, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public PhoneVerifyLoginAction(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object obj) {
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            PhoneVerifyResponse response = (PhoneVerifyResponse) obj;
            Intrinsics.checkNotNullParameter(response, "it");
            LiveDataExt.update(((LoginViewModel) this.target).submitEnabled, Boolean.TRUE);
            ((LoginViewModel) this.target).showAlert(response.getType().getAlert());
            return Unit.INSTANCE;
        }
        PhoneVerifyResponse phoneVerifyResponse = (PhoneVerifyResponse) obj;
        Intrinsics.checkNotNullParameter(phoneVerifyResponse, "response");
        LoginViewModel loginViewModel = (LoginViewModel) this.target;
        // expectedCode is set before the timer starts and before navigation, so it is already in
        // place when the PIN screen is requested.
        loginViewModel.expectedCode = phoneVerifyResponse.getCode();
        LiveDataExt.update(loginViewModel.recoveryType, false);
        LiveDataExt.update(((LoginViewModel) this.target).submitEnabled, true);
        loginViewModel.startResendTimer();
        ((LoginViewModel) this.target).navigate(R.id.loginPinFragment);
        return Unit.INSTANCE;
    }
}
