package unnamed;

import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.login.LoginViewModel;
import app.auth.verify.RecoverAccountLauncher;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class LoginClearAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public LoginClearAction(int variant, Object target) {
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
            t.p1(((RecoverAccountLauncher) this.target).viewModel.countdown, 0L);
            return Unit.INSTANCE;
        }
        EmptyResponse emptyResponse = (EmptyResponse) obj;
        j.e(emptyResponse, "it");
        LoginViewModel.startResendTimer(((RecoverAccountLauncher) this.target).viewModel);
        return Unit.INSTANCE;
    }
}
