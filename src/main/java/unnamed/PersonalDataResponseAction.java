/*
 * Handles the result of a personal-data update on a PersonalDataViewModel. Variant 0 shows a
 * success alert and navigates back to settings. Variant 1 re-enables submission and shows an
 * update-error alert. Any other variant throws a NullPointerException.
 */
package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.tv.more.settings.personal_data.PersonalDataViewModel;

import app.util.LiveDataExt;
import app.util.Requests;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalDataResponseAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public PersonalDataResponseAction(int variant, Object target) {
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
            EmptyResponse emptyResponse = (EmptyResponse) obj;
            Intrinsics.checkNotNullParameter(emptyResponse, "it");
            // Only the failure path resets canSubmit to true; the success path leaves it as it was
            // while navigating away.
            LiveDataExt.update(((PersonalDataViewModel) this.target).canSubmit, Boolean.TRUE);
            ((PersonalDataViewModel) this.target).showAlert(Requests.alertOf(R.string.data_update_error_title,
                    R.string.data_update_error_message, R.drawable.ic_alert, R.string.ok));
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter((EmptyResponse) obj, "it");
        ((PersonalDataViewModel) this.target).showAlert(Requests.alertOf(R.string.personal_data,
                R.string.personal_data_success_changed, R.drawable.ic_success, R.string.ok));
        ((PersonalDataViewModel) this.target).navigate(R.id.action_personalDataFragment_to_settingsFragment);
        return Unit.INSTANCE;
    }
}
