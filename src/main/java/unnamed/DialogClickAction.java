/*
 * Click listener for an alert dialog built from an AlertData. Variant 0 runs the positive-button
 * callback and variant 1 the negative one, each only when it is non-null, so a missing callback
 * makes the click do nothing here. The dialog and button index passed to onClick are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import app.model.dialog.AlertData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickAction implements DialogInterface.OnClickListener {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public DialogClickAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            Function0<Unit> negativeButtonClick = ((AlertData) this.target).getNegativeButtonClick();
            if (negativeButtonClick != null) {
                negativeButtonClick.invoke();
            }
            return;
        }
        Function0<Unit> positiveButtonClick = ((AlertData) this.target).getPositiveButtonClick();
        if (positiveButtonClick != null) {
            positiveButtonClick.invoke();
        }
    }
}
