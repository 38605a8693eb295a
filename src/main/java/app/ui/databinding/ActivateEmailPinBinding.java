/*
 * Declares a data-binding class for a layout with two buttons, a text input, two ConstraintLayout
 * groups, a progress bar and several text views, and holds an optional view model. The constructor
 * passes the root view and the observed-field count to ViewDataBinding, then stores its view
 * references as final fields. A subclass must implement the view-model setter.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.tv.more.settings.activate_email_pin.ActivateEmailPinViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Being abstract, this class only holds view references; the binding work comes from a subclass
 * that implements setActivateEmailPinViewModel.
 */
public abstract class ActivateEmailPinBinding extends ViewDataBinding {
    /**
     * Each non-null view field is final, so it is set exactly once in the constructor and never
     * reassigned.
     */
    @NonNull
    public final MaterialButton activateButton;

    @NonNull
    public final MaterialButton resendButton;

    /**
     * contentGroup and progressGroup are ConstraintLayout Groups, so changing a group's visibility
     * changes every view it references at once.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final EditText pinEditText;

    @NonNull
    public final Group progressGroup;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    /**
     * Nullable, so code reading it must cope with no view model having been set yet.
     */
    @Nullable
    public ActivateEmailPinViewModel mActivateEmailPinViewModel;
    public ActivateEmailPinViewModel viewModel;

    public ActivateEmailPinBinding(
            @Nullable final Object bindingComponent,
            @NonNull final View root,
            final int localFieldCount,
            @NonNull final MaterialButton activateButton,
            @NonNull final MaterialButton resendButton,
            @NonNull final Group contentGroup,
            @NonNull final EditText pinEditText,
            @NonNull final FrameLayout pinLayout,
            @NonNull final Guideline contentGuideline,
            @NonNull final ImageView facebookImage,
            @NonNull final Group progressGroup,
            @NonNull final ProgressBar progressBar,
            @NonNull final Space space, @NonNull final MaterialTextView descriptionText,
            @NonNull final TextView emailText, @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView facebookText, @NonNull final TextView messageText) {
        // Java requires the super call first; ViewDataBinding uses localFieldCount to size its
        // table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.activateButton = activateButton;
        this.resendButton = resendButton;
        this.contentGroup = contentGroup;
        this.pinEditText = pinEditText;
        this.progressGroup = progressGroup;
        this.progressBar = progressBar;
        this.emailText = emailText;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Accepts null to clear the view model; callers pass the instance the layout should read from.
     */
    public abstract void setActivateEmailPinViewModel(
            @Nullable ActivateEmailPinViewModel activateEmailPinViewModel);
}
