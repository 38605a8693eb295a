/*
 * Base binding for the category-selection registration step. Of the views passed in, it stores
 * only the verify button and the resend button; the list and the two text views go no further than
 * the constructor.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RegistrationBinding2 extends ViewDataBinding {
    // fields
    public final android.widget.Button btnVerifyCode;
    public final com.google.android.material.button.MaterialButton resendButton;
    // variables
    public com.box.tv.digital.ui.registration.RegistrationViewModel mViewModel;

    public RegistrationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnVerifyCode,
        com.google.android.material.button.MaterialButton resendButton,
        androidx.recyclerview.widget.RecyclerView rvCategories,
        android.widget.TextView textView,
        android.widget.TextView tvSubtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerifyCode = btnVerifyCode;
        this.resendButton = resendButton;
    }
    public abstract void setViewModel(com.box.tv.digital.ui.registration.RegistrationViewModel ViewModel);
}
