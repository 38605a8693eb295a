/*
 * Finishes a password recovery on a LoginViewModel. Variant 1 only re-enables the button. Variant
 * 0 re-enables it, drops the stored recovery response, leaves recovery mode and resets the
 * expected code. It then blanks the email, password, repeat-password, phone, code and
 * recovery-password fields and navigates back to the login screen. Other variants throw a
 * NullPointerException.
 */
package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import app.model.dialog.AlertStrings;
import com.box.tv.digital.ui.login.LoginViewModel;

import app.util.LiveDataExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResetAction extends Lambda<Unit> implements Function1<Object, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public LoginResetAction(int variant, Object target) {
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
            Intrinsics.checkNotNullParameter((AlertStrings) obj, "it");
            LiveDataExt.update(((LoginViewModel) this.target).buttonEnabled, Boolean.TRUE);
            return Unit.INSTANCE;
        }
        AlertStrings response = (AlertStrings) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        LiveDataExt.update(((LoginViewModel) this.target).buttonEnabled, true);
        LoginViewModel loginViewModel = (LoginViewModel) this.target;
        // Clearing recoveryResponse and recoveryMode here undoes the state that
        // RecoveryResponseAction sets when a recovery response arrives.
        loginViewModel.recoveryResponse = null;
        loginViewModel.recoveryMode = false;
        // expectedCode is overwritten with a fixed literal, discarding the code stored by the
        // previous verification.
        loginViewModel.expectedCode = "a";
        LiveDataExt.update(loginViewModel.email, "");
        LiveDataExt.update(loginViewModel.password, "");
        LiveDataExt.update(loginViewModel.repeatPassword, "");
        LiveDataExt.update(loginViewModel.phone, "");
        LiveDataExt.update(loginViewModel.code, "");
        LiveDataExt.update(loginViewModel.recoveryPassword, "");
        ((LoginViewModel) this.target).navigate(R.id.action_loginNewPassFragment_to_loginFragment);
        return Unit.INSTANCE;
    }
}
