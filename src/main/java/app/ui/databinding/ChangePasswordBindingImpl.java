/*
 * Connects the change-password layout to ChangePasswordViewModel in both directions.
 * executeBindings, driven by a dirty bit mask, registers observers on the model's password and
 * canSubmit LiveData. It copies the password into the field, enables the submit button from
 * canSubmit, and on the first pass attaches the click listeners and a text watcher. Typed text
 * flows back through the watcher into the password LiveData. A submit click clears canSubmit,
 * builds a POST upload to the validate-password path and launches it in the view model's coroutine
 * scope with success, error and finish handlers.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.tv.more.settings.change_password.ChangePasswordViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.settings.password.validation.PasswordChangeAction;
import app.network.AppDispatchers;
import app.ui.util.ValidationUtils;
import app.binding.callback.ClickCallback;
import kotlin.Pair;
import unnamed.ChangePasswordAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.LiveDataExt;
import app.util.fragment.FragmentUtils;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.Request;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

public class ChangePasswordBindingImpl extends ChangePasswordBindingBase implements ClickCallback.ClickHandler {

    /**
     * Maps layout ids of views that have no binding expressions to their slots 4 to 11 in the
     * mapBindings array. Slots 0 to 3 hold the root, the back button, the password field and the
     * submit button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvSubtitle, 7);
        sViewsWithIds.put(R.id.tvPersonalData, 8);
        sViewsWithIds.put(R.id.tlPass, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener backClickListener;

    /**
     * Reads the field's text and writes it into the model's password LiveData, doing nothing while
     * no model is set. The write fires the observer and sets the password bit, and the next pass
     * sets the same text back. The setText adapter leaves the field alone when the text is equal.
     */
    public InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pass = TextViewBindingAdapter.getTextString(passwordField);
            ChangePasswordViewModel viewModel = ChangePasswordBindingImpl.this.mViewModel;
            boolean viewModelNonNull = viewModel != null;
            if (viewModelNonNull) {
                MutableLiveData<String> passData = viewModel.password;
                if (passData != null) {
                    passData.setValue(pass);
                }
            }
        }
    };
    // 0x1: password, 0x2: submit allowed, 0x4: view model, 0x8: listeners and text watcher
    public long mDirtyFlags = -1;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean modified = false;

        // Local field 0 is the password LiveData and 1 is canSubmit, matching the ids passed to
        // updateLiveDataRegistration. Only a change to the whole value (fieldId 0) sets the
        // matching bit; any other case returns false.
        switch (localFieldId) {
            case 0: {
                MutableLiveData<String> vm = (MutableLiveData<String>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    modified = true;
                }
                return modified;
            }
            case 1: {
                LiveData<Boolean> vm = (LiveData<Boolean>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    modified = true;
                }
                return modified;
            }
        }
        return false;
    }

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, the three bound views and the eight views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, one for each observed LiveData.
        super(bindingComponent, root, 2,
                (MaterialButton) bindings[1], (MaterialButton) bindings[3],
                (TextInputEditText) bindings[2], (FrameLayout) bindings[4],
                (Guideline) bindings[11], (ImageView) bindings[5],
                (Space) bindings[10], (TextInputLayout) bindings[9],
                (TextView) bindings[8], (TextView) bindings[7],
                (TextView) bindings[6]);
        backButton.setTag(null);
        submitButton.setTag(null);
        this.passwordField.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These source ids are what _internalCallbackOnClick switches on: 1 for back and 2 for
        // submit.
        backClickListener = new ClickCallback(this, 1);
        submitClickListener = new ClickCallback(this, 2);
        synchronized (this) {
            // Only the listener bit is set, yet the 0xd and 0xe masks both include it. The first
            // pass therefore also registers both observers and writes both views.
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
    public void setViewModel(ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so the next pass moves both LiveData
            // registrations to the new model's fields, replacing those of the old model.
            mDirtyFlags |= 0x4L;
        }
        // id of the view model variable
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String passwordReadValue = null;
        boolean canSubmitGetValue = false;
        ChangePasswordViewModel viewModel = this.mViewModel;

        // 0xd covers the password, view model and listener bits; 0xe covers the submit, view model
        // and listener bits. For example, a canSubmit change alone gives 0x2, which passes 0xe but
        // not 0xd, so only the button is updated and the text field is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                LiveData<String> passwordLiveData = viewModel != null ? viewModel.password : null;
                updateLiveDataRegistration(0, passwordLiveData);

                passwordReadValue = passwordLiveData != null ? passwordLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                LiveData<Boolean> canSubmit = viewModel != null ? viewModel.canSubmit : null;
                updateLiveDataRegistration(1, canSubmit);

                // safeUnbox turns a missing model or a null value into false, so the submit button
                // stays disabled until canSubmit holds true.
                canSubmitGetValue = ViewDataBinding.safeUnbox(canSubmit != null ? canSubmit.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            backButton.setOnClickListener(backClickListener);

            submitButton.setOnClickListener(submitClickListener);
            // Attached only when the listener bit is set, which happens on the first bind and
            // after invalidateAll, not on every text change.
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordTextWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            submitButton.setEnabled(canSubmitGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, passwordReadValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // sourceId comes from the ClickCallback objects built in the constructor. With no view
        // model set, either click does nothing.
        switch(sourceId) {
            case 1: {
                BaseViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.navigateBack();
                    break;
                }
                break;
            }

            case 2: {
                ChangePasswordViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    // canSubmit is updated to false before the request is built. The button's
                    // enabled state is bound to canSubmit, so the button turns off on the next
                    // pass.
                    LiveDataExt.update(viewModel.canSubmit, Boolean.FALSE);
                    Object repository = viewModel.repository.getValue();
                    // The repository LiveData must hold a value; otherwise a NullPointerException
                    // is thrown before any request is built.
                    String pass = (String) FragmentUtils.requireLiveDataValue(viewModel.password, "pass.value!!");
                    if (repository == null) {
                        throw new NullPointerException();
                    }
                    // request parameters: the password and the secret derived from it
                    Pair[] params = new Pair[2];
                    params[0] = new Pair<>("password", pass);
                    String secret = ValidationUtils.hash(pass);
                    params[1] = new Pair<>("secret", secret);
                    // The two pairs become the parameters of a POST upload request. The request is
                    // only built here and is passed to the launched coroutine.
                    Request request = FuelKt.httpUpload("users/validate-password", (java.util.List) CollectionsKt.listOf(params), Method.POST);
                    // ChangePasswordAction is built twice, with selectors 0 and 1, and the two are
                    // passed as the success and error callbacks, each holding the view model.
                    ChangePasswordAction onSuccess = new ChangePasswordAction(0, viewModel);
                    ChangePasswordAction onError = new ChangePasswordAction(1, viewModel);
                    AppDispatchers onFinish = AppDispatchers.INSTANCE;
                    // Runs in the view model's scope, so the work is cancelled when the view model
                    // is cleared. PasswordChangeAction receives the request and all three
                    // callbacks.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new PasswordChangeAction(viewModel, request, onSuccess, onError, onFinish));
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        // Resets the mask to the listener bit alone. Both the 0xd and 0xe masks include that bit,
        // so the next pass redoes every binding.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the view model returns false to report it unhandled.
        if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
            return true;
        }
        return false;
    }
}
