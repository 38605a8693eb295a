package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.PhoneVerifyResponse;
import com.box.tv.digital.ui.registration.RegistrationViewModel;

public final class PhoneVerifyHandler extends m0.m.c.k implements m0.m.b.l {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                PhoneVerifyResponse phoneVerifyResponse1 = (PhoneVerifyResponse) obj;
                m0.m.c.j.e(phoneVerifyResponse1, "it");
                ((RegistrationViewModel) this.target).navigate(R.id.pinFragment);
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.target;
                registrationViewModel.currentStep = phoneVerifyResponse1.code;
                i0.v.t.p1(registrationViewModel.isThirdStepValid, Boolean.TRUE);
                return m0.i.a;
            case 1:
                PhoneVerifyResponse phoneVerifyResponse2 = (PhoneVerifyResponse) obj;
                m0.m.c.j.e(phoneVerifyResponse2, "it");
                ((RegistrationViewModel) this.target).showMessage(phoneVerifyResponse2.error.message);
                i0.v.t.p1(((RegistrationViewModel) this.target).isThirdStepValid, Boolean.TRUE);
                return m0.i.a;
            default:
                throw null;
        }
    }

    public PhoneVerifyHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
