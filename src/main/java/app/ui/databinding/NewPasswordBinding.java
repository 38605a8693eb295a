/*
 * Declares the base binding for the new-password screen. It holds the primary and secondary
 * buttons, four password-rule checkboxes, the password input layout and the NewPasswordViewModel
 * variable, and leaves assigning that variable to a subclass.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.tv.more.settings.new_password.NewPasswordViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NewPasswordBinding extends ViewDataBinding
{
    public final MaterialButton primaryButton;
    public final MaterialCheckBox digitCheckBox;
    public final MaterialCheckBox lowerCaseCheckBox;
    public final TextInputLayout passwordLayout;
    public final MaterialButton secondaryButton;
    public final MaterialCheckBox specialCheckBox;
    public final MaterialCheckBox upperCaseCheckBox;
    /**
     * Holds null until a subclass assigns it through setViewModel.
     */
    public NewPasswordViewModel viewModel;

    /**
     * Arguments are positional, so subclasses must pass views in exactly this order. Of the two
     * TextInputLayout arguments, only the second is stored as passwordLayout, and only the seven
     * views exposed as fields are stored.
     */
    public NewPasswordBinding(final Object bindingComponent, final View view, final int localFieldCount, final MaterialButton primaryButton, final MaterialButton secondaryButton, final MaterialCheckBox upperCaseCheckBox, final MaterialCheckBox lowerCaseCheckBox, final MaterialCheckBox specialCheckBox, final MaterialCheckBox digitCheckBox, final TextView textView, final FrameLayout frameLayout, final Guideline guideline, final ImageView imageView, final Space space, final TextInputLayout textInputLayout, final TextInputLayout passwordLayout, final TextView textView2, final TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.upperCaseCheckBox = upperCaseCheckBox;
        this.lowerCaseCheckBox = lowerCaseCheckBox;
        this.specialCheckBox = specialCheckBox;
        this.digitCheckBox = digitCheckBox;
        this.passwordLayout = passwordLayout;
    }

    /**
     * Left to the concrete binding, which decides how assigning viewModel updates the views.
     */
    public abstract void setViewModel(final NewPasswordViewModel viewModel);
}
