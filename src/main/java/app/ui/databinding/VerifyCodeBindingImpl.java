/*
 * Binds the code-verification step to RegistrationViewModel. The code EditText is two-way bound to
 * viewModel.code, the hint text shows the phone number, and the counter LiveData drives the
 * counter text and three visibility flags derived from it. Seven LiveData slots, 0 to 6, are
 * observed, and a change in slot n sets dirty bit 1<<n. setViewModel sets 0x80 and a full refresh
 * sets 0x100. Each section of executeBindings tests its own slot bit plus 0x180, so a new view
 * model or a full refresh recomputes everything, while a single LiveData change updates only the
 * views that depend on it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

import com.box.tv.digital.R;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.registration.RegistrationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.binding.callback.ClickCallback;
import app.registration.verify.NegativeLongFilter;
import app.registration.verify.NonZeroLongFilter;
import app.registration.verify.PositiveLongFilter;
import app.registration.verify.StartPhoneVerify;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.LiveDataExt;
import support.utils.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import com.box.tv.digital.BR;

public class VerifyCodeBindingImpl extends RegistrationBindingBase implements ClickCallback.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Inverse Binding Event Handlers
    public InverseBindingListener codeTextWatcher = new InverseBindingListener() {
        // Runs when the user edits the code field and copies its text into viewModel.code. The two
        // flags named ...JavaLangObjectNull are true when the object is present. With no view
        // model, or no code LiveData, the typed text is not copied. The value written here comes
        // back through slot 6 to setText on the same field, and that adapter compares it with the
        // current text before changing anything.
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView9);
            RegistrationViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelCode = viewModel.code;

                boolean viewModelCodeJavaLangObjectNull = false;
                if (viewModelCode != null) {
                    viewModelCodeJavaLangObjectNull = true;
                }
                if (viewModelCodeJavaLangObjectNull) {
                    viewModelCode.setValue(textString);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    /**
     * mboundView9 is the EditText from slot 4, mboundView13 the Group from slot 8, and mboundView3
     * the TextView from slot 3. The same objects are also handed to the base constructor.
     */
    public final EditText mboundView9;
    public final Group mboundView13;
    public final TextView mboundView3;
    // listeners
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;

    static {
        // Id-only slots 10 to 13 let mapBindings collect the spacer, two text views and the
        // guideline, which have no binding expressions.
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.tvDidNotReceive, 11);
        sViewsWithIds.put(R.id.tvSendCounterTitle, 12);
        sViewsWithIds.put(R.id.guideline, 13);
    }

    public VerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, indexes 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private VerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData slots, which updateLiveDataRegistration fills as 0
        // to 6 in executeBindings.
        super(bindingComponent, root, 7
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[5]
            , (Group) bindings[9]
            , (EditText) bindings[4]
            , (Guideline) bindings[13]
            , (Group) bindings[8]
            , (ProgressBar) bindings[7]
            , (Space) bindings[10]
            , (MaterialTextView) bindings[11]
            , (TextView) bindings[3]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[12]
            , (TextView) bindings[2]
            );
        this.backButton.setTag(null);
        this.btnResendCode.setTag(null);
        this.resendGroup.setTag(null);
        this.mboundView9 = (EditText) bindings[4];
        this.mboundView13 = (Group) bindings[8];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView9.setTag(null);
        this.mboundView13.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView3.setTag(null);
        this.tvSendCounter.setTag(null);
        this.tvVerifyCodeHint.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mCallback3 carries id 2 and goes on btnResendCode; mCallback2 carries id 1 and goes on
        // backButton.
        this.mCallback3 = new ClickCallback(this, 2);
        this.mCallback2 = new ClickCallback(this, 1);
        synchronized (this) {
            // 0x100 is part of every section mask in executeBindings, so the first pass binds all
            // views and attaches the listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    // callback impls: 1 = back button, 2 = resend code
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The counter becomes -1 before the verification action starts. The counter
                    // feeds slots 0 to 3, so the counter text and all three derived flags are
                    // recomputed.
                    LiveDataExt.update(viewModel.counter, -1L);
                    // The action is handed to runAction, which receives a StartPhoneVerify built
                    // over the same view model.
                    viewModel.runAction(new StartPhoneVerify(viewModel));
                }
            }
        } else {
            BaseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.navigateBack();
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
        // The view model is read once, so a setViewModel call during this pass takes effect only
        // in the next one.
        RegistrationViewModel viewModel = mViewModel;
        boolean viewModelValidOrTrue = false;
        Boolean viewModelIsNegative;
        String viewModelCounterText;
        Boolean viewModelIsNonZero;
        Boolean viewModelIsPositive;
        String viewModelPhoneText;
        Boolean viewModelValidGetValue;
        boolean viewModelValidIsNull;
        String viewModelCodeGetValue;
        // 0x1ff covers slot bits 0 to 6, setViewModel 0x80 and full refresh 0x100; if none is set,
        // every value falls to the null defaults below.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x181 is slot 0 plus 0x180.
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData viewModelIsNegativeData;
                if (viewModel != null) {
                    // Each pass through this branch wraps counter in a new mapped LiveData. When
                    // counter changes, this mapped LiveData marks slot 0 as well, so a fresh
                    // mapping replaces the observed one on the next pass.
                    viewModelIsNegativeData = Transformations.map(viewModel.counter, new NegativeLongFilter()::apply);
                } else {
                    viewModelIsNegativeData = null;
                }
                // Registering the new LiveData in slot 0 drops the observer on the previous one.
                updateLiveDataRegistration(0, viewModelIsNegativeData);
                // Null when there is no view model or the mapping has not yet produced a value.
                if (viewModelIsNegativeData != null) {
                    viewModelIsNegative = (Boolean) viewModelIsNegativeData.getValue();
                } else {
                    viewModelIsNegative = null;
                }
            } else {
                viewModelIsNegative = null;
            }
            // 0x182 is slot 1 (the raw counter) plus 0x180.
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData viewModelCounter;
                if (viewModel != null) {
                    viewModelCounter = viewModel.counter;
                } else {
                    viewModelCounter = null;
                }
                updateLiveDataRegistration(1, viewModelCounter);
                Long viewModelCounterGetValue = viewModelCounter != null ? (Long) viewModelCounter.getValue() : null;
                // The R.string.sec resource is formatted with the counter Long, which is null when
                // there is no view model.
                viewModelCounterText = tvSendCounter.getResources().getString(R.string.sec, viewModelCounterGetValue);
            } else {
                viewModelCounterText = null;
            }
            // 0x184 is slot 2 plus 0x180; like slot 0, it rebuilds a fresh mapping of counter each
            // time.
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData viewModelIsNonZeroData;
                if (viewModel != null) {
                    viewModelIsNonZeroData = Transformations.map(viewModel.counter, new NonZeroLongFilter()::apply);
                } else {
                    viewModelIsNonZeroData = null;
                }
                updateLiveDataRegistration(2, viewModelIsNonZeroData);
                if (viewModelIsNonZeroData != null) {
                    viewModelIsNonZero = (Boolean) viewModelIsNonZeroData.getValue();
                } else {
                    viewModelIsNonZero = null;
                }
            } else {
                viewModelIsNonZero = null;
            }
            // 0x188 is slot 3 plus 0x180.
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData viewModelIsPositiveData;
                if (viewModel != null) {
                    viewModelIsPositiveData = Transformations.map(viewModel.counter, new PositiveLongFilter()::apply);
                } else {
                    viewModelIsPositiveData = null;
                }
                updateLiveDataRegistration(3, viewModelIsPositiveData);
                if (viewModelIsPositiveData != null) {
                    viewModelIsPositive = (Boolean) viewModelIsPositiveData.getValue();
                } else {
                    viewModelIsPositive = null;
                }
            } else {
                viewModelIsPositive = null;
            }
            // 0x190 is slot 4 (phone) plus 0x180.
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData viewModelPhone;
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                } else {
                    viewModelPhone = null;
                }
                updateLiveDataRegistration(4, viewModelPhone);
                String viewModelPhoneGetValue = viewModelPhone != null ? (String) viewModelPhone.getValue() : null;
                // The R.string.enter_sms resource is formatted with the phone value, or with null
                // when there is no view model.
                viewModelPhoneText = tvVerifyCodeHint.getResources().getString(R.string.enter_sms, viewModelPhoneGetValue);
            } else {
                viewModelPhoneText = null;
            }
            // 0x1a0 is slot 5 (isFourthStepValid) plus 0x180.
            long validFlags = dirtyFlags & 0x1a0L;
            if (validFlags != 0L) {
                LiveData viewModelValid;
                if (viewModel != null) {
                    viewModelValid = viewModel.isFourthStepValid;
                } else {
                    viewModelValid = null;
                }
                updateLiveDataRegistration(5, viewModelValid);
                if (viewModelValid != null) {
                    viewModelValidGetValue = (Boolean) viewModelValid.getValue();
                } else {
                    viewModelValidGetValue = null;
                }
                // Records whether the value is missing, so the unboxing below can be skipped.
                if (viewModelValidGetValue == null) {
                    viewModelValidIsNull = true;
                } else {
                    viewModelValidIsNull = false;
                }
                if (validFlags != 0L) {
                    dirtyFlags |= viewModelValidIsNull ? 0x400L : 0x200L;
                }
            } else {
                viewModelValidIsNull = false;
                viewModelValidGetValue = null;
            }
            // 0x1c0 is slot 6 (code) plus 0x180.
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData viewModelCode;
                if (viewModel != null) {
                    viewModelCode = viewModel.code;
                } else {
                    viewModelCode = null;
                }
                updateLiveDataRegistration(6, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGetValue = (String) viewModelCode.getValue();
                } else {
                    viewModelCodeGetValue = null;
                }
            } else {
                viewModelCodeGetValue = null;
            }
        } else {
            // Nothing is dirty, so no view update below will run and these values are unused.
            viewModelValidIsNull = false;
            viewModelCodeGetValue = null;
            viewModelIsNegative = null;
            viewModelCounterText = null;
            viewModelIsNonZero = null;
            viewModelPhoneText = null;
            viewModelIsPositive = null;
            viewModelValidGetValue = null;
        }
        // Worked values: isFourthStepValid false gives false; true, or a missing value, gives
        // true. The result goes to setGone for the TextView in slot 3.
        long validFlags = dirtyFlags & 0x1a0L;
        if (validFlags != 0L) {
            // a missing value counts as true
            viewModelValidOrTrue = !viewModelValidIsNull ? viewModelValidGetValue.booleanValue() : true;
        }
        // batch finished
        if ((0x100L & dirtyFlags) != 0L) {
            // The listeners and the text watcher are attached only on a full refresh. The watcher
            // gets null before, on and after callbacks, so only the inverse listener reacts to
            // edits.
            this.backButton.setOnClickListener(mCallback2);
            this.btnResendCode.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, codeTextWatcher);
        }
        // Each view update uses the same mask as the section that computed its value. For example,
        // a counter change sets 0x2 and, through the mapped LiveData, 0x1, 0x4 and 0x8. That
        // refreshes the resend group, the slot-8 group, the progress bar and the counter text, but
        // leaves the code, phone hint and slot-3 text alone.
        if ((0x188L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.resendGroup, viewModelIsPositive);
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            // Sets the code from the view model into the EditText.
            TextViewBindingAdapter.setText(this.mboundView9, viewModelCodeGetValue);
        }
        if ((0x184L & dirtyFlags) != 0L) {
            BindingAdapters.setGone(this.mboundView13, viewModelIsNonZero);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            BindingAdapters.setVisible(this.progressBar, viewModelIsNegative);
        }
        if (validFlags != 0L) {
            BindingAdapters.setGone(this.mboundView3, viewModelValidOrTrue);
        }
        if ((0x182L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvSendCounter, viewModelCounterText);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            BindingAdapters.applyText(this.tvVerifyCodeHint, viewModelPhoneText);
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
        // changed stays true unless a known slot reports a fieldId other than 0.
        boolean changed = true;
        // Slot n with fieldId 0 sets bit 1<<n: for example, slot 3 sets 0x8 and slot 6 sets 0x40.
        // Any other slot returns false without touching the flags.
        switch (localFieldId) {
            case 0:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(RegistrationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 is part of every section mask, so a new view model re-registers all seven
            // LiveData slots.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x100 alone recomputes every value and also re-attaches the
            // listeners.
            mDirtyFlags = 0x100L;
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
