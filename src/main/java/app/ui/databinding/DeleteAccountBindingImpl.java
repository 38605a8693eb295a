/*
 * Binds the delete-account screen to a DeleteAccountViewModel: the password field is two-way bound
 * to viewModel.input, one button's enabled state follows viewModel.canSubmit, and two click
 * callbacks either navigate back or send a delete request. LiveData fields are observed under
 * local ids 0 (input) and 1 (canSubmit); their changes reach onFieldChange, set dirty bits 0x1 and
 * 0x2, and the next executeBindings re-reads only what those bits cover. setViewModel sets bit
 * 0x4, which reruns both reads, while bit 0x8 also attaches the listeners and text watcher.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.network.AppDispatchers;
import app.ui.util.ValidationUtils;
import app.binding.callback.ClickCallback;
import app.changeemail.verify.EmptyResponseCoroutine;
import app.settings.password.update.EmptyHolder;
import app.util.fragment.FragmentUtils;
import unnamed.DeleteAccountAction;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.tv.more.settings.del_acc.DeleteAccountViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.LiveDataExt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.Request;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

public class DeleteAccountBindingImpl extends DeleteAccountBinding implements ClickCallback.ClickHandler {

    /**
     * Slots 4 to 11 are found by layout id; slots 0 to 3 (root, both buttons and the password
     * field) come from tagged views, so mapBindings is given 12 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvSubtitle, 7);
        sViewsWithIds.put(R.id.tvPersonalData, 8);
        sViewsWithIds.put(R.id.tlPass, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }
    // views
    public final ConstraintLayout mRoot;
    // variables
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback5;
    // listeners
    // writes the edited password text back into viewModel.input
    public InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Reads the field's current text as a String; with no view model or a null input
            // LiveData, the edit is dropped instead of stored.
            String t = TextViewBindingAdapter.getTextString(passwordInput);

            DeleteAccountViewModel viewModel = DeleteAccountBindingImpl.this.viewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> input = viewModel.input;

                if (input != null) {
                    // Setting the value fires the observer on slot 0 (bit 0x1) and a rebind that
                    // writes the same text back; TextViewBindingAdapter.setText leaves the field
                    // alone when the text is equal, which keeps this from looping.
                    input.setValue(t);
                }
            }
        }
    };

    public DeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 makes the base class reserve two observable local fields, matching slots 0 and 1
        // used with updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[3]
                , (TextInputEditText) bindings[2]
                , (FrameLayout) bindings[4]
                , (Guideline) bindings[11]
                , (ImageView) bindings[5]
                , (Space) bindings[10]
                , (TextInputLayout) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        this.actionButton.setTag(null);
        this.cancelButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.passwordInput.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback6 = new ClickCallback(this, 2);
        mCallback5 = new ClickCallback(this, 1);
        synchronized (this) {
            // Only bit 0x8 is set, but it lies inside both the 0xd and 0xe masks, so the first
            // pass also registers null LiveData, writes null text and disables the button until a
            // view model arrives.
            mDirtyFlags = 0x8L;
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
    public void setViewModel(DeleteAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot passed to updateLiveDataRegistration: 0 for
                // viewModel.input and 1 for viewModel.canSubmit; any other id is reported as
                // unhandled.
                return onChangeViewModelRepositoryInput((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanSubmit((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRepositoryInput(MutableLiveData<String> ViewModelRepositoryInput, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData observer reports; returning true makes
        // the base class request a rebind, which then sees bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(LiveData<Boolean> ViewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCanSubmit = false;
        LiveData<Boolean> viewModelCanSubmit1 = null;
        String viewModelRepositoryInputGetValue = null;
        MutableLiveData<String> viewModelRepositoryInput = null;
        DeleteAccountViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers input (0x1), viewModel (0x4) and the full-invalidate bit (0x8); for
                // example, after setViewModel the flags are 0x4, 0x4 & 0xd is nonzero, so input is
                // re-read and re-observed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.input
                            viewModelRepositoryInput = viewModel.input;
                        }
                        // Called even with null, so a replaced view model drops the observer on
                        // the old input LiveData and watches the new one under slot 0.
                        updateLiveDataRegistration(0, viewModelRepositoryInput);


                        if (viewModelRepositoryInput != null) {
                            // read viewModel.input.getValue()
                            viewModelRepositoryInputGetValue = viewModelRepositoryInput.getValue();
                        }
                }
                // 0xe covers canSubmit (0x2), viewModel (0x4) and 0x8; a change to input alone
                // (0x1) skips this block and leaves the button state as it is.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canSubmit
                            viewModelCanSubmit1 = viewModel.canSubmit;
                        }
                        updateLiveDataRegistration(1, viewModelCanSubmit1);


                        // read viewModel.canSubmit.getValue()
                        viewModelCanSubmit = ViewDataBinding.safeUnbox(viewModelCanSubmit1 != null ? viewModelCanSubmit1.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mCallback5);
            this.cancelButton.setOnClickListener(mCallback6);
            // Installs the inverse listener only on 0x8 passes, with no before, on or after hooks;
            // it need not be rebound on a view model change because it reads the current view
            // model field each time.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInverseListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The button held in cancelButton carries the delete callback (id 2) and is enabled
            // only while canSubmit is true.
            this.cancelButton.setEnabled(viewModelCanSubmit);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelRepositoryInputGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.input.getValue()
        String viewModelRepositoryInputGetValue = null;
        // viewModel.repository.getValue()
        EmptyHolder viewModelRepositoryGetValue = null;
        // viewModel
        DeleteAccountViewModel viewModel = this.viewModel;
        // viewModel.input
        MutableLiveData<String> viewModelRepositoryInput = null;

        switch(sourceId) {
            // Id 2 is the cancelButton click.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Runs before the request is built, so it happens even when the null check
                    // below throws.
                    LiveDataExt.update(viewModel.canSubmit, Boolean.FALSE);
                    // read viewModel.repository.getValue()
                    viewModelRepositoryGetValue = (EmptyHolder) viewModel.repository.getValue();
                    // read viewModel.input
                    viewModelRepositoryInput = viewModel.input;
                    // read viewModel.input.getValue()
                    viewModelRepositoryInputGetValue = (String) FragmentUtils.requireLiveDataValue(viewModelRepositoryInput, "pass.value!!");
                    // A null repository value throws NullPointerException before any request is
                    // created or launched.
                    if (viewModelRepositoryGetValue == null) {
                        throw new NullPointerException();
                    }

                    Pair[] params = new Pair[2];
                    params[0] = new Pair<>("password", viewModelRepositoryInputGetValue);
                    // The password is sent both as plain text and as ValidationUtils.hash of the
                    // same string, under the keys password and secret.
                    params[1] = new Pair<>("secret", ValidationUtils.hash(viewModelRepositoryInputGetValue));
                    // Builds a Fuel upload request with POST to the relative path users/delete,
                    // passing the two pairs as its parameter list.
                    Request request = FuelKt.httpUpload("users/delete", (java.util.List) CollectionsKt.listOf(params), Method.POST);
                    // Two DeleteAccountAction instances over the same view model, told apart by
                    // selector 0 and 1, are passed after the request to EmptyResponseCoroutine in
                    // that order.
                    DeleteAccountAction successCallback = new DeleteAccountAction(0, viewModel);
                    DeleteAccountAction failureCallback = new DeleteAccountAction(1, viewModel);
                    AppDispatchers dispatchers = AppDispatchers.INSTANCE;
                    // runs the delete request in the view model's coroutine scope
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new EmptyResponseCoroutine(viewModel, request, successCallback, failureCallback, dispatchers));
                }
                break;
            }
            // Id 1 is the actionButton click; it only asks the view model to navigate back.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.navigateBack();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.input
        flag 1 (0x2L): viewModel.canSubmit
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to just bit 0x8, which the 0xd and 0xe masks include, so a full invalidate
            // reattaches listeners and re-reads both LiveData values.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DeleteAccountViewModel) variable);
            return true;
        }
        return false;
    }
}
