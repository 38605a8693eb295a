package unnamed;

import com.box.tv.digital.data.model.PhoneVerifyResponse;
import com.box.tv.digital.ui.login.LoginViewModel;
import app.auth.verify.PhoneRecoveryLauncher;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class PhoneVerifyAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public PhoneVerifyAction(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            PhoneVerifyResponse phoneVerifyResponse = (PhoneVerifyResponse) obj;
            j.e(phoneVerifyResponse, "it");
            t.p1(((PhoneRecoveryLauncher) this.target).viewModel.countdown, 0L);
            return Unit.INSTANCE;
        }
        PhoneVerifyResponse response = (PhoneVerifyResponse) obj;
        j.e(response, "response");
        LoginViewModel viewModel = ((PhoneRecoveryLauncher) this.target).viewModel;
        viewModel.verifyToken = response.verifyToken;
        LoginViewModel.startResendTimer(viewModel);
        return Unit.INSTANCE;
    }
}
