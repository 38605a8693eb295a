/*
 * Handles the result of a password-change request on a ChangePasswordViewModel. Variant 0
 * navigates to the new-password screen; variant 1 shows the incorrect-password alert instead. Any
 * other variant throws a NullPointerException.
 */
package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.tv.more.settings.change_password.ChangePasswordViewModel;

import app.util.LiveDataExt;
import app.util.Requests;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    /**
     * Must be a ChangePasswordViewModel; it is cast on every use.
     */
    public final Object target;

    public ChangePasswordAction(int variant, Object target) {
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
            // The response body is only null-checked; this branch uses nothing from it.
            Intrinsics.checkNotNullParameter((EmptyResponse) obj, "it");
            ((ChangePasswordViewModel) this.target).showAlert(Requests.alertOf(R.string.incorrect_password_title,
                    R.string.incorrect_password_message, R.drawable.ic_alert, R.string.ok));
            // Both branches end by setting canSubmit back to true, so submission is allowed again
            // whichever callback runs.
            LiveDataExt.update(((ChangePasswordViewModel) this.target).canSubmit, Boolean.TRUE);
            return Unit.INSTANCE;
        }
        EmptyResponse emptyResponse = (EmptyResponse) obj;
        Intrinsics.checkNotNullParameter(emptyResponse, "it");
        ((ChangePasswordViewModel) this.target).navigate(R.id.newPasswordFragment);
        LiveDataExt.update(((ChangePasswordViewModel) this.target).canSubmit, true);
        return Unit.INSTANCE;
    }
}
