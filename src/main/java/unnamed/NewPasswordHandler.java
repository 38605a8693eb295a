/*
 * Handles the answer to a new-password request on the NewPasswordViewModel held in target. Kind 0
 * shows a success alert, re-enables submitting and navigates to the settings fragment. Kind 1 only
 * re-enables submitting. Both branches set canSubmit to true, so the form is unlocked once either
 * result arrives.
 */
package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.tv.more.settings.new_password.NewPasswordViewModel;

import app.util.LiveDataExt;
import app.util.Requests;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewPasswordHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EmptyResponse emptyResponse1 = (EmptyResponse) obj;
                Intrinsics.checkNotNullParameter(emptyResponse1, "it");
                ((NewPasswordViewModel) this.target).showAlert(Requests.alertOf(R.string.password, R.string.pass_success_changed, R.drawable.ic_success, R.string.ok));
                // canSubmit is set before navigating, so it is already true even if the navigation
                // call throws.
                LiveDataExt.update(((NewPasswordViewModel) this.target).canSubmit, true);
                ((NewPasswordViewModel) this.target).navigate(R.id.action_newPasswordFragment_to_settingsFragment);
                return Unit.INSTANCE;
            case 1:
                EmptyResponse emptyResponse2 = (EmptyResponse) obj;
                Intrinsics.checkNotNullParameter(emptyResponse2, "it");
                // No alert is shown on this branch; the response is checked for null but not read.
                LiveDataExt.update(((NewPasswordViewModel) this.target).canSubmit, true);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public NewPasswordHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
