/*
 * Chooses where login goes once a User is available, using the LoginViewModel reached through the
 * OnTokenReceived held in target. Kind 0 sends users registered by email to the phone-verify
 * fragment and everyone else to the TV activity. Kind 1 goes to the TV activity for every user.
 */
package unnamed;

import app.auth.verify.OnTokenReceived;
import app.model.RegistrationType;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.User;

public final class UserNavigationHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final kotlin.Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                User user1 = (User) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user1, "user");
                // Only RegistrationType.EMAIL is compared; any other value, including null, takes
                // the else branch.
                if (user1.registrationType == RegistrationType.EMAIL) {
                    ((OnTokenReceived) this.target).loginViewModel.navigate(R.id.loginPhoneVerifyFragment);
                } else {
                    ((OnTokenReceived) this.target).loginViewModel.navigate(R.id.tvActivityFromLogin);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                User user2 = (User) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user2, "it");
                ((OnTokenReceived) this.target).loginViewModel.navigate(R.id.tvActivityFromLogin);
                return kotlin.Unit.INSTANCE;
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
