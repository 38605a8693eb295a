/*
 * Abstract data-binding base for a login layout. The constructor passes the binding component,
 * root and observer count to ViewDataBinding, then keeps the submit button, the four check boxes
 * and one input layout as public fields. The header text, guideline, space, first input layout and
 * both title texts are accepted but not stored. A subclass implements setViewModel to attach a
 * LoginViewModel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding2 extends ViewDataBinding {

    public final MaterialCheckBox ageCheckBox;
    public final TextInputLayout inputLayout;
    public final MaterialCheckBox newsCheckBox;
    public final MaterialCheckBox rememberCheckBox;
    public final MaterialButton submitButton;
    public final MaterialCheckBox termsCheckBox;
    public LoginViewModel viewModel;

    public LoginBinding2(Object bindingComponent, View root, int localFieldCount, MaterialButton submitButton,
                         MaterialCheckBox termsCheckBox,
                         MaterialCheckBox newsCheckBox, MaterialCheckBox ageCheckBox,
                         MaterialCheckBox rememberCheckBox, TextView headerText, Guideline guideline,
                         Space space,
                         TextInputLayout firstLayout, TextInputLayout inputLayout,
                         TextView subtitleText, TextView titleText) {
        // ViewDataBinding uses localFieldCount to size the observer slots, which a subclass then
        // fills by local field id.
        super((Object) bindingComponent, (View) root, (int) localFieldCount);
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.newsCheckBox = newsCheckBox;
        this.ageCheckBox = ageCheckBox;
        this.rememberCheckBox = rememberCheckBox;
        this.inputLayout = inputLayout;
    }

    /**
     * Nothing in this class calls it or assigns the viewModel field; that is left to the concrete
     * binding.
     */
    public abstract void setViewModel(LoginViewModel viewModel);
}
