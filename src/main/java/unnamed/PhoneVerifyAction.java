/*
 * Handles a phone verification response for the LoginViewModel of a PhoneRecoveryLauncher. Variant
 * 0 stores the response's code as expectedCode and then starts the resend timer; variant 1 only
 * sets the timer to 0. Any other variant throws a NullPointerException.
 */
package unnamed;

import com.box.tv.digital.data.model.PhoneVerifyResponse;
import com.box.tv.digital.ui.login.LoginViewModel;
import app.auth.verify.PhoneRecoveryLauncher;

import app.util.LiveDataExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerifyAction extends Lambda<Unit> implements Function1<Object, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public PhoneVerifyAction(int variant, Object target) {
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
            PhoneVerifyResponse phoneVerifyResponse = (PhoneVerifyResponse) obj;
            Intrinsics.checkNotNullParameter(phoneVerifyResponse, "it");
            // The response content is ignored; only the timer is reset.
            LiveDataExt.update(((PhoneRecoveryLauncher) this.target).getViewModel().timer, 0L);
            return Unit.INSTANCE;
        }
        PhoneVerifyResponse response = (PhoneVerifyResponse) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        LoginViewModel viewModel = ((PhoneRecoveryLauncher) this.target).getViewModel();
        // The code is stored unchecked, replacing any code from an earlier request, before the
        // timer starts.
        viewModel.expectedCode = response.getCode();
        viewModel.startResendTimer();
        return Unit.INSTANCE;
    }
}
