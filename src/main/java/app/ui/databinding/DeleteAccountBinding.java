/*
 * Base binding for a delete-account form. It keeps the submit button, the cancel button and the
 * password field, and of all the views its constructor receives, stores only these three. Each one
 * is reachable under two field names that point to the same object. The two view-model fields,
 * mViewModel and viewModel, are separate, and nothing in this class keeps them equal.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DeleteAccountBinding extends ViewDataBinding {
    // fields
    public final com.google.android.material.button.MaterialButton btnPasswordSubmit;
    /**
     * actionButton, cancelButton and passwordInput are assigned the same objects as
     * btnPasswordSubmit, btnPasswordSubmitCancel and editPassword.
     */
    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.google.android.material.button.MaterialButton btnPasswordSubmitCancel;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final com.google.android.material.textfield.TextInputEditText editPassword;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    // variables
    public com.box.tv.digital.ui.tv.more.settings.del_acc.DeleteAccountViewModel mViewModel;
    /**
     * This class never writes it. A setViewModel that stores only into mViewModel leaves this
     * field unchanged.
     */
    public com.box.tv.digital.ui.tv.more.settings.del_acc.DeleteAccountViewModel viewModel;

    public DeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnPasswordSubmit,
        com.google.android.material.button.MaterialButton btnPasswordSubmitCancel,
        com.google.android.material.textfield.TextInputEditText editPassword,
        android.widget.FrameLayout editPasswordTextInputLayout,
        androidx.constraintlayout.widget.Guideline guideline,
        android.widget.ImageView ivAlert,
        android.widget.Space span,
        com.google.android.material.textfield.TextInputLayout tilPassword,
        android.widget.TextView tvFormTitle,
        android.widget.TextView tvPasswordMessage,
        android.widget.TextView tvTitle
        ) {
        // The layout, guideline, icon, spacer, input layout and title views are accepted but not
        // stored, so this class gives no access to them.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPasswordSubmit = btnPasswordSubmit;
        this.actionButton = btnPasswordSubmit;
        this.btnPasswordSubmitCancel = btnPasswordSubmitCancel;
        this.cancelButton = btnPasswordSubmitCancel;
        this.editPassword = editPassword;
        this.passwordInput = editPassword;
    }
    public abstract void setViewModel(com.box.tv.digital.ui.tv.more.settings.del_acc.DeleteAccountViewModel ViewModel);
}
