/*
 * Binds the about screen's layout to an AboutAppViewModel: the view model's version string is
 * shown in versionText, and a back-button click calls navigateBack. setViewModel and invalidateAll
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later copies and clears
 * those bits under the object's lock and updates only the views whose bits were set. The
 * constructor must finish wiring views and callbacks before it schedules the first pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.tv.about_app.AboutAppViewModel;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ClickCallback;
import androidx.databinding.DataBindingComponent;
import com.box.tv.digital.BR;

public class AboutAppBinding extends AboutAppFragmentBinding implements ClickCallback.ClickHandler {

    /**
     * Maps view ids to binding slots for views found by id rather than by binding: tvTitle goes to
     * slot 3 and imageView3 to slot 4, which reach the superclass as bindings[3] and bindings[4].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
    }
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback10;

    public AboutAppBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are needed: 0 is the root ConstraintLayout, 1 and 2 are the views whose tags
        // are cleared below, and 3 and 4 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AboutAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.versionText.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag, so the binding
        // can be found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback10 = new ClickCallback(this, 1);
        // mark the initial binding as pending and schedule it
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersion = null;
        AboutAppViewModel viewModel = mViewModel;

        // Mask 0x3 combines the view-model bit and the initial-binding bit, so the version is read
        // both on the first pass and after setViewModel. A null view model gives null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.version
            viewModelVersion = (viewModel != null) ? viewModel.version : null;
        }
        // The listener depends only on the initial-binding bit, so it is attached once and is not
        // re-attached when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, viewModelVersion);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setViewModel(AboutAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        AboutAppViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because mCallback10 is the only callback created here. A click
        // while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateBack();
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 is enough, because every mask tested in executeBindings contains
            // it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AboutAppViewModel) variable);
            return true;
        }
        return false;
    }
}
