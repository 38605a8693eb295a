/*
 * Handles the result of verifying a new email on the change-email screen, with target being the
 * ChangeEmailViewModel. Kind 0 navigates to the PIN fragment, passing the email currently entered
 * and the code from the response. Kind 1 shows an alert built from the wrong_email and
 * email_in_use strings. Both branches set submitEnabled back to true, so submitting is possible
 * again whichever result arrives.
 */
package unnamed;

import app.tv.settings.changeemail.ChangeEmailDirections;
import app.util.LiveDataExt;
import app.util.Requests;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmailVerifyResponse;
import com.box.tv.digital.ui.tv.more.settings.change_email.ChangeEmailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeEmailVerifyHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EmailVerifyResponse emailVerifyResponse1 = (EmailVerifyResponse) obj;
                Intrinsics.checkNotNullParameter(emailVerifyResponse1, "it");
                // Submit is re-enabled before the checks below, so it is set even if one of them
                // throws.
                LiveDataExt.update(((ChangeEmailViewModel) this.target).submitEnabled, Boolean.TRUE);
                ChangeEmailViewModel changeEmailViewModel1 = (ChangeEmailViewModel) this.target;
                ChangeEmailDirections.Companion companion = ChangeEmailDirections.Companion;
                Object value = changeEmailViewModel1.email.getValue();
                // The email LiveData must hold a value here; if it is null, this check throws
                // NullPointerException and no navigation happens.
                Intrinsics.checkNotNull(value);
                Intrinsics.checkNotNullExpressionValue(value, "email.value!!");
                String email = (String) value;
                String code = emailVerifyResponse1.getCode();
                // A response with a null code also stops here before navigation, so the PIN
                // fragment is not opened without a code.
                Intrinsics.checkNotNull(code);
                if (companion == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(code, "code");
                changeEmailViewModel1.navigate(new ChangeEmailDirections.ActionToChangeEmailPinFragment(email, code));
                return Unit.INSTANCE;
            case 1:
                EmailVerifyResponse emailVerifyResponse2 = (EmailVerifyResponse) obj;
                Intrinsics.checkNotNullParameter(emailVerifyResponse2, "it");
                ChangeEmailViewModel changeEmailViewModel = (ChangeEmailViewModel) this.target;
                // The alert is built from fixed resources only; the response is checked for null
                // but its fields are not read.
                changeEmailViewModel.showAlert(Requests.alertOf(R.string.wrong_email, R.string.email_in_use, R.drawable.ic_alert, R.string.ok));
                LiveDataExt.update(((ChangeEmailViewModel) this.target).submitEnabled, Boolean.TRUE);
                return Unit.INSTANCE;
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
