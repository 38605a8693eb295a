/*
 * Binds the change-email PIN screen's views to a ChangeEmailPinViewModel. Setting the view model,
 * or a change in any of six observed LiveData values, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose mask
 * overlaps them. The PIN field is two-way: edits flow back into pinInput through an
 * InverseBindingListener, and values in pinInput are written to the field. Clicks on the two
 * buttons reach onCallbackClick through ClickCallback instances keyed by ids 1 and 2.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.box.tv.digital.BR;
import com.box.tv.digital.R;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.tv.more.settings.change_email.pin.ChangeEmailPinViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import support.utils.BindingAdapters;
import app.registration.verify.NonZeroLongFilter;
import app.registration.verify.PositiveLongFilter;
import app.registration.verify.NegativeLongFilter;
import app.changeemail.request.VerifyLaunchAction;
import app.binding.callback.ClickCallback;
import app.util.LiveDataExt;

public class ChangeEmailPinBindingImpl extends ChangeEmailPinBinding implements ClickCallback.ClickHandler {

    /**
     * Maps the layout ids of views that have an id but no binding expression to slots 10 through
     * 15 of the array from mapBindings. Slots 0 through 9 are filled from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 10);
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.space, 12);
        sViewsWithIds.put(R.id.tvDidNotReceive, 13);
        sViewsWithIds.put(R.id.tvSendCounterTitle, 14);
        sViewsWithIds.put(R.id.guideline, 15);
    }

    // two-way binding: pushes the edited PIN text back into viewModel.pinInput
    public InverseBindingListener pinEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(pinEditText);
            ChangeEmailPinViewModel viewModel = mViewModel;
            // With no view model, or a null pinInput, the edit is not stored anywhere.
            if (viewModel != null) {
                // read viewModel.pinInput
                MutableLiveData<java.lang.String> viewModelPinInput = viewModel.pinInput;

                if (viewModelPinInput != null) {
                    viewModelPinInput.setValue(callbackArg0);
                }
            }
        }
    };
    // one bit per observed LiveData (0x1..0x20), 0x40 for the view model, 0x80 forces a full rebind
    public long mDirtyFlags = -1L;
    /**
     * The layout's root view, taken from slot 0 of the mapped bindings.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Click listener with source id 2, attached to submitButton on a full rebind. mCallback4 uses
     * id 1 and is attached to resendButton.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback4;

    public ChangeEmailPinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 16 slots: 0 to 9 for the root and the tagged views, and 10 to 15
        // for the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ChangeEmailPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one for each LiveData slot 0 to 5 used by
        // updateLiveDataRegistration. Each cast must match the view type stored at that slot.
        super(bindingComponent, root, 6
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[5]
            , (Group) bindings[9]
            , (EditText) bindings[4]
            , (FrameLayout) bindings[10]
            , (Guideline) bindings[15]
            , (ImageView) bindings[11]
            , (Group) bindings[8]
            , (ProgressBar) bindings[7]
            , (Space) bindings[12]
            , (MaterialTextView) bindings[13]
            , (TextView) bindings[3]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[14]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that were used to locate these views during mapping.
        this.resendButton.setTag(null);
        this.submitButton.setTag(null);
        this.inputGroup.setTag(null);
        this.pinEditText.setTag(null);
        this.counterGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.errorText.setTag(null);
        // Lets the root view be mapped back to this binding object through the data binding id
        // tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback5 = new ClickCallback(this, 2);
        mCallback4 = new ClickCallback(this, 1);
        // Starts with only the full-rebind bit set. Every mask in executeBindings includes that
        // bit, so the first pass sets every view and installs the listeners.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // Id 1 comes from resendButton and calls navigateBack; id 2 comes from submitButton. Both
        // do nothing when no view model is set.
        switch (sourceId) {
            case 1: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateBack();
                }
                break;
            }
            case 2: {
                ChangeEmailPinViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Passes countdownSeconds and -1 to LiveDataExt.update before launching a
                    // VerifyLaunchAction. The progress, counter and input visibility values in
                    // executeBindings are all mapped from countdownSeconds.
                    LiveDataExt.update(viewModel.countdownSeconds, -1L);
                    viewModel.runAction(new VerifyLaunchAction(viewModel));
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ChangeEmailPinViewModel viewModel) {
        // Bit 0x40 appears in every mask of executeBindings. A new view model therefore causes
        // every LiveData to be re-read and re-registered against that model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 progress, 1 seconds, 2
        // counter, 3 input, 4 pinError, 5 pinInput. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountdownProgress((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCountdownSeconds((LiveData<Long>) object, fieldId);
            case 2 :
                return onChangeViewModelCountdownCounter((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCountdownInput((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPinError((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPinInput((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountdownProgress(LiveData<Boolean> ViewModelCountdownProgress, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty and returns true; any other
        // field id is ignored. The five handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownSeconds(LiveData<Long> ViewModelCountdownSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownCounter(LiveData<Boolean> ViewModelCountdownCounter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownInput(LiveData<Boolean> ViewModelCountdownInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinError(LiveData<Boolean> ViewModelPinError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinInput(MutableLiveData<java.lang.String> ViewModelPinInput, int fieldId) {
        // Bit 0x20 is the only data bit that re-reads pinInput and resets the text of pinEditText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags together under the lock. A change that arrives while views
        // are being updated then sets fresh bits and is handled in a later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeEmailPinViewModel viewModel = this.mViewModel;
        java.lang.String interpolatedEnterSmsEmail = null;
        java.lang.Boolean viewModelCountdownProgressGetValue = null;
        java.lang.String viewModelCountdownSecondsSec = null;
        java.lang.Boolean viewModelCountdownCounterGetValue = null;
        java.lang.Boolean viewModelCountdownInputGetValue = null;
        java.lang.Boolean viewModelPinErrorGetValue = null;
        boolean viewModelPinErrorIsNull = false;
        java.lang.String viewModelPinInputGetValue = null;

        // 0xff covers the six LiveData bits plus the view-model and full-rebind bits, and each
        // block below tests its own bit together with 0xc0. Example: a pinError change sets 0x10;
        // 0x10 & 0xd0 is non-zero while 0x10 & 0xc1 is zero, so only the pinError block and
        // titleText run.
        if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0xc0L) != 0) {
                        // read viewModel.email
                        java.lang.String viewModelEmail = viewModel != null ? viewModel.getDestination() : null;
                        // The destination is read directly rather than observed. This text only
                        // refreshes when the view model is set or all bindings are invalidated,
                        // and a null view model formats the string with null.
                        interpolatedEnterSmsEmail = errorText.getResources().getString(R.string.enter_sms_email, viewModelEmail);
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                        androidx.lifecycle.LiveData viewModelCountdownProgress = null;
                        if (viewModel != null) {
                            // A new mapped LiveData is built from countdownSeconds on each pass
                            // through this block. Registering it in slot 0 replaces the observer
                            // on the one built before. Slots 2 and 3 below follow the same pattern
                            // with different filters.
                            viewModelCountdownProgress = Transformations.map(viewModel.countdownSeconds, new NegativeLongFilter()::apply);
                        }
                        updateLiveDataRegistration(0, viewModelCountdownProgress);

                        if (viewModelCountdownProgress != null) {
                            viewModelCountdownProgressGetValue = (java.lang.Boolean) viewModelCountdownProgress.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Long> viewModelCountdownSeconds = null;
                        if (viewModel != null) {
                            // read viewModel.countdownSeconds
                            viewModelCountdownSeconds = viewModel.countdownSeconds;
                        }
                        updateLiveDataRegistration(1, viewModelCountdownSeconds);

                        java.lang.Long viewModelCountdownSecondsGetValue = viewModelCountdownSeconds != null ? viewModelCountdownSeconds.getValue() : null;
                        // The seconds value here is null when the view model, its
                        // countdownSeconds, or the current value is null.
                        viewModelCountdownSecondsSec = this.messageText.getResources().getString(R.string.sec, viewModelCountdownSecondsGetValue);
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        androidx.lifecycle.LiveData viewModelCountdownCounter = null;
                        if (viewModel != null) {
                            viewModelCountdownCounter = Transformations.map(viewModel.countdownSeconds, new NonZeroLongFilter()::apply);
                        }
                        updateLiveDataRegistration(2, viewModelCountdownCounter);

                        if (viewModelCountdownCounter != null) {
                            viewModelCountdownCounterGetValue = (java.lang.Boolean) viewModelCountdownCounter.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        androidx.lifecycle.LiveData viewModelCountdownInput = null;
                        if (viewModel != null) {
                            viewModelCountdownInput = Transformations.map(viewModel.countdownSeconds, new PositiveLongFilter()::apply);
                        }
                        updateLiveDataRegistration(3, viewModelCountdownInput);

                        if (viewModelCountdownInput != null) {
                            viewModelCountdownInputGetValue = (java.lang.Boolean) viewModelCountdownInput.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        androidx.lifecycle.LiveData<Boolean> viewModelPinError = null;
                        if (viewModel != null) {
                            // read viewModel.pinError
                            viewModelPinError = viewModel.pinError;
                        }
                        updateLiveDataRegistration(4, viewModelPinError);

                        if (viewModelPinError != null) {
                            // read viewModel.pinError.getValue()
                            viewModelPinErrorGetValue = viewModelPinError.getValue();
                        }

                        // This is true when there is no view model or no value yet, and in that
                        // case setGone on titleText receives true.
                        viewModelPinErrorIsNull = viewModelPinErrorGetValue == null;
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelPinErrorIsNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                // pinInput is registered at slot 5, so text written by the inverse listener also
                // comes back through this block. The 0xe0 mask leaves every other view alone on
                // that path.
                if ((dirtyFlags & 0xe0L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPinInput = null;
                        if (viewModel != null) {
                            // read viewModel.pinInput
                            viewModelPinInput = viewModel.pinInput;
                        }
                        updateLiveDataRegistration(5, viewModelPinInput);

                        if (viewModelPinInput != null) {
                            // read viewModel.pinInput.getValue()
                            viewModelPinInputGetValue = viewModelPinInput.getValue();
                        }
                }
        }
        // a missing pinError value counts as true
        boolean viewModelPinErrorOrTrue = ((dirtyFlags & 0xd0L) != 0) ? (viewModelPinErrorIsNull ? true : viewModelPinErrorGetValue.booleanValue()) : false;
        // The listeners and the text watcher depend on no data, so they are installed only on a
        // full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.resendButton.setOnClickListener(mCallback4);
            this.submitButton.setOnClickListener(mCallback5);
            // Only the after-text-changed hook is set, and it pushes each edit into pinInput.
            TextViewBindingAdapter.setTextWatcher(this.pinEditText, null, null, null, pinEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setVisible(this.inputGroup, viewModelCountdownInputGetValue);
        }
        // setText leaves the field alone when the text already matches. Writing back the value the
        // inverse listener just stored therefore does not set the text again.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.pinEditText, viewModelPinInputGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // counterGroup uses setGone, while inputGroup and progressBar use setVisible. Each
            // takes its own Boolean mapped from countdownSeconds.
            BindingAdapters.setGone(this.counterGroup, viewModelCountdownCounterGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setVisible(this.progressBar, viewModelCountdownProgressGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setGone(this.titleText, viewModelPinErrorOrTrue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelCountdownSecondsSec);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // errorText is set only when the view model changes or on a full rebind.
            BindingAdapters.applyText(this.errorText, interpolatedEnterSmsEmail);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flag rather than ORing it, because 0x80 is part of every mask and the
            // next pass refreshes every view anyway.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ChangeEmailPinViewModel) variable);
            return true;
        }
        return false;
    }
}
