package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.EmptyResponse;
import com.box.tv.digital.ui.tv.more.settings.personal_data.PersonalDataViewModel;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class PersonalDataResponseAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public PersonalDataResponseAction(int variant, Object target) {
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
            t.p1(((PersonalDataViewModel) this.target).canSubmit, Boolean.TRUE);
            ((PersonalDataViewModel) this.target).showAlert(t.b(R.string.data_update_error_title,
                    R.string.data_update_error_message, null, null, 12));
            return Unit.INSTANCE;
        }
        j.e((EmptyResponse) obj, "it");
        ((PersonalDataViewModel) this.target).showAlert(t.a(R.string.personal_data,
                R.string.personal_data_success_changed, R.drawable.ic_success, R.string.ok));
        ((PersonalDataViewModel) this.target).navigate(R.id.action_personalDataFragment_to_settingsFragment);
        return Unit.INSTANCE;
    }
}
