/*
 * Binds a layout whose tagged button, when clicked, hands the current RegistrationViewModel a
 * CategoryLoadAction and then asks it to navigate to the categories destination. The constructor
 * maps views into a five-slot array, passes the button and three id-mapped views to
 * RegistrationActionBinding, and schedules a first rebind with only the listener bit set.
 * setViewModel and setVariable store the view model and mark bit 0x1, while executeBindings acts
 * only on bit 0x2, so onClick reads the view model at click time instead of pushing it into views.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ClickCallback;
import app.registration.verify.CategoryLoadAction;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.registration.RegistrationViewModel;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;
import com.box.tv.digital.BR;

public class CongratsBindingImpl extends RegistrationActionBinding implements ClickCallback.ClickHandler {

    /**
     * Maps layout ids to slots in the bindings array: slots 2 to 4 hold views found by id, while
     * slots 0 and 1 (root and button) come from tagged views, which is why mapBindings is told
     * there are 5 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCongratsText, 2);
        sViewsWithIds.put(R.id.imgCongrats, 3);
        sViewsWithIds.put(R.id.tvCongrats, 4);
    }
    // views
    public final ConstraintLayout mRoot;
    // variables
    public final View.OnClickListener mCallback = new ClickCallback(this, 1);

    public CongratsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CongratsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the all-ones field initializer with just bit 0x2, so the first
            // executeBindings attaches the click listener once; bit 0x1 stays clear because no
            // view depends on the view model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setViewModel(RegistrationViewModel ViewModel) {
        this.viewModel = ViewModel;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by the constructor and invalidateAll, so the listener is reattached
        // on those passes and not when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RegistrationViewModel viewModel = this.viewModel;
        CategoryLoadAction categoryLoadAction = null;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing; the check runs on every click because
        // setViewModel can replace the field at any time.
        if (viewModelJavaLangObjectNull) {

            categoryLoadAction = new CategoryLoadAction(viewModel);
            viewModel.runAction(categoryLoadAction);
            // The action is handed to runAction before navigation is requested, in that order.
            viewModel.navigate(R.id.categoriesFragment);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((RegistrationViewModel) variable);
            return true;
        }
        return false;
    }
}
