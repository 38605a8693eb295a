package unnamed;

import androidx.lifecycle.ViewModelKt;

import app.settings.activateemailpin.StartTimerCoroutine;
import app.settings.activateemailpin.VerifyEmailAction;

import com.box.tv.digital.data.model.EmailVerifyResponse;
import com.box.tv.digital.ui.tv.more.settings.activate_email_pin.ActivateEmailPinViewModel;

public final class ActivateEmailPinHandler extends m0.m.c.k implements m0.m.b.l {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                EmailVerifyResponse emailVerifyResponse1 = (EmailVerifyResponse) obj;
                m0.m.c.j.e(emailVerifyResponse1, "response");
                ActivateEmailPinViewModel activateEmailPinViewModel = ((VerifyEmailAction) this.target).viewModel;
                activateEmailPinViewModel.expectedPin = emailVerifyResponse1.code;
                m0.j.h.T(ViewModelKt.getViewModelScope(activateEmailPinViewModel), null, null, new StartTimerCoroutine(activateEmailPinViewModel, null), 3, null);
                return m0.i.a;
            case 1:
                EmailVerifyResponse emailVerifyResponse2 = (EmailVerifyResponse) obj;
                m0.m.c.j.e(emailVerifyResponse2, "it");
                i0.v.t.p1(((VerifyEmailAction) this.target).viewModel.resendCountdown, 0L);
                return m0.i.a;
            default:
                throw null;
        }
    }

    public ActivateEmailPinHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
