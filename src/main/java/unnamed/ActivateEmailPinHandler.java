/*
 * Handles an email-verification response for the activate-email PIN screen as a one-argument
 * callback whose branch is chosen by kind. Kind 0 stores the returned code as the PIN the view
 * model expects, then launches StartTimerCoroutine in the view model's scope. Kind 1 only sets
 * resendCountdown to 0. Both branches reach the view model through the VerifyEmailAction held in
 * target.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import app.util.LiveDataExt;

import app.settings.activateemailpin.StartTimerCoroutine;
import app.settings.activateemailpin.VerifyEmailAction;

import com.box.tv.digital.data.model.EmailVerifyResponse;
import com.box.tv.digital.ui.tv.more.settings.activate_email_pin.ActivateEmailPinViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivateEmailPinHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    /**
     * Holds the VerifyEmailAction whose view model each branch reads; it is cast on every call, so
     * any other type makes invoke throw ClassCastException.
     */
    public final Object target;

    @Override public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EmailVerifyResponse emailVerifyResponse1 = (EmailVerifyResponse) obj;
                Intrinsics.checkNotNullParameter(emailVerifyResponse1, "response");
                ActivateEmailPinViewModel activateEmailPinViewModel = ((VerifyEmailAction) this.target).getViewModel();
                activateEmailPinViewModel.setExpectedPin(emailVerifyResponse1.getCode());
                // The timer coroutine is tied to viewModelScope, so it is cancelled with the view
                // model; setExpectedPin runs first, so the code is stored before the timer is
                // launched.
                BuildersKt.launch(ViewModelKt.getViewModelScope(activateEmailPinViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartTimerCoroutine(activateEmailPinViewModel));
                return Unit.INSTANCE;
            case 1:
                EmailVerifyResponse emailVerifyResponse2 = (EmailVerifyResponse) obj;
                Intrinsics.checkNotNullParameter(emailVerifyResponse2, "it");
                // Only the countdown changes here; the expected PIN and any running timer are left
                // as they are.
                LiveDataExt.update(((VerifyEmailAction) this.target).getViewModel().resendCountdown, 0L);
                return Unit.INSTANCE;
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
