/*
 * Handles a token refresh for the TvViewModel held by a RefreshTokenAction. Variant 0 saves the
 * new token in PrefsStore and then starts RegisterDeviceAction. Variant 1 shows a generic error
 * dialog and ignores the token. Any other variant throws a NullPointerException.
 */
package unnamed;

import app.prefs.PrefsStore;
import com.box.tv.digital.data.model.Token;
import app.auth.RefreshTokenAction;
import app.auth.RegisterDeviceAction;
import com.box.tv.digital.ui.tv.TvViewModel;

import app.util.Requests;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TokenAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    /**
     * Must be a RefreshTokenAction.
     */
    public final Object target;

    public TokenAction(int variant, Object target) {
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
            Intrinsics.checkNotNullParameter((Token) obj, "it");
            ((RefreshTokenAction) this.target).viewModel.showAlert(Requests.errorDialog());
            return Unit.INSTANCE;
        }
        Token token = (Token) obj;
        Intrinsics.checkNotNullParameter(token, "it");
        // The token is saved before device registration starts, so RegisterDeviceAction is started
        // only after the stored token has been replaced.
        PrefsStore.INSTANCE.saveToken(token);
        TvViewModel viewModel = ((RefreshTokenAction) this.target).viewModel;
        viewModel.runAction(new RegisterDeviceAction(viewModel));
        return Unit.INSTANCE;
    }
}
