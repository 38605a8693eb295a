package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.RecoveryResponse;
import app.auth.verify.LoginRecoveryAction;
import com.box.tv.digital.ui.login.LoginViewModel;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class RecoveryResponseAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public RecoveryResponseAction(int variant, Object target) {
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
            RecoveryResponse recoveryResponse = (RecoveryResponse) obj;
            j.e(recoveryResponse, "it");
            t.p1(((LoginRecoveryAction) this.target).viewModel.isLoading, Boolean.valueOf(false));
            t.p1(((LoginRecoveryAction) this.target).viewModel.errorMessage, "");
            return Unit.INSTANCE;
        }
        RecoveryResponse response = (RecoveryResponse) obj;
        j.e(response, "it");
        LoginViewModel viewModel = ((LoginRecoveryAction) this.target).viewModel;
        viewModel.recoveryResponse = response;
        viewModel.navigate(R.id.loginNewPassFragment);
        return Unit.INSTANCE;
    }
}
