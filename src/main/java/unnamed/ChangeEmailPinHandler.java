package unnamed;

import androidx.lifecycle.ViewModelKt;

import app.changeemail.request.StartTimer;
import app.changeemail.request.VerifyLaunchAction;

import com.box.tv.digital.data.model.EmailVerifyResponse;
import com.box.tv.digital.ui.tv.more.settings.change_email.pin.ChangeEmailPinViewModel;

public final class ChangeEmailPinHandler extends m0.m.c.k implements m0.m.b.l {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                EmailVerifyResponse emailVerifyResponse1 = (EmailVerifyResponse) obj;
                m0.m.c.j.e(emailVerifyResponse1, "response");
                ChangeEmailPinViewModel changeEmailPinViewModel = ((VerifyLaunchAction) this.target).viewModel;
                changeEmailPinViewModel.expectedPin = emailVerifyResponse1.code;
                m0.j.h.T(ViewModelKt.getViewModelScope(changeEmailPinViewModel), null, null, new StartTimer(changeEmailPinViewModel, null), 3, null);
                return m0.i.a;
            case 1:
                EmailVerifyResponse emailVerifyResponse2 = (EmailVerifyResponse) obj;
                m0.m.c.j.e(emailVerifyResponse2, "it");
                i0.v.t.p1(((VerifyLaunchAction) this.target).viewModel.countdownSeconds, 0L);
                return m0.i.a;
            default:
                throw null;
        }
    }

    public ChangeEmailPinHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
