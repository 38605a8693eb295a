/*
 * Connects the phone-entry registration layout to RegistrationViewModel in both directions. Under
 * a dirty bit mask, executeBindings observes the model's phone and isThirdStepValid LiveData. It
 * writes the phone into the edit text, enables the next button from the validity flag, and on the
 * first pass attaches the click listeners and the phone text watcher. Typed text goes back into
 * the phone LiveData through the watcher. A next click clears the validity flag, has the model's
 * helper build a verification request for the current phone, and launches it in the view model's
 * scope with success, error and finish handlers. A back click asks the model to navigate back.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.box.tv.digital.ui.registration.RegistrationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.registration.verify.EnableRegistrationFlagAction;
import app.registration.verify.VerifyPhoneAction;
import app.binding.callback.ClickCallback;
import unnamed.PhoneVerifyHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.LiveDataExt;
import app.util.fragment.FragmentUtils;
import com.github.kittinunf.fuel.core.Request;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

public class RegistrationBindingImpl extends RegistrationBinding implements ClickCallback.ClickHandler {

    /**
     * Views with no binding expressions and their slots 4 to 9 in the mapBindings array. Slots 0
     * to 3 hold the root, the two buttons and the phone field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
        sViewsWithIds.put(R.id.tvPersonalData, 6);
        sViewsWithIds.put(R.id.tlPhone, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.guideline, 9);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Set from slot 2 in the constructor; the text watcher and executeBindings both use this
     * field.
     */
    public final TextInputEditText phoneEditText;

    public final View.OnClickListener registerClickListener;
    public final View.OnClickListener backClickListener;

    /**
     * Copies the edit text into the model's phone LiveData on each change and skips the write when
     * no model is set. The write sets the phone bit through the observer, and the next pass sets
     * the same text back into the field.
     */
    public InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = TextViewBindingAdapter.getTextString(phoneEditText);
            RegistrationViewModel viewModel = RegistrationBindingImpl.this.viewModel;
            boolean viewModelNonNull = viewModel != null;
            if (viewModelNonNull) {
                MutableLiveData<String> phoneLiveData = viewModel.phone;
                if (phoneLiveData != null) {
                    phoneLiveData.setValue(phone);
                }
            }
        }
    };
    // 0x1: phone, 0x2: step validity, 0x4: view model, 0x8: listeners and text watcher
    public long mDirtyFlags = -1;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean modified = false;

        // Local field 0 is phone and 1 is isThirdStepValid, as registered in executeBindings. Only
        // fieldId 0 sets a bit, and any other case returns false.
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

    public RegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root, the three bound views and the six views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (MaterialButton) bindings[1], (MaterialButton) bindings[3],
                (Guideline) bindings[9], (Space) bindings[8],
                (TextInputLayout) bindings[7], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[4]);
        btnBack.setTag(null);
        btnNext.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEditText = (TextInputEditText) bindings[2];
        this.phoneEditText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Callback ids 2 and 1 match the submit and back cases in _internalCallbackOnClick.
        registerClickListener = new ClickCallback(this, 2);
        backClickListener = new ClickCallback(this, 1);
        synchronized (this) {
            // The listener bit alone passes both the 0xd and 0xe masks, so the first pass performs
            // every binding.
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
    public void setViewModel(RegistrationViewModel ViewModel) {
        // This viewModel field is what the watcher, executeBindings and the click handler all
        // read.
        this.viewModel = ViewModel;
        synchronized(this) {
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
        String phoneReadValue = null;
        boolean isThirdStepValidGetValue = false;
        RegistrationViewModel viewModel = this.viewModel;

        // After setViewModel the mask is 0x4. Both 0x4 & 0xd and 0x4 & 0xe are nonzero, so both
        // observers move to the new model and both views refresh. A phone change alone gives 0x1,
        // which passes only 0xd.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                LiveData<String> phoneLiveData = viewModel != null ? viewModel.phone : null;
                updateLiveDataRegistration(0, phoneLiveData);

                phoneReadValue = phoneLiveData != null ? phoneLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                LiveData<Boolean> isThirdStepValid = viewModel != null ? viewModel.isThirdStepValid : null;
                updateLiveDataRegistration(1, isThirdStepValid);

                // A null model or a null value unboxes to false, leaving the next button disabled.
                isThirdStepValidGetValue = ViewDataBinding.safeUnbox(
                        isThirdStepValid != null ? isThirdStepValid.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            btnBack.setOnClickListener(backClickListener);

            btnNext.setOnClickListener(registerClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneTextWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            btnNext.setEnabled(isThirdStepValidGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.phoneEditText, phoneReadValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // Source ids come from the ClickCallback objects built in the constructor. A click while
        // no model is set is ignored.
        switch(sourceId) {
            case 1: {
                BaseViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.navigateBack();
                    break;
                }
                break;
            }

            case 2: {
                RegistrationViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    // The validity flag is updated to false before the request is built. The next
                    // button is bound to that flag and turns off on the next pass.
                    LiveDataExt.update(viewModel.isThirdStepValid, Boolean.FALSE);
                    // requireLiveDataValue gets the phone LiveData and a message. The returned
                    // value is cast to String and passed to the helper's requestVerification,
                    // which returns the request to run.
                    Request request = viewModel.getHelper().requestVerification(
                            (String) FragmentUtils.requireLiveDataValue(viewModel.phone, "phone.value!!"));
                    // PhoneVerifyHandler is built with selectors 0 and 1 for the success and error
                    // callbacks, and EnableRegistrationFlagAction serves as the finish callback.
                    PhoneVerifyHandler onSuccess = new PhoneVerifyHandler(0, viewModel);
                    PhoneVerifyHandler onError = new PhoneVerifyHandler(1, viewModel);
                    EnableRegistrationFlagAction onFinish = new EnableRegistrationFlagAction(viewModel);
                    // Launched in the view model's scope, so the work is cancelled when the view
                    // model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new VerifyPhoneAction(viewModel, request, onSuccess, onError, onFinish));
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the mask to the listener bit, which every mask in executeBindings includes,
            // so a full rebind follows.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false to report it unhandled.
        if (BR.viewModel == variableId) {
            setViewModel((RegistrationViewModel) variable);
            return true;
        }
        return false;
    }
}
