/*
 * Declares the binding base for the change-email PIN screen. The constructor receives the layout's
 * views and keeps nine of them in public final fields. setViewModel is left to a subclass, which
 * stores mViewModel and refreshes those views.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.tv.more.settings.change_email.pin.ChangeEmailPinViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ChangeEmailPinBinding extends ViewDataBinding {

    public final MaterialButton resendButton;
    public final MaterialButton submitButton;
    public final Group inputGroup;
    public final EditText pinEditText;
    public final Group counterGroup;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final MaterialTextView messageText;
    public final TextView errorText;

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public ChangeEmailPinViewModel mViewModel;

    /**
     * frameLayout, guideline, imageView, space, tvDidNotReceive and tvSendCounterTitle are
     * accepted but not stored. The positional order here must match the order in which the
     * subclass passes its mapped views.
     */
    public ChangeEmailPinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton resendButton, MaterialButton submitButton, Group inputGroup
        , EditText pinEditText, FrameLayout frameLayout, Guideline guideline, ImageView imageView
        , Group counterGroup, ProgressBar progressBar, Space space, MaterialTextView tvDidNotReceive
        , TextView titleText, MaterialTextView tvSendAtTime, MaterialTextView tvSendCounterTitle
        , TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resendButton = resendButton;
        this.submitButton = submitButton;
        this.inputGroup = inputGroup;
        this.pinEditText = pinEditText;
        this.counterGroup = counterGroup;
        this.progressBar = progressBar;
        this.titleText = titleText;
        // The view passed as tvSendAtTime is the one exposed as messageText.
        this.messageText = tvSendAtTime;
        this.errorText = errorText;
    }

    public abstract void setViewModel(ChangeEmailPinViewModel viewModel);
}
