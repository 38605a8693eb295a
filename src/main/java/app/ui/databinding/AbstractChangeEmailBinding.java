/*
 * Base class for the change-email screen binding. It extends ViewDataBinding, keeps typed
 * references to the two buttons and to the email field and its layout, and holds the view model
 * that a subclass assigns through setViewModel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.tv.more.settings.change_email.ChangeEmailViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractChangeEmailBinding extends ViewDataBinding {

    public final MaterialButton buttonCancel;

    public final MaterialButton buttonSubmit;

    public final TextInputEditText inputEmail;

    public final TextInputLayout layoutEmail;

    /**
     * This field is not final and starts as null; the subclass's setViewModel assigns it and then
     * asks for a rebind.
     */
    public ChangeEmailViewModel viewModel;

    /**
     * The binding component, root view and observed-field count go to ViewDataBinding. Of the
     * views passed in, only four are kept as fields; the others are accepted so that the argument
     * order matches the mapped layout.
     */
    public AbstractChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton buttonCancel
            , MaterialButton buttonSubmit
            , TextInputEditText inputEmail
            , FrameLayout frameLayout
            , Guideline guideline
            , ImageView imageView
            , Space space
            , TextInputLayout layoutEmail
            , TextView tvPersonalData
            , TextView tvSubtitle
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonSubmit = buttonSubmit;
        this.inputEmail = inputEmail;
        this.layoutEmail = layoutEmail;
    }

    public abstract void setViewModel(ChangeEmailViewModel viewModel);

}
