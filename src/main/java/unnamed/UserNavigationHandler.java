package unnamed;

import app.auth.verify.OnTokenReceived;
import app.model.RegistrationType;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.User;

public final class UserNavigationHandler extends m0.m.c.k implements m0.m.b.l {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                User user1 = (User) obj;
                m0.m.c.j.e(user1, "user");
                if (user1.registrationType == RegistrationType.EMAIL) {
                    ((OnTokenReceived) this.target).loginViewModel.navigate(R.id.loginPhoneVerifyFragment);
                } else {
                    ((OnTokenReceived) this.target).loginViewModel.navigate(R.id.tvActivityFromLogin);
                }
                return m0.i.a;
            case 1:
                User user2 = (User) obj;
                m0.m.c.j.e(user2, "it");
                ((OnTokenReceived) this.target).loginViewModel.navigate(R.id.tvActivityFromLogin);
                return m0.i.a;
            default:
                throw null;
        }
    }

    public UserNavigationHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
