/*
 * Handles an EmptyResponse for the second registration step of a RegistrationViewModel. Variant 0
 * moves to the phone input screen. Variant 1 shows an email-already-registered alert with a
 * try-again button. Any other variant throws a NullPointerException.
 */
package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.registration.RegistrationViewModel;

import app.util.LiveDataExt;
import app.util.Requests;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationErrorAction extends Lambda<Unit> implements Function1<Object, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public RegistrationErrorAction(int variant, Object target) {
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
            EmptyResponse emptyResponse = (EmptyResponse) obj;
            Intrinsics.checkNotNullParameter(emptyResponse, "it");
            ((RegistrationViewModel) this.target).showAlert(Requests.alertOf(R.string.wrong_email,
                    R.string.email_registered, R.drawable.ic_alert, R.string.try_again));
            // Both branches set isSecondStepValid to true, so the step stays submittable whichever
            // result arrives.
            LiveDataExt.update(((RegistrationViewModel) this.target).isSecondStepValid, Boolean.TRUE);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter((EmptyResponse) obj, "it");
        LiveDataExt.update(((RegistrationViewModel) this.target).isSecondStepValid, Boolean.TRUE);
        ((RegistrationViewModel) this.target).navigate(R.id.phoneInputFragment);
        return Unit.INSTANCE;
    }
}
