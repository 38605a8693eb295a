/*
 * Declares the abstract data-binding type for a registration screen. It keeps references to the
 * citizenship and birth-date buttons, four check boxes, text inputs, input layouts and a submit
 * button, and leaves model assignment to the abstract setViewModel. Each stored view is reachable
 * through two public fields that the constructor points at the same object. A listener or state
 * change made through either name therefore affects one view.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.registration.RegistrationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractRegistrationBinding extends ViewDataBinding {
    public final MaterialButton armButton;
    public final MaterialButton bindButton;
    public final MaterialButton birthDateButton;
    public final MaterialButton bindButton2;
    public final MaterialCheckBox armCheckBox;
    public final MaterialCheckBox checkBoxArm;
    public final MaterialCheckBox otherCheckBox;
    public final MaterialCheckBox checkBoxContact;
    public final MaterialCheckBox termsCheckBox;
    public final MaterialCheckBox checkBoxTerms;
    public final MaterialCheckBox marketingCheckBox;
    public final MaterialCheckBox checkBoxUsage;
    /**
     * There are two model fields and the constructor sets neither. An implementation of
     * setViewModel decides which one it fills, so code reading the other field gets null.
     */
    public RegistrationViewModel viewModel;
    public RegistrationViewModel mViewModel;
    public final TextInputEditText surnameInput;
    public final TextInputEditText emailInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout surnameLayout;
    public final TextInputLayout confirmPasswordLayout;
    public final MaterialButton submitButton;
    public final MaterialButton termsButton;

    /**
     * Hands bindingComponent, the root view and n to ViewDataBinding. Only armButton,
     * birthDateButton, the four check boxes, surnameInput, nameLayout, surnameLayout and
     * submitButton are stored, each in a pair of fields.
     */
    public AbstractRegistrationBinding(final Object bindingComponent, final View view, final int n, final MaterialButton armButton, final MaterialButton birthDateButton, final MaterialCheckBox armCheckBox, final MaterialCheckBox otherCheckBox, final MaterialCheckBox termsCheckBox, final MaterialCheckBox marketingCheckBox, final TextView tvTitle, final TextInputEditText surnameInput, final Guideline guideline, final Space space, final TextInputLayout nameLayout, final TextInputLayout tlPassword, final TextInputLayout surnameLayout, final TextView tvSubtitle, final TextView tvPersonalData, final MaterialButton submitButton, final TextView tvCitizenship, final TextView tvDescription) {
        super(bindingComponent, view, n);
        this.armButton = armButton;
        // bindButton is the same view as armButton. Every second assignment below likewise names
        // an object already held by the field just before it: for example, emailInput holds
        // surnameInput and termsButton holds submitButton.
        this.bindButton = armButton;
        this.birthDateButton = birthDateButton;
        this.bindButton2 = birthDateButton;
        this.armCheckBox = armCheckBox;
        this.checkBoxArm = armCheckBox;
        this.otherCheckBox = otherCheckBox;
        this.checkBoxContact = otherCheckBox;
        this.termsCheckBox = termsCheckBox;
        this.checkBoxTerms = termsCheckBox;
        this.marketingCheckBox = marketingCheckBox;
        this.checkBoxUsage = marketingCheckBox;
        this.surnameInput = surnameInput;
        this.emailInput = surnameInput;
        this.nameLayout = nameLayout;
        this.emailLayout = nameLayout;
        this.surnameLayout = surnameLayout;
        this.confirmPasswordLayout = surnameLayout;
        this.submitButton = submitButton;
        this.termsButton = submitButton;
    }

    public abstract void setViewModel(final RegistrationViewModel viewModel);
}
