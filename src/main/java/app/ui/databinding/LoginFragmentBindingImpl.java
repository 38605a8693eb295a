/*
 * Binds the login code screen to LoginViewModel. Typing in the code field writes into vm.code
 * through mmcodeTextWatcher. Nine observed LiveData slots set bits 0x1 to 0x100 in mDirtyFlags
 * from onFieldChange: recoveryType, timer, three Transformations.map views of timer,
 * isEnterCodeVisible, code, recoverEmail and recoverPhone. executeBindings recomputes only the
 * views whose masks share a set bit. The next and resend buttons reach _internalCallbackOnClick
 * with source ids 1 and 2, and the constructor's invalidateAll makes the first pass install
 * listeners and read everything.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.box.tv.digital.BR;
import com.box.tv.digital.R;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.login.LoginViewModel;
import app.registration.verify.NegativeLongFilter;
import app.registration.verify.NonZeroLongFilter;
import app.registration.verify.PositiveLongFilter;
import app.auth.verify.ForgotAccountLauncher;
import app.auth.verify.PhoneRecoveryLauncher;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.LiveDataExt;
import support.utils.BindingAdapters;

public class LoginFragmentBindingImpl extends LoginFragmentBinding implements app.binding.callback.ClickCallback.ClickHandler {

    // ********** Listener *************
    public InverseBindingListener mmcodeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the EditText's text into vm.code on each edit once the first pass has
            // installed the watcher; nothing is written without a bound view model or code
            // LiveData. The write comes back through slot 7 and setText, which leaves unchanged
            // text alone.
            String code = TextViewBindingAdapter.getTextString(LoginFragmentBindingImpl.this.code);
            LoginViewModel vm = LoginFragmentBindingImpl.this.mViewModel;
            if ((0 != (vm != null ? 1 : 0))) { 
                MutableLiveData<String> vmcode = vm.code; // live data 
                if ((0 != (vmcode == null ? 0 : 1))) { 
                    vmcode.setValue(code);
                }
            }
        }
    };

    /**
     * Layout id map
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Lists only the four views found by id (slots 10 to 13). Slots 0 to 9 are found by their
        // binding tags, which together give the fourteen slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray(10);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.tvDidNotReceive, 11);
        sViewsWithIds.put(R.id.tvSendCounterTitle, 12);
        sViewsWithIds.put(R.id.guideline, 13);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * listener0 goes on btNext with source id 1, and listener1 on btSendRepeat with source id 2.
     */
    public final View.OnClickListener listener1;
    public final View.OnClickListener listener0;

    /**
     * Dirty flag
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * constructor
     */
    public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed fields, matching slots 0 to 8 in onFieldChange. The casts follow the
        // parameter order, not index order; for example, code is bindings[4] and tvDescription is
        // bindings[2].
        super(bindingComponent, root, 9
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.Space) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on the ten tagged views, then marks the root with this binding.
        this.btNext.setTag(null);
        this.btSendRepeat.setTag(null);
        this.gp.setTag(null);
        this.code.setTag(null);
        this.gp2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pb.setTag(null);
        this.tvEnterCode.setTag(null);
        this.tvSendCounter.setTag(null);
        this.tvDescription.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.listener1 = new app.binding.callback.ClickCallback(this, 2);
        this.listener0 = new app.binding.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 on its own selects every block in executeBindings, since each mask
                // there includes it, so this also renews every observer.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id that setViewModel reports through notifyPropertyChanged
        if (BR.viewModel == variableId) {
            setViewModel((com.box.tv.digital.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x200 makes the next pass re-read every LiveData from the new view model and
            // move each observer slot to it.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the first argument of each updateLiveDataRegistration call. Each handler
        // sets its own bit, from 0x1 for slot 0 to 0x100 for slot 8, when fieldId is 0, which is
        // what LiveData observers report.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPhone((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTimerLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTimerLiveDataGetValue((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeViewModelIsTimerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoginGroupVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCounterVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSecondHintLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelcodeMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelHintLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPhone(LiveData<java.lang.Boolean> ViewModelIsPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerLiveData(LiveData<java.lang.Boolean> ViewModelTimerLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerLiveDataGetValue(LiveData<java.lang.Long> ViewModelTimerLiveDataGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTimerVisible(LiveData<java.lang.Boolean> ViewModelIsTimerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginGroupVisible(LiveData<java.lang.Boolean> ViewModelIsLoginGroupVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCounterVisible(LiveData<java.lang.Boolean> ViewModelIsCounterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondHintLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondHintLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelcodeMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelcodeMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHintLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change during this pass sets bits for the
            // next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.box.tv.digital.ui.login.LoginViewModel viewModel = mViewModel;
        boolean viewModelIsEmailLogin = false;
        java.lang.Boolean viewModelIsProgressVisible = null;
        java.lang.Boolean viewModelIsCounterVisible = null;
        java.lang.Boolean viewModelIsLoginGroupVisible = null;
        java.lang.Boolean viewModelIsEnterCodeVisible = null;
        boolean viewModelIsEnterCodeVisibleIsNull = false;
        java.lang.String viewModelcodeMutableLiveDataGetValue = null;
        java.lang.String viewModelTimerText = null;

        // 0x7ff covers bits 0x1 through 0x400: every observed slot plus the view model and
        // initial-binding bits.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x741 joins the recoveryType, recoverEmail and recoverPhone bits with the view
            // model and initial bits, so a change to either text source also re-reads
            // recoveryType. The value is cast to Boolean, and a null becomes false through
            // safeUnbox.
            if ((dirtyFlags & 0x741L) != 0) {
                    // read vm.isEmailLogin
                    LiveData viewModelIsEmailLoginLiveData = viewModel != null ? viewModel.recoveryType : null;
                    updateLiveDataRegistration(0, viewModelIsEmailLoginLiveData);
                    viewModelIsEmailLogin = safeUnbox(viewModelIsEmailLoginLiveData != null ? (java.lang.Boolean) viewModelIsEmailLoginLiveData.getValue() : null);
                // The branch bits go only into the local copy. In this same pass, 0x4000 selects
                // the email text and 0x2000 the phone text; they never reach mDirtyFlags.
                if((dirtyFlags & 0x741L) != 0) {
                    if(viewModelIsEmailLogin) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    // read vm.timer mapped with NegativeLongFilter
                    LiveData viewModelTimerNegative = viewModel != null ? Transformations.map(viewModel.timer, new NegativeLongFilter()::apply) : null;
                    // Each pass through this block wraps vm.timer in a new Transformations.map
                    // with NegativeLongFilter and moves slot 1 onto it. Its current value, which
                    // may be null, feeds pb's visibility.
                    updateLiveDataRegistration(1, viewModelTimerNegative);
                    viewModelIsProgressVisible = viewModelTimerNegative != null ? (java.lang.Boolean) viewModelTimerNegative.getValue() : null;
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    // read vm.timer
                    LiveData viewModelTimer = viewModel != null ? viewModel.timer : null;
                    updateLiveDataRegistration(2, viewModelTimer);
                    java.lang.Long viewModelTimerLiveDataGetValue = viewModelTimer != null ? (java.lang.Long) viewModelTimer.getValue() : null;
                    // Formats the raw timer Long into R.string.sec for tvSendCounter; with no view
                    // model, the argument is null.
                    viewModelTimerText = this.tvSendCounter.getResources().getString(R.string.sec, viewModelTimerLiveDataGetValue);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    // read vm.timer mapped with NonZeroLongFilter
                    LiveData viewModelTimerNonZero = viewModel != null ? Transformations.map(viewModel.timer, new NonZeroLongFilter()::apply) : null;
                    // Same pattern as slot 1, with NonZeroLongFilter; the result drives gp2
                    // through setGone.
                    updateLiveDataRegistration(3, viewModelTimerNonZero);
                    viewModelIsCounterVisible = viewModelTimerNonZero != null ? (java.lang.Boolean) viewModelTimerNonZero.getValue() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    // read vm.timer mapped with PositiveLongFilter
                    LiveData viewModelTimerPositive = viewModel != null ? Transformations.map(viewModel.timer, new PositiveLongFilter()::apply) : null;
                    // PositiveLongFilter on slot 4 drives gp through setVisible.
                    updateLiveDataRegistration(4, viewModelTimerPositive);
                    viewModelIsLoginGroupVisible = viewModelTimerPositive != null ? (java.lang.Boolean) viewModelTimerPositive.getValue() : null;
            }
            if ((dirtyFlags & 0x620L) != 0) {

                        // read vm.isEnterCodeVisible
                        LiveData viewModelIsEnterCodeVisibleLiveData = viewModel != null ? viewModel.isEnterCodeVisible : null;
                        updateLiveDataRegistration(5, viewModelIsEnterCodeVisibleLiveData);
                        viewModelIsEnterCodeVisible = viewModelIsEnterCodeVisibleLiveData != null ? (java.lang.Boolean) viewModelIsEnterCodeVisibleLiveData.getValue() : null;
                        // isEnterCodeVisible stays boxed so that a missing value can be told apart
                        // from false; the null test is recorded as local bit 0x1000 or 0x800.
                        viewModelIsEnterCodeVisibleIsNull = viewModelIsEnterCodeVisible == null;
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelIsEnterCodeVisibleIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                        // read vm.code
                        LiveData viewModelCode = viewModel != null ? viewModel.code : null;
                        updateLiveDataRegistration(7, viewModelCode);
                        viewModelcodeMutableLiveDataGetValue = viewModelCode != null ? (java.lang.String) viewModelCode.getValue() : null;
            }
        }
        // a missing value counts as visible
        boolean viewModelIsEnterCodeVisibleOrNull = (dirtyFlags & 0x620L) != 0 ? (viewModelIsEnterCodeVisibleIsNull ? true : viewModelIsEnterCodeVisible.booleanValue()) : false;
        java.lang.String viewModelEmailText = null;
        // Only the branch chosen above runs. With recoveryType true, only recoverEmail is read,
        // registered on slot 6 and formatted into R.string.enter_sms_email.
        if ((dirtyFlags & 0x4000L) != 0) {

                    // read vm.email
                    LiveData viewModelEmail = viewModel != null ? viewModel.recoverEmail : null;
                    updateLiveDataRegistration(6, viewModelEmail);
                    java.lang.String viewModelEmailGetValue = viewModelEmail != null ? (java.lang.String) viewModelEmail.getValue() : null;
                    viewModelEmailText = this.tvDescription.getResources().getString(R.string.enter_sms_email, viewModelEmailGetValue);
        }
        java.lang.String viewModelPhoneText = null;
        // Phone branch: registers recoverPhone on slot 8 and formats it into R.string.enter_sms.
        // With no view model, recoveryType reads as false, so this branch runs with a null
        // argument. A slot registered by an earlier branch stays registered, so its changes still
        // rebind tvDescription with whichever branch is now chosen.
        if ((dirtyFlags & 0x2000L) != 0) {

                    // read vm.phone
                    LiveData viewModelPhone = viewModel != null ? viewModel.recoverPhone : null;
                    updateLiveDataRegistration(8, viewModelPhone);
                    java.lang.String viewModelPhoneGetValue = viewModelPhone != null ? (java.lang.String) viewModelPhone.getValue() : null;
                    viewModelPhoneText = this.tvDescription.getResources().getString(R.string.enter_sms, viewModelPhoneGetValue);
        }
        java.lang.String viewModelDescription = null;
        // Example: recoveryType true sets 0x4000, so viewModelEmailText holds the formatted email
        // text while viewModelPhoneText stays null, and the ternary picks the email text.
        if ((dirtyFlags & 0x741L) != 0) {
                    // read vm.isEmailLogin ? enter_sms_email : enter_sms
                    viewModelDescription = viewModelIsEmailLogin ? viewModelEmailText : viewModelPhoneText;
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners and the code watcher are set only on passes that carry the initial-binding
            // bit.
            this.btNext.setOnClickListener(this.listener0);
            this.btSendRepeat.setOnClickListener(this.listener1);
            TextViewBindingAdapter.setTextWatcher(this.code, null, null, null, mmcodeTextWatcher);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The boxed Booleans go to BindingAdapters as they are, so a missing LiveData value
            // arrives there as null.
            BindingAdapters.setVisible(this.gp, viewModelIsLoginGroupVisible);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.code, viewModelcodeMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            BindingAdapters.setGone(this.gp2, viewModelIsCounterVisible);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            BindingAdapters.setVisible(this.pb, viewModelIsProgressVisible);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Gets true for a null isEnterCodeVisible, false for FALSE and true for TRUE. The
            // value is computed only when 0x620 is set, the same mask that gates this call.
            BindingAdapters.setGone(this.tvEnterCode, viewModelIsEnterCodeVisibleOrNull);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.tvSendCounter, viewModelTimerText);
        }
        if ((dirtyFlags & 0x741L) != 0) {

            BindingAdapters.applyText(this.tvDescription, viewModelDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.box.tv.digital.ui.login.LoginViewModel viewModel = mViewModel;
        // vm != null
        boolean viewModelJavaLangObjectNull = false;
        // vm != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            switch(sourceId) {
                // Source id 2 is the resend button; with no view model bound, neither id does
                // anything.
                case 2: {
                    // vm
                    com.box.tv.digital.ui.login.LoginViewModel viewModel_1 = mViewModel;
                    // vm != null
                    boolean viewModelJavaLangObjectNull_1 = false;
                    // vm != null
                    viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                    if (viewModelJavaLangObjectNull_1) {


                        // First hands -1L for vm.timer to LiveDataExt.update. The timer and its
                        // three mapped views are observed on slots 1 to 4, so any value it takes
                        // reaches pb, gp, gp2 and tvSendCounter on the next rebind.
                        LiveDataExt.update(viewModel_1.timer, -1L);
                        // recoveryMode selects the action given to runAction:
                        // ForgotAccountLauncher when false, PhoneRecoveryLauncher when true.
                        if (!viewModel_1.recoveryMode) {
                            viewModel_1.runAction(new ForgotAccountLauncher(viewModel_1));
                        } else {
                            viewModel_1.runAction(new PhoneRecoveryLauncher(viewModel_1));
                        }
                    }
                    break;
                }
                case 1: {
                    // vm
                    BaseViewModel viewModel_0 = mViewModel;
                    // vm != null
                    boolean viewModelJavaLangObjectNull_0 = false;
                    // vm != null
                    viewModelJavaLangObjectNull_0 = (viewModel_0) != (null);
                    if (viewModelJavaLangObjectNull_0) {


                        // Source id 1, from btNext, only calls navigateBack through BaseViewModel.
                        viewModel_0.navigateBack();
                    }
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isEmailLogin
        flag 1 (0x2L): vm.timer mapped with NegativeLongFilter
        flag 2 (0x4L): vm.timer
        flag 3 (0x8L): vm.timer mapped with NonZeroLongFilter
        flag 4 (0x10L): vm.timer mapped with PositiveLongFilter
        flag 5 (0x20L): vm.isEnterCodeVisible
        flag 6 (0x40L): vm.email
        flag 7 (0x80L): vm.code
        flag 8 (0x100L): vm.phone
        flag 9 (0x200L): vm
        flag 10 (0x400L): initial binding
        flag 11 (0x800L): vm.isEnterCodeVisible != null
        flag 12 (0x1000L): vm.isEnterCodeVisible == null
        flag 13 (0x2000L): !vm.isEmailLogin
        flag 14 (0x4000L): vm.isEmailLogin
    flag mapping end*/
    //end
}
