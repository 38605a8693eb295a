/*
 * Binds the account recovery form to a LoginViewModel in both directions. Four LiveData values
 * drive the views: recoveryType picks the checked toggle button and which of emailGroup and
 * phoneGroup is shown, recoverySecondary enables fourthButton, and recoverEmail and recoverPhone
 * fill the two text inputs, whose edits flow back through the inverse listeners. The callbacks
 * route clicks and checked changes into handleClick and onCheckedChanged by source id, and the
 * fourthButton path launches a recovery request as a coroutine. Every change only ORs a bit into
 * mDirtyFlags and requests a rebind, and executeBindings then takes the flags under the lock and
 * updates only the affected views.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.github.kittinunf.fuel.core.Request;
import support.utils.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.OnCheckedChangeCallback;
import app.binding.callback.ClickCallback;
import app.ui.util.ext.BooleanExtensions;
import app.ui.viewmodel.request.RecoveryFinishedCallback;
import app.auth.verify.RecoverAccountRequest;
import app.util.fragment.FragmentUtils;
import app.util.LiveDataExt;
import unnamed.LoginRecoveryHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import com.box.tv.digital.BR;

public class LoginBinding extends LoginTypeFragmentBinding implements OnCheckedChangeCallback.Listener, ClickCallback.ClickHandler {

    /**
     * Slots 10 to 19 hold views located by id, such as the titles, input layouts, space and
     * guideline; the constructor passes them straight to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.tvSubtitle, 11);
        sViewsWithIds.put(R.id.tvPersonalData, 12);
        sViewsWithIds.put(R.id.tlEmail, 13);
        sViewsWithIds.put(R.id.tvDesc, 14);
        sViewsWithIds.put(R.id.tvPhoneTitle, 15);
        sViewsWithIds.put(R.id.tlPhone, 16);
        sViewsWithIds.put(R.id.tvDescPhone, 17);
        sViewsWithIds.put(R.id.space, 18);
        sViewsWithIds.put(R.id.guideline, 19);
    }
    public final ConstraintLayout mboundView0;
    /**
     * Second text input at slot 6, two-way bound to recoverPhone.
     */
    public final TextInputEditText mboundView6;
    /**
     * Source ids: mCallback2 reports 3 and mCallback3 reports 2 to onCheckedChanged, while
     * mCallback4 reports 1 and mCallback7 reports 4 to handleClick, matching the switch cases
     * there.
     */
    public final OnCheckedChangeCallback mCallback2;
    public final OnCheckedChangeCallback mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback7;
    // writes the text typed into the inputs back to the view model
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every edit of phoneInput and writes its text into recoverEmail. The write is
            // dropped when either the view model or the LiveData is null.
            String phoneInputGetText = TextViewBindingAdapter.getTextString(phoneInput);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> recoverEmail = viewModel.recoverEmail;
                if (recoverEmail != null) {
                    recoverEmail.setValue(phoneInputGetText);
                }
            }
        }
    };
    public InverseBindingListener phoneInput2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for mboundView6, whose text goes into recoverPhone.
            String phoneInput2GetText = TextViewBindingAdapter.getTextString(mboundView6);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> recoverPhone = viewModel.recoverPhone;
                if (recoverPhone != null) {
                    recoverPhone.setValue(phoneInput2GetText);
                }
            }
        }
    };

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: 0 to 9 are the root and the views whose tags are cleared below, and 10 to
        // 19 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, one for each LiveData registered in
        // executeBindings under slots 0 to 3.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[7]
            , (MaterialButtonToggleGroup) bindings[2]
            , (TextInputEditText) bindings[5]
            , (Group) bindings[8]
            , (Group) bindings[9]
            , (Guideline) bindings[19]
            , (Space) bindings[18]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.toggleGroup.setTag(null);
        this.phoneInput.setTag(null);
        this.emailGroup.setTag(null);
        this.phoneGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback2 = new OnCheckedChangeCallback(this, 3);
        mCallback7 = new ClickCallback(this, 4);
        mCallback3 = new OnCheckedChangeCallback(this, 2);
        mCallback4 = new ClickCallback(this, 1);
        // mark the initial binding as pending and schedule it
        synchronized(this) {
            // 32 is 0x20, the initial-binding bit. It is part of every mask in executeBindings, so
            // the first pass reads all four LiveData values and attaches every listener.
            mDirtyFlags = 32L;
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
        LoginViewModel viewModel = mViewModel;
        boolean viewModelRecoverySecondaryIsChecked = false;
        int viewModelRecoveryTypeButtonId;
        boolean viewModelRecoveryTypeNotEmail;
        java.lang.String viewModelRecoverEmailGetValue;
        java.lang.String viewModelRecoverPhoneGetValue;

        // 0x3f covers bits 0 to 5; when none is set, the defaults below are used and no LiveData
        // is read. Example: after setViewModel only 0x10 is set, and 0x10 lies inside 0x31, 0x32,
        // 0x34 and 0x38, so all four values are read again and registered for the new view model.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.recoveryType
                LiveData<Boolean> viewModelRecoveryType = (viewModel != null) ? viewModel.recoveryType : null;
                // Registering slot 0 again moves observation to the current view model's LiveData,
                // so its later changes come back through onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, viewModelRecoveryType);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // recoveryType selects the phone side.
                boolean viewModelRecoveryTypeIsEmail = ViewDataBinding.safeUnbox(
                        viewModelRecoveryType != null ? viewModelRecoveryType.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= viewModelRecoveryTypeIsEmail ? 0x80L : 0x40L;
                }
                // Example: true gives btnEmail and notEmail false, so emailGroup gets
                // setGone(false) and phoneGroup gets setVisible(false). False gives btnPhone and
                // true for both calls.
                viewModelRecoveryTypeButtonId = viewModelRecoveryTypeIsEmail ? R.id.btnEmail : R.id.btnPhone;
                viewModelRecoveryTypeNotEmail = !viewModelRecoveryTypeIsEmail;
            } else {
                // These defaults are used only when 0x31 is clear, and the writes below that use
                // them are skipped in that case, so they never reach a view.
                viewModelRecoveryTypeButtonId = 0;
                viewModelRecoveryTypeNotEmail = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.recoverySecondary
                LiveData<Boolean> viewModelRecoverySecondary = (viewModel != null) ? viewModel.recoverySecondary : null;
                updateLiveDataRegistration(1, viewModelRecoverySecondary);
                // With no view model or no value, this stays false and fourthButton is disabled.
                viewModelRecoverySecondaryIsChecked = ViewDataBinding.safeUnbox(
                        viewModelRecoverySecondary != null ? viewModelRecoverySecondary.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.recoverEmail
                LiveData<String> viewModelRecoverEmail = (viewModel != null) ? viewModel.recoverEmail : null;
                updateLiveDataRegistration(2, viewModelRecoverEmail);
                if (viewModelRecoverEmail != null) {
                    viewModelRecoverEmailGetValue = viewModelRecoverEmail.getValue();
                } else {
                    viewModelRecoverEmailGetValue = null;
                }
            } else {
                viewModelRecoverEmailGetValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.recoverPhone
                LiveData<String> viewModelRecoverPhone = (viewModel != null) ? viewModel.recoverPhone : null;
                updateLiveDataRegistration(3, viewModelRecoverPhone);
                if (viewModelRecoverPhone != null) {
                    viewModelRecoverPhoneGetValue = viewModelRecoverPhone.getValue();
                } else {
                    viewModelRecoverPhoneGetValue = null;
                }
            } else {
                viewModelRecoverPhoneGetValue = null;
            }
        } else {
            viewModelRecoveryTypeButtonId = 0;
            viewModelRecoveryTypeNotEmail = false;
            viewModelRecoverPhoneGetValue = null;
            viewModelRecoverEmailGetValue = null;
        }
        // Listeners and text watchers depend only on the initial-binding bit, so they are attached
        // on the first pass and after invalidateAll, and they persist across view-model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstButton.setOnClickListener(mCallback4);
            BindingAdapters.setOnCheckedChange(this.secondButton, mCallback3);
            BindingAdapters.setOnCheckedChange(this.thirdButton, mCallback2);
            this.fourthButton.setOnClickListener(mCallback7);
            // The three TextWatcher hooks are null; only the inverse listener is passed, so each
            // edit is written back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, phoneInput2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.fourthButton.setEnabled(viewModelRecoverySecondaryIsChecked);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            MaterialButtonToggleGroup toggleGroup = this.toggleGroup;
            Number checkedButtonId = viewModelRecoveryTypeButtonId;
            if (checkedButtonId != null) {
                toggleGroup.check(checkedButtonId.intValue());
            }
            BindingAdapters.setGone(this.emailGroup, viewModelRecoveryTypeNotEmail);
            BindingAdapters.setVisible(this.phoneGroup, viewModelRecoveryTypeNotEmail);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the view already shows, so
            // the value just written by the inverse listener is not set again.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelRecoverEmailGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelRecoverPhoneGetValue);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Case 1 is firstButton through mCallback4 and case 4 is fourthButton through mCallback7;
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateBack();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // recoverySecondary is cleared before the request is built, which through mask
                    // 0x32 disables fourthButton on the next rebind.
                    LiveDataExt.update(viewModel.recoverySecondary, java.lang.Boolean.FALSE);
                    // isEmailMode decides which value is sent: recoverByEmail with recoverEmail's
                    // value, or recoverByPhone with recoverPhone's, each read through
                    // requireLiveDataValue with the given label.
                    Request apiRequestNewSyncRequest = viewModel.isEmailMode()
                            ? viewModel.getAuthService().recoverByEmail(
                                    (String) FragmentUtils.requireLiveDataValue(viewModel.recoverEmail, "recoverEmail.value!!"))
                            : viewModel.getAuthService().recoverByPhone(
                                    (String) FragmentUtils.requireLiveDataValue(viewModel.recoverPhone, "recoverPhone.value!!"));
                    // Handler kind 0 is passed in the success position and kind 1 in the error
                    // position; both handlers and the finished callback hold this view model, and
                    // the launch is tied to the view model's scope.
                    LoginRecoveryHandler onSuccess = new LoginRecoveryHandler(0, viewModel);
                    LoginRecoveryHandler onError = new LoginRecoveryHandler(1, viewModel);
                    RecoveryFinishedCallback onFinished = new RecoveryFinishedCallback(viewModel);
                    // launch the recovery request in the view model's scope
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new RecoverAccountRequest(viewModel, apiRequestNewSyncRequest, onSuccess, onError, onFinished));
                }
                break;
            }
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, boolean checked) {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Case 2 is secondButton through mCallback3 and writes true (email); case 3 is thirdButton
        // through mCallback2 and writes false (phone).
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // When unchecked, true is written again only if recoveryType is already true.
                    // If it is false, nothing is written and the phone mode set by the other
                    // button stays.
                    if(checked) {
                        LiveDataExt.update(viewModel.recoveryType, java.lang.Boolean.TRUE);
                    }
                    else if (BooleanExtensions.isTrue(viewModel.recoveryType.getValue())) {
                        // keep the email option selected when it is unchecked
                        LiveDataExt.update(viewModel.recoveryType, java.lang.Boolean.TRUE);
                    }
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if(checked) {
                        LiveDataExt.update(viewModel.recoveryType, java.lang.Boolean.FALSE);
                    }
                    else if (!BooleanExtensions.isTrue(viewModel.recoveryType.getValue())) {
                        // keep the phone option selected when it is unchecked
                        LiveDataExt.update(viewModel.recoveryType, java.lang.Boolean.FALSE);
                    }
                }
                break;
            }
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

    // local fields 0-3 are the LiveData fields registered in e()
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field n maps to bit 1 << n, matching the slot given to updateLiveDataRegistration.
        // Only fieldId 0 marks the binding dirty; any other fieldId returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding learn that viewModel changed, and the rebind then runs
        // executeBindings with bit 0x10 set.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recoveryType
        flag 1 (0x2L): viewModel.recoverySecondary
        flag 2 (0x4L): viewModel.recoverEmail
        flag 3 (0x8L): viewModel.recoverPhone
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
        flag 6 (0x40L): viewModel.recoveryType is false
        flag 7 (0x80L): viewModel.recoveryType is true
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-binding bit is set. Because it lies in every mask, this redoes the
            // full binding, including the listeners.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
