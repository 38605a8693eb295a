/*
 * Declares the abstract data-binding type for a login screen. It holds the recover and login
 * buttons, the email input and a LoginViewModel. A subclass builds it from the inflated views and
 * implements setViewModel to store the model and schedule a rebind.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractLoginBinding extends ViewDataBinding {
    public final MaterialButton recoverButton;
    public final MaterialButton loginButton;
    public LoginViewModel viewModel;
    public final TextInputEditText emailInput;

    /**
     * Passes bindingComponent, the root view and n up to ViewDataBinding, where n is the number of
     * observed fields. Of the view arguments, only recoverButton, loginButton and emailInput are
     * kept in fields.
     */
    public AbstractLoginBinding(final Object bindingComponent, final View view, final int n, final MaterialButton btnClose, final MaterialButton recoverButton, final MaterialButton loginButton, final TextInputEditText emailInput, final Guideline guideline, final Space space, final TextInputLayout tlEmail, final TextInputLayout tlPassword, final TextView tvPersonalData, final TextView tvSubtitle, final TextView tvTitle) {
        super(bindingComponent, view, n);
        this.recoverButton = recoverButton;
        this.loginButton = loginButton;
        this.emailInput = emailInput;
    }

    public abstract void setViewModel(final LoginViewModel viewModel);
}
