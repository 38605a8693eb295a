package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.tv.more.settings.del_acc.DeleteAccountViewModel;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class DeleteAccountAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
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
            j.e((EmptyResponse) obj, "it");
            t.p1(((DeleteAccountViewModel) this.target).canSubmit, Boolean.TRUE);
            ((DeleteAccountViewModel) this.target).showAlert(t.b(R.string.incorrect_password_title,
                    R.string.incorrect_password_message, null, null, 12));
            return Unit.INSTANCE;
        }
        EmptyResponse emptyResponse = (EmptyResponse) obj;
        j.e(emptyResponse, "it");
        ((DeleteAccountViewModel) this.target).navigate(R.id.splashActivity);
        ((DeleteAccountViewModel) this.target).clearSession();
        return Unit.INSTANCE;
    }
}
