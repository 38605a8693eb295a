/*
 * Handles the result of an account-deletion request on a DeleteAccountViewModel. Variant 0
 * navigates to the splash activity and then logs out. Variant 1 re-enables submission and shows
 * the incorrect-password alert. Any other variant throws a NullPointerException.
 */
package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.tv.more.settings.del_acc.DeleteAccountViewModel;

import app.util.LiveDataExt;
import app.util.Requests;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    /**
     * Must be a DeleteAccountViewModel.
     */
    public final Object target;

    public DeleteAccountAction(int variant, Object target) {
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
            Intrinsics.checkNotNullParameter((EmptyResponse) obj, "it");
            // canSubmit is restored only on this failing path; the success path leaves it
            // unchanged.
            LiveDataExt.update(((DeleteAccountViewModel) this.target).canSubmit, Boolean.TRUE);
            ((DeleteAccountViewModel) this.target).showAlert(Requests.alertOf(R.string.incorrect_password_title,
                    R.string.incorrect_password_message, R.drawable.ic_alert, R.string.ok));
            return Unit.INSTANCE;
        }
        EmptyResponse emptyResponse = (EmptyResponse) obj;
        // The response content is never read on either path; only its non-null check runs.
        Intrinsics.checkNotNullParameter(emptyResponse, "it");
        ((DeleteAccountViewModel) this.target).navigate(R.id.splashActivity);
        ((DeleteAccountViewModel) this.target).logout();
        return Unit.INSTANCE;
    }
}
