/*
 * Base binding for a contact screen: it holds the submit button and the view-model variable, which
 * a subclass stores through setViewModel.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContactUsBinding extends ViewDataBinding {
    // fields
    public final com.google.android.material.button.MaterialButton btnSubmit;
    // variables
    public com.box.tv.digital.ui.tv.contact_us.ContactUsViewModel mViewModel;

    public ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnSubmit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
    }
    public abstract void setViewModel(com.box.tv.digital.ui.tv.contact_us.ContactUsViewModel ViewModel);
}
