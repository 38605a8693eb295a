package unnamed;

import app.prefs.PrefsStore;
import com.box.tv.digital.data.model.Token;
import app.auth.RefreshTokenAction;
import app.auth.RegisterDeviceAction;
import com.box.tv.digital.ui.tv.TvViewModel;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class TokenAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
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
            j.e((Token) obj, "it");
            ((RefreshTokenAction) this.target).viewModel.showAlert(t.d(null, 1));
            return Unit.INSTANCE;
        }
        Token token = (Token) obj;
        j.e(token, "it");
        PrefsStore.INSTANCE.saveToken(token);
        TvViewModel viewModel = ((RefreshTokenAction) this.target).viewModel;
        t.G1(viewModel, new RegisterDeviceAction(viewModel));
        return Unit.INSTANCE;
    }
}
