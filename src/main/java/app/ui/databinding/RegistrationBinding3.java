/*
 * Declares the abstract binding for a registration layout with four buttons, a toggle group and
 * email and password fields, plus a RegistrationViewModel variable that subclasses set through
 * setViewModel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.registration.RegistrationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegistrationBinding3 extends ViewDataBinding {
    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final MaterialButton buttonThree;
    public final MaterialButton buttonFour;
    public final MaterialButtonToggleGroup toggleGroup;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    // variables
    public RegistrationViewModel mViewModel;

    /**
     * Takes sixteen views in a fixed order but keeps only seven; loginEmailButton, the guideline,
     * space, both input layouts and the four text views are accepted and not stored, yet must
     * still be passed in position, and because loginEmailButton sits between buttonTwo and
     * buttonThree, a shifted argument would store the wrong button.
     */
    public RegistrationBinding3(Object _bindingComponent, View root, int localFieldCount
        , MaterialButton buttonOne
        , MaterialButton buttonTwo
        , MaterialButton loginEmailButton
        , MaterialButton buttonThree
        , MaterialButton buttonFour
        , MaterialButtonToggleGroup toggleGroup
        , TextInputEditText emailInput
        , TextInputEditText passwordInput
        , Guideline guideline
        , Space space
        , TextInputLayout tlEmail
        , TextInputLayout tlPass
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvBtnTitle
        , TextView tvTerms
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.toggleGroup = toggleGroup;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }
    public abstract void setViewModel(RegistrationViewModel viewModel);

}
