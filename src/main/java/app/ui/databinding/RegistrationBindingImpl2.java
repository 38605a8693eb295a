/*
 * Binds the category-selection step to RegistrationViewModel. The verify button's enabled state
 * follows the isCategoriesValid LiveData. Tapping it posts the selected category names to
 * users/subscribe-category; tapping the resend button navigates to tvActivityFromReg. Dirty bits:
 * 0x1 when the observed LiveData changes (through onFieldChange), 0x2 from setViewModel, and 0x4
 * for a full refresh at construction and in invalidateAll. Both click handlers read mViewModel at
 * click time.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.registration.RegistrationViewModel;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import com.github.kittinunf.fuel.core.Request;
import app.network.AppDispatchers;
import app.binding.callback.ClickCallback;
import app.registration.verify.EmptyResponseJob;
import app.util.fragment.FragmentUtils;
import app.util.LiveDataExt;
import androidx.databinding.DataBindingComponent;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Method;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

public class RegistrationBindingImpl2 extends RegistrationBinding2 implements ClickCallback.ClickHandler {

    /**
     * Id-only slots 3 to 5 let mapBindings collect the title, subtitle and list views, which have
     * no binding expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    static {
        // The slot numbers here must match the indexes read from bindings in the private
        // constructor.
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.tvSubtitle, 4);
        sViewsWithIds.put(R.id.rvCategories, 5);
    }

    public RegistrationBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, verify button 1, resend button 2, then the three id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RegistrationBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, local field 0, which executeBindings fills with isCategoriesValid.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (MaterialButton) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.btnVerifyCode.setTag(null);
        this.resendButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field names and source ids do not correspond: mCallback2 carries id 1 and goes on
        // the verify button, and mCallback1 carries id 2 and goes on the resend button.
        this.mCallback2 = new ClickCallback(this, 1);
        this.mCallback1 = new ClickCallback(this, 2);
        synchronized (this) {
            // 0x4 is the full-refresh bit; it is inside the 0x7 mask and also attaches the
            // listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // callback impls: 1 = subscribe to the checked categories, 2 = navigate on
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigate(R.id.tvActivityFromReg);
                }
            }
        } else {
            RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Setting the observed LiveData to false marks local field 0 dirty, and the next
                // pass disables the verify button.
                LiveDataExt.update(viewModel.isCategoriesValid, Boolean.FALSE);
                viewModel.getHelper();

                // The selected names come from the selectedNames LiveData. The string argument is
                // a message for when that value is absent.
                List viewModelSelectedNames = (List) FragmentUtils.requireLiveDataValue(viewModel.selectedNames, "_checkedCategories.value!!");
                // Joined with ", " and no prefix or suffix. A limit of -1 means no limit, so the
                // "..." marker is never used: for example, [News, Sports] becomes "News, Sports",
                // and an empty list becomes "".
                String categories = CollectionsKt.joinToString(viewModelSelectedNames, ", ", "", "", -1, "...", null);
                // A POST upload to a relative path, with one form part, categories, holding the
                // joined string.
                Request apiRequest = FuelKt.httpUpload("users/subscribe-category", (java.util.List) CollectionsKt.listOf(new Pair<>("categories", categories)), Method.POST);

                // Two actions over the same view model, with mode 0 passed for success and mode 1
                // for error.
                unnamed.RegistrationNavigateAction onSuccess = new unnamed.RegistrationNavigateAction(0, viewModel);
                unnamed.RegistrationNavigateAction onError = new unnamed.RegistrationNavigateAction(1, viewModel);
                AppDispatchers dispatchers = AppDispatchers.INSTANCE;

                // Launched in the view model's viewModelScope, so the job is cancelled when that
                // view model is cleared. The job receives the request, both actions and the
                // dispatchers.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmptyResponseJob(viewModel, apiRequest, onSuccess, onError, dispatchers));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RegistrationViewModel viewModel = mViewModel;
        // 0x7 covers all three bits, so a LiveData change, a new view model or a full refresh
        // re-reads the enabled state.
        long validFlags = 0x7L & dirtyFlags;
        boolean viewModelIsCategoriesValidSafe = false;
        if (validFlags != 0L) {
            LiveData viewModelIsCategoriesValid;
            if (viewModel != null) {
                viewModelIsCategoriesValid = viewModel.isCategoriesValid;
            } else {
                viewModelIsCategoriesValid = null;
            }
            // Re-points local field 0 to the current view model's LiveData, or to null if there is
            // none, so an earlier view model's LiveData stops driving this binding.
            updateLiveDataRegistration(0, viewModelIsCategoriesValid);
            // safeUnbox turns null into false, so the button is disabled when there is no view
            // model or no value yet.
            viewModelIsCategoriesValidSafe = ViewDataBinding.safeUnbox(viewModelIsCategoriesValid != null ? (Boolean) viewModelIsCategoriesValid.getValue() : null);
        }
        // batch finished
        if (validFlags != 0L) {
            this.btnVerifyCode.setEnabled(viewModelIsCategoriesValidSafe);
        }
        // Listeners are attached only on a full refresh; they read mViewModel when clicked, so a
        // new view model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.btnVerifyCode.setOnClickListener(mCallback2);
            this.resendButton.setOnClickListener(mCallback1);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 exists; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // A LiveData reports its changes with fieldId 0, which marks bit 0x1 for the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(RegistrationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 falls inside the 0x7 mask, so a new view model re-registers the observer and
            // rebinds the enabled state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RegistrationViewModel) variable);
            return true;
        }
        return false;
    }
}
