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

/**
 * Base for a registration layout. Of the many views passed in, only the ones assigned to fields
 * below are kept.
 */
public abstract class AbstractRegistrationBinding extends ViewDataBinding {
    public final MaterialButton armButton;
    public final MaterialButton birthDateButton;
    public final MaterialCheckBox armCheckBox;
    public final MaterialCheckBox otherCheckBox;
    public final MaterialCheckBox termsCheckBox;
    public final MaterialCheckBox marketingCheckBox;
    public RegistrationViewModel viewModel;
    public final TextInputEditText surnameInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout surnameLayout;
    public final MaterialButton submitButton;

    /**
     * The parameter order is fixed; tvTitle, guideline, space, tlPassword and the text views are
     * not stored.
     */
    public AbstractRegistrationBinding(final Object bindingComponent, final View view, final int n, final MaterialButton armButton, final MaterialButton birthDateButton, final MaterialCheckBox armCheckBox, final MaterialCheckBox otherCheckBox, final MaterialCheckBox termsCheckBox, final MaterialCheckBox marketingCheckBox, final TextView tvTitle, final TextInputEditText surnameInput, final Guideline guideline, final Space space, final TextInputLayout nameLayout, final TextInputLayout tlPassword, final TextInputLayout surnameLayout, final TextView tvSubtitle, final TextView tvPersonalData, final MaterialButton submitButton, final TextView tvCitizenship, final TextView tvDescription) {
        super(bindingComponent, view, n);
        this.armButton = armButton;
        this.birthDateButton = birthDateButton;
        this.armCheckBox = armCheckBox;
        this.otherCheckBox = otherCheckBox;
        this.termsCheckBox = termsCheckBox;
        this.marketingCheckBox = marketingCheckBox;
        this.surnameInput = surnameInput;
        this.nameLayout = nameLayout;
        this.surnameLayout = surnameLayout;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(final RegistrationViewModel viewModel);
}
