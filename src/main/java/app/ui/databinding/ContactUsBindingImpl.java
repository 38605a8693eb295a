package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.tv.contact_us.ContactUsViewModel;
import com.google.android.material.button.MaterialButton;

import app.generated.callback.OnClickListener;

/**
 * Contact form binding. There is only one listener, so every click, whatever its source id, calls
 * navigateBack on the view model when one is set.
 */
public class ContactUsBindingImpl extends ContactUsBinding implements OnClickListener.Listener {

    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback2;

    public ContactUsBindingImpl(i0.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 2, null));
    }

    private ContactUsBindingImpl(i0.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(i0.k.k.a.dataBinding, this);
        this.mCallback2 = new OnClickListener(this, 1);
        synchronized (this) {
            // 0x2 is the initial bind, and e() acts only on that bit, attaching the listener once.
            // Setting a view model (0x1) changes no view; the model is read at click time.
            mDirtyFlags = 0x2L;
        }
        o();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BaseViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.navigateBack();
        }
    }

    @Override
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            this.btnSubmit.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean h() {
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
        d(9);
        super.o();
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
