package unnamed;

import app.tv.settings.changeemail.ChangeEmailDirections;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmailVerifyResponse;
import com.box.tv.digital.ui.tv.more.settings.change_email.ChangeEmailViewModel;

public final class ChangeEmailVerifyHandler extends m0.m.c.k implements m0.m.b.l {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                EmailVerifyResponse emailVerifyResponse1 = (EmailVerifyResponse) obj;
                m0.m.c.j.e(emailVerifyResponse1, "it");
                i0.v.t.p1(((ChangeEmailViewModel) this.target).submitEnabled, Boolean.TRUE);
                ChangeEmailViewModel changeEmailViewModel1 = (ChangeEmailViewModel) this.target;
                ChangeEmailDirections.Companion companion = ChangeEmailDirections.Companion;
                Object value = changeEmailViewModel1.email.getValue();
                m0.m.c.j.c(value);
                m0.m.c.j.d(value, "email.value!!");
                String email = (String) value;
                String code = emailVerifyResponse1.code;
                m0.m.c.j.c(code);
                if (companion == null) {
                    throw null;
                }
                m0.m.c.j.e(email, "email");
                m0.m.c.j.e(code, "code");
                changeEmailViewModel1.navigateTo(new ChangeEmailDirections.ActionToChangeEmailPin(email, code));
                return m0.i.a;
            case 1:
                EmailVerifyResponse emailVerifyResponse2 = (EmailVerifyResponse) obj;
                m0.m.c.j.e(emailVerifyResponse2, "it");
                ChangeEmailViewModel changeEmailViewModel = (ChangeEmailViewModel) this.target;
                changeEmailViewModel.showMessage(i0.v.t.b(R.string.wrong_email, R.string.email_in_use, null, null, 12));
                i0.v.t.p1(((ChangeEmailViewModel) this.target).submitEnabled, Boolean.TRUE);
                return m0.i.a;
            default:
                throw null;
        }
    }

    public ChangeEmailVerifyHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
