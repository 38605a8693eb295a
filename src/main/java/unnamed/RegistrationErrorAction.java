package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.registration.RegistrationViewModel;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class RegistrationErrorAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public RegistrationErrorAction(int variant, Object target) {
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
            j.e(emptyResponse, "it");
            ((RegistrationViewModel) this.target).showAlert(t.c(R.string.wrong_email, null,
                    R.string.email_registered, null, R.string.try_again, null, null, 106));
            t.p1(((RegistrationViewModel) this.target).isSecondStepValid, Boolean.TRUE);
            return Unit.INSTANCE;
        }
        j.e((EmptyResponse) obj, "it");
        t.p1(((RegistrationViewModel) this.target).isSecondStepValid, Boolean.TRUE);
        ((RegistrationViewModel) this.target).navigate(R.id.phoneInputFragment);
        return Unit.INSTANCE;
    }
}
