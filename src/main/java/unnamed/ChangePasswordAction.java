package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.tv.more.settings.change_password.ChangePasswordViewModel;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class ChangePasswordAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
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
            j.e((EmptyResponse) obj, "it");
            ((ChangePasswordViewModel) this.target).showAlert(t.b(R.string.incorrect_password_title,
                    R.string.incorrect_password_message, null, null, 12));
            t.p1(((ChangePasswordViewModel) this.target).canSubmit, Boolean.TRUE);
            return Unit.INSTANCE;
        }
        EmptyResponse emptyResponse = (EmptyResponse) obj;
        j.e(emptyResponse, "it");
        ((ChangePasswordViewModel) this.target).navigate(R.id.newPasswordFragment);
        t.p1(((ChangePasswordViewModel) this.target).canSubmit, true);
        return Unit.INSTANCE;
    }
}
