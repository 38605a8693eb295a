/*
 * Handles an EmptyResponse for the LoginViewModel that a ForgotAccountLauncher exposes. Variant 0
 * starts the view model's resend timer; variant 1 sets the timer to 0 instead of starting it. The
 * response is only null-checked in both branches, and any other variant throws a
 * NullPointerException.
 */
package unnamed;

import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.login.LoginViewModel;
import app.auth.verify.ForgotAccountLauncher;

import app.util.LiveDataExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClearAction extends Lambda<Unit> implements Function1<Object, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    /**
     * Must be a ForgotAccountLauncher; its view model is fetched again on each call.
     */
    public final Object target;

    public LoginClearAction(int variant, Object target) {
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
            Intrinsics.checkNotNullParameter((EmptyResponse) obj, "it");
            LiveDataExt.update(((ForgotAccountLauncher) this.target).getViewModel().timer, 0L);
            return Unit.INSTANCE;
        }
        EmptyResponse emptyResponse = (EmptyResponse) obj;
        Intrinsics.checkNotNullParameter(emptyResponse, "it");
        ((ForgotAccountLauncher) this.target).getViewModel().startResendTimer();
        return Unit.INSTANCE;
    }
}
