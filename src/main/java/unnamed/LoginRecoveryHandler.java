/*
 * Handles the answer to a password-recovery request on the LoginViewModel held in target. Kind 0
 * navigates to the login PIN fragment, sets recoverySecondary to true and starts the resend timer.
 * Kind 1 sets the same flag and shows an alert whose message depends on whether email mode is
 * active. The response is an EmptyResponse, so only which kind runs matters.
 */
package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.login.LoginViewModel;

public final class LoginRecoveryHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final kotlin.Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EmptyResponse emptyResponse1 = (EmptyResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptyResponse1, "it");
                ((LoginViewModel) this.target).navigate(R.id.loginPinFragment);
                // recoverySecondary is set to true in both branches, so on its own it does not
                // tell success from failure.
                app.util.LiveDataExt.update(((LoginViewModel) this.target).recoverySecondary, true);
                ((LoginViewModel) this.target).startResendTimer();
                return kotlin.Unit.INSTANCE;
            case 1:
                EmptyResponse emptyResponse2 = (EmptyResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptyResponse2, "it");
                // The message resource is no_reg_user_email in email mode and no_reg_user_phone
                // otherwise; the title, icon and button resources are fixed.
                app.util.LiveDataExt.update(((LoginViewModel) this.target).recoverySecondary, true);
                ((LoginViewModel) this.target).showAlert(app.util.Requests.alertOf(R.string.pass_recovery_error, ((LoginViewModel) this.target).isEmailMode() ? R.string.no_reg_user_email : R.string.no_reg_user_phone, R.drawable.ic_alert, R.string.try_again));
                return kotlin.Unit.INSTANCE;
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
