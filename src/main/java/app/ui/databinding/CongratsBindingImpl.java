package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickCallback;
import app.registration.verify.CategoryLoadAction;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.registration.RegistrationViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the congratulations layout. Only actionButton has a binding, so there is one click
 * callback and no observed LiveData.
 */
public class CongratsBindingImpl extends RegistrationActionBinding implements ClickCallback.ClickHandler {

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

    public CongratsBindingImpl(i0.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 5, sViewsWithIds));
    }
    private CongratsBindingImpl(i0.k.e bindingComponent, View root, Object[] bindings) {
        // With 0 observed slots, l() has nothing to handle and always returns false.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(i0.k.k.a.dataBinding, this);
        synchronized (this) {
            // Replaces the all-ones field initializer, so the first e() only attaches the click
            // listener.
            mDirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public boolean h() {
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
            // e() checks only 0x2, so this bit triggers no view update. onClick reads viewModel at
            // click time, so a new one takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        d(9);
        super.o();
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
        if (viewModelJavaLangObjectNull) {

            // The action is created and handed over before navigating to the categories screen.
            categoryLoadAction = new CategoryLoadAction(viewModel);
            i0.v.t.G1(viewModel, categoryLoadAction);
            viewModel.navigate(R.id.categoriesFragment);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
