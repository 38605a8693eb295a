/*
 * Base binding for a registration action row. It keeps only the action button, under both
 * btnRegistrationAction and actionButton, which are the same object. The icon and text views
 * passed in are not stored. The two view-model fields are separate, and nothing here keeps them
 * equal.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RegistrationActionBinding extends ViewDataBinding {
    // fields
    public final com.google.android.material.button.MaterialButton btnRegistrationAction;
    public final com.google.android.material.button.MaterialButton actionButton;
    // variables
    public com.box.tv.digital.ui.registration.RegistrationViewModel mViewModel;
    /**
     * This class never writes it; it is set only if a subclass does so.
     */
    public com.box.tv.digital.ui.registration.RegistrationViewModel viewModel;

    public RegistrationActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnRegistrationAction,
        android.widget.ImageView ivActionIcon,
        android.widget.TextView tvActionHint,
        android.widget.TextView tvActionTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegistrationAction = btnRegistrationAction;
        this.actionButton = btnRegistrationAction;
    }
    public abstract void setViewModel(com.box.tv.digital.ui.registration.RegistrationViewModel ViewModel);
}
