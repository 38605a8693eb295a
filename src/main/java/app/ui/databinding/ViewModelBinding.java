/*
 * Abstract base for login-style bindings: it extends ViewDataBinding, keeps the submit and
 * secondary buttons, and holds the LoginViewModel that subclasses set through setViewModel. The
 * constructor accepts a guideline, a space, an input layout and three text views, but stores only
 * the two buttons.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewModelBinding extends ViewDataBinding {

    public final MaterialButton submitButton;
    public final MaterialButton secondaryButton;
    public LoginViewModel viewModel;

    public ViewModelBinding(Object obj, View root, int localFieldCount, MaterialButton submitButton, MaterialButton secondaryButton, Guideline guideline, Space space, TextInputLayout inputLayout, TextView textView1, TextView textView2, TextView textView3) {
        super(obj, root, localFieldCount);
        this.submitButton = submitButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(LoginViewModel aViewModel);
}
