package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.PhoneVerifyResponse;
import com.box.tv.digital.ui.login.LoginViewModel;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class PhoneVerifyLoginAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public PhoneVerifyLoginAction(int variant, Object target) {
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
            PhoneVerifyResponse response = (PhoneVerifyResponse) obj;
            j.e(response, "it");
            t.p1(((LoginViewModel) this.target).isPhoneVerifyVisible, Boolean.TRUE);
            ((LoginViewModel) this.target).showAlert(response.error.alert);
            return Unit.INSTANCE;
        }
        PhoneVerifyResponse phoneVerifyResponse = (PhoneVerifyResponse) obj;
        j.e(phoneVerifyResponse, "response");
        LoginViewModel loginViewModel = (LoginViewModel) this.target;
        loginViewModel.verifyToken = phoneVerifyResponse.verifyToken;
        t.p1(loginViewModel.isPhoneStep, false);
        t.p1(((LoginViewModel) this.target).isPhoneVerifyVisible, true);
        ((LoginViewModel) this.target).navigate(R.id.loginPinFragment);
        return Unit.INSTANCE;
    }
}
