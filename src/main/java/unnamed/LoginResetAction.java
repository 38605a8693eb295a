package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.login.LoginViewModel;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class LoginResetAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public LoginResetAction(int variant, Object target) {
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
            j.e((EmptyResponse) obj, "it");
            t.p1(((LoginViewModel) this.target).loading, Boolean.TRUE);
            return Unit.INSTANCE;
        }
        EmptyResponse emptyResponse = (EmptyResponse) obj;
        j.e(emptyResponse, "it");
        t.p1(((LoginViewModel) this.target).loading, true);
        LoginViewModel loginViewModel = (LoginViewModel) this.target;
        loginViewModel.recoveryResponse = null;
        loginViewModel.rememberMe = false;
        loginViewModel.verifyToken = "a";
        t.p1(loginViewModel.username, "");
        t.p1(loginViewModel.password, "");
        t.p1(loginViewModel.confirmPassword, "");
        t.p1(loginViewModel.phone, "");
        t.p1(loginViewModel.code, "");
        t.p1(loginViewModel.birthDate, "");
        t.p1(loginViewModel.errorMessage, "");
        ((LoginViewModel) this.target).navigate(R.id.action_loginNewPassFragment_to_loginFragment);
        return Unit.INSTANCE;
    }
}
