/*
 * Handles a recovery response for the LoginViewModel held by a LoginRecoveryAction. Variant 0
 * keeps the response in recoveryResponse and opens the new-password screen. Variant 1 hides the
 * code entry and clears the entered code. Any other variant throws a NullPointerException.
 */
package unnamed;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.RecoveryResponse;
import app.auth.verify.LoginRecoveryAction;
import com.box.tv.digital.ui.login.LoginViewModel;

import app.util.LiveDataExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RecoveryResponseAction extends Lambda<Unit> implements Function1<Object, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public RecoveryResponseAction(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object obj) {
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            RecoveryResponse recoveryResponse = (RecoveryResponse) obj;
            Intrinsics.checkNotNullParameter(recoveryResponse, "it");
            // Both updates ignore the response's contents.
            LiveDataExt.update(((LoginRecoveryAction) this.target).viewModel.isEnterCodeVisible, Boolean.valueOf(false));
            LiveDataExt.update(((LoginRecoveryAction) this.target).viewModel.code, "");
            return Unit.INSTANCE;
        }
        RecoveryResponse response = (RecoveryResponse) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        LoginViewModel viewModel = ((LoginRecoveryAction) this.target).viewModel;
        // The response is stored before navigating, so it is set when the new-password screen is
        // requested; LoginResetAction is what sets it back to null.
        viewModel.recoveryResponse = response;
        viewModel.navigate(R.id.loginNewPassFragment);
        return Unit.INSTANCE;
    }
}
