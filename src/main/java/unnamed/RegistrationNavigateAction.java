package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.registration.RegistrationViewModel;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class RegistrationNavigateAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public RegistrationNavigateAction(int variant, Object target) {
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
            j.e((EmptyResponse) obj, "it");
            ((RegistrationViewModel) this.target).navigate(R.id.tvActivityFromReg);
            t.p1(((RegistrationViewModel) this.target).isCategoriesValid, Boolean.TRUE);
            return Unit.INSTANCE;
        }
        EmptyResponse emptyResponse = (EmptyResponse) obj;
        j.e(emptyResponse, "it");
        ((RegistrationViewModel) this.target).navigate(R.id.tvActivityFromReg);
        t.p1(((RegistrationViewModel) this.target).isCategoriesValid, true);
        return Unit.INSTANCE;
    }
}
