/*
 * Reacts to an email verification response on a TvActivateEmailViewModel. Variant 1 only sets
 * isEmailValid to true. Variant 0 sets it too, then navigates to the PIN entry screen with the
 * response code and the email the view model currently holds. Any other variant reaches throw
 * null, which throws a NullPointerException.
 */
package unnamed;

import com.box.tv.digital.data.model.EmailVerifyResponse;
import com.box.tv.digital.ui.base.BaseViewModel;
import app.tv.settings.verify.ActivateEmailDirections;
import com.box.tv.digital.ui.tv.more.settings.activate_email.TvActivateEmailViewModel;

import app.util.LiveDataExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ActivateEmailAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    /**
     * Must be a TvActivateEmailViewModel; both branches cast it without checking.
     */
    public final Object target;

    public ActivateEmailAction(int variant, Object target) {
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
            Intrinsics.checkNotNullParameter((EmailVerifyResponse) obj, "it");
            LiveDataExt.update(((TvActivateEmailViewModel) this.target).isEmailValid, Boolean.TRUE);
            return Unit.INSTANCE;
        }
        EmailVerifyResponse emailVerifyResponse = (EmailVerifyResponse) obj;
        Intrinsics.checkNotNullParameter(emailVerifyResponse, "it");
        LiveDataExt.update(((TvActivateEmailViewModel) this.target).isEmailValid, true);
        BaseViewModel viewModel = (TvActivateEmailViewModel) this.target;
        String code = emailVerifyResponse.getCode();
        // Navigation needs both the response code and the stored email; a null in either makes
        // checkNotNull throw before navigate is called.
        Intrinsics.checkNotNull(code);
        Object value = ((TvActivateEmailViewModel) this.target).email.getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "email.value!!");
        viewModel.navigate(new ActivateEmailDirections.ActionTvActivateEmailFragmentToActivateEmailPinFragment(code, (String) value));
        return Unit.INSTANCE;
    }
}
