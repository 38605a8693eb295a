package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.tv.more.settings.new_password.NewPasswordViewModel;

public final class NewPasswordHandler extends m0.m.c.k implements m0.m.b.l {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                EmptyResponse emptyResponse1 = (EmptyResponse) obj;
                m0.m.c.j.e(emptyResponse1, "it");
                ((NewPasswordViewModel) this.target).showMessage(i0.v.t.a(R.string.password, R.string.pass_success_changed, R.drawable.ic_success, R.string.ok));
                i0.v.t.p1(((NewPasswordViewModel) this.target).canSubmit, true);
                ((NewPasswordViewModel) this.target).navigate(R.id.action_newPasswordFragment_to_settingsFragment);
                return m0.i.a;
            case 1:
                EmptyResponse emptyResponse2 = (EmptyResponse) obj;
                m0.m.c.j.e(emptyResponse2, "it");
                i0.v.t.p1(((NewPasswordViewModel) this.target).canSubmit, true);
                return m0.i.a;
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
