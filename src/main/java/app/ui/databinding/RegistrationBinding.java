/*
 * Declares the binding base for the registration screen. It exposes two button views under four
 * field names and leaves setViewModel to a subclass.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.registration.RegistrationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegistrationBinding extends ViewDataBinding {

    public final MaterialButton nextButton;
    public final MaterialButton btnBack;
    public final MaterialButton backButton;
    public final MaterialButton btnNext;

    /**
     * mViewModel and viewModel are separate fields, and nothing here assigns either.
     */
    public RegistrationViewModel mViewModel;
    public RegistrationViewModel viewModel;

    /**
     * nextButton and btnBack both hold the btnGetPin view; backButton and btnNext both hold
     * btnLogIn. The guideline, space, spinner and text views are accepted but not stored.
     */
    public RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnGetPin, MaterialButton btnLogIn, Guideline guideline, Space space
        , TextInputLayout spinner, TextView textView14, TextView textView15, TextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = btnGetPin;
        this.btnBack = btnGetPin;
        this.backButton = btnLogIn;
        this.btnNext = btnLogIn;
    }

    public abstract void setViewModel(RegistrationViewModel viewModel);
}
