/*
 * Makes the contact screen's submit button call navigateBack on the view model. Clicks go through
 * one ClickCallback into _internalCallbackOnClick, which reads mViewModel at click time, so a view
 * model set after binding is still used. The listener is attached only when the full-refresh bit
 * 0x2 is set, which happens at construction and in invalidateAll. setViewModel sets 0x1, which
 * causes a pass that changes no view.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.tv.contact_us.ContactUsViewModel;
import com.google.android.material.button.MaterialButton;

import app.binding.callback.ClickCallback;
import androidx.databinding.DataBindingComponent;
import com.box.tv.digital.BR;

public class ContactUsBindingImpl extends ContactUsBinding implements ClickCallback.ClickHandler {

    /**
     * Starts at -1 until the constructor sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback2;

    public ContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at 0 and the button at 1. No id-only views are mapped, so the
        // id table is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built once and reused on every rebind. Source id 1 is passed back to the handler, which
        // ignores it because this binding has only one click source.
        this.mCallback2 = new ClickCallback(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at click time; a click with no view model set does nothing.
        BaseViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.navigateBack();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only the full-refresh bit attaches the listener. A new view model needs no rebind here,
        // because the callback reads mViewModel itself.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.btnSubmit.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(ContactUsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so field changes never mark the binding
        // dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ContactUsViewModel) variable);
            return true;
        }
        return false;
    }
}
