/*
 * Handles an EmptyResponse for a RegistrationViewModel. Both variants do the same thing: they
 * navigate to the TV activity and set isCategoriesValid to true, since Boolean.TRUE and an
 * autoboxed true are the same value. Any other variant throws a NullPointerException.
 */
package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.registration.RegistrationViewModel;

import app.util.LiveDataExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationNavigateAction extends Lambda<Unit> implements Function1<Object, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    /**
     * Must be a RegistrationViewModel.
     */
    public final Object target;

    public RegistrationNavigateAction(int variant, Object target) {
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
            // The response body itself is never read.
            Intrinsics.checkNotNullParameter((EmptyResponse) obj, "it");
            ((RegistrationViewModel) this.target).navigate(R.id.tvActivityFromReg);
            // In both branches the flag is set after navigation is requested.
            LiveDataExt.update(((RegistrationViewModel) this.target).isCategoriesValid, Boolean.TRUE);
            return Unit.INSTANCE;
        }
        EmptyResponse emptyResponse = (EmptyResponse) obj;
        Intrinsics.checkNotNullParameter(emptyResponse, "it");
        ((RegistrationViewModel) this.target).navigate(R.id.tvActivityFromReg);
        LiveDataExt.update(((RegistrationViewModel) this.target).isCategoriesValid, true);
        return Unit.INSTANCE;
    }
}
