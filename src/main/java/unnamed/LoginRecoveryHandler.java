package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.login.LoginViewModel;

public final class LoginRecoveryHandler extends m0.m.c.k implements m0.m.b.l {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                EmptyResponse emptyResponse1 = (EmptyResponse) obj;
                m0.m.c.j.e(emptyResponse1, "it");
                ((LoginViewModel) this.target).navigate(R.id.loginPinFragment);
                i0.v.t.p1(((LoginViewModel) this.target).isLoading, true);
                return m0.i.a;
            case 1:
                EmptyResponse emptyResponse2 = (EmptyResponse) obj;
                m0.m.c.j.e(emptyResponse2, "it");
                i0.v.t.p1(((LoginViewModel) this.target).isLoading, true);
                ((LoginViewModel) this.target).showMessage(i0.v.t.a(R.string.pass_recovery_error, ((LoginViewModel) this.target).isEmailMode() ? R.string.no_reg_user_email : R.string.no_reg_user_phone, R.drawable.ic_alert, R.string.try_again));
                return m0.i.a;
            default:
                throw null;
        }
    }

    public LoginRecoveryHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
