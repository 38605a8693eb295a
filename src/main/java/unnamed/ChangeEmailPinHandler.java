/*
 * Handles an email-verification response for the change-email PIN screen as a one-argument
 * callback whose branch is chosen by kind. Kind 0 stores the returned code as the expected PIN,
 * then launches startTimer in the view model's scope. Kind 1 only sets countdownSeconds to 0. Both
 * branches reach the view model through the VerifyLaunchAction held in target.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import app.util.LiveDataExt;

import app.changeemail.request.StartTimerKt;
import app.changeemail.request.VerifyLaunchAction;

import com.box.tv.digital.data.model.EmailVerifyResponse;
import com.box.tv.digital.ui.tv.more.settings.change_email.pin.ChangeEmailPinViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChangeEmailPinHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    /**
     * Holds the VerifyLaunchAction whose view model each branch reads; it is cast on every call,
     * so any other type makes invoke throw ClassCastException.
     */
    public final Object target;

    @Override public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EmailVerifyResponse emailVerifyResponse1 = (EmailVerifyResponse) obj;
                Intrinsics.checkNotNullParameter(emailVerifyResponse1, "response");
                ChangeEmailPinViewModel changeEmailPinViewModel = ((VerifyLaunchAction) this.target).getViewModel();
                changeEmailPinViewModel.setExpectedPin(emailVerifyResponse1.getCode());
                // The lambda ignores its scope and passes only the view model and the continuation
                // to startTimer. The timer therefore runs as a suspending call inside
                // viewModelScope and is cancelled with the view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(changeEmailPinViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StartTimerKt.startTimer(changeEmailPinViewModel, continuation));
                return Unit.INSTANCE;
            case 1:
                EmailVerifyResponse emailVerifyResponse2 = (EmailVerifyResponse) obj;
                Intrinsics.checkNotNullParameter(emailVerifyResponse2, "it");
                // Only the countdown changes here; the expected PIN and any running timer are left
                // as they are.
                LiveDataExt.update(((VerifyLaunchAction) this.target).getViewModel().countdownSeconds, 0L);
                return Unit.INSTANCE;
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
