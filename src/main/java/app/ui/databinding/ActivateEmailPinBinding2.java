/*
 * Binds the email-pin activation screen to an ActivateEmailPinViewModel. executeBindings reads the
 * view model's resendCountdown, email, isPinValid and pinInput LiveData and pushes them into the
 * pin field, the title, the message text and the visibility of several groups. emailTextListener
 * carries typed text back into pinInput, and two click callbacks send button presses to onClick.
 * Bits in mDirtyFlags record what changed: 1 to 64 are the seven LiveData slots that onFieldChange
 * reports, 128 is a new view model and 256 is a full rebind. Every section of executeBindings
 * tests a mask that contains both 128 and 256, and setters and invalidateAll only set bits and
 * call requestRebind.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.tv.more.settings.activate_email_pin.ActivateEmailPinViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.binding.callback.ClickCallback;
import app.settings.activateemailpin.NegativeLongMapper;
import app.settings.activateemailpin.NonZeroLongMapper;
import app.settings.activateemailpin.PositiveLongMapper;
import app.settings.activateemailpin.VerifyEmailAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.LiveDataExt;
import support.utils.BindingAdapters;
import com.box.tv.digital.BR;

/**
 * Implements ClickCallback.Listener so that the two ClickCallback instances built in the
 * constructor, with ids 1 and 2, arrive in onClick.
 */
public class ActivateEmailPinBinding2 extends ActivateEmailPinBinding implements ClickCallback.Listener
{
    /**
     * Gives the views that carry no binding expression fixed slots 10 to 15 in the array
     * mapBindings fills, so the constructor can hand them to the base class by index.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // Writes the text typed into the pin field back into the view model.
    public InverseBindingListener emailTextListener = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivateEmailPinBinding2.this.pinEditText);
            ActivateEmailPinViewModel activateEmailPinViewModel = ActivateEmailPinBinding2.this.viewModel;
            boolean hasViewModel = activateEmailPinViewModel != null;
            // The view model is read at each change rather than captured, so a view model set
            // later still receives the text.
            MutableLiveData<String> mutableLiveData = hasViewModel ? activateEmailPinViewModel.pinInput : null;
            // With no view model, or a null pinInput, the typed text is dropped without error.
            if (mutableLiveData == null) return;
            mutableLiveData.setValue(text);
        }
    };
    /**
     * Set on activateButton; its id 1 makes onClick call navigateBack.
     */
    public final View.OnClickListener mCallback5;
    /**
     * Set on resendButton; its id 2 makes onClick reset the countdown and run VerifyEmailAction.
     */
    public final View.OnClickListener mCallback6;
    /**
     * Starts with every bit set, but the constructor replaces it with 256 before the first bind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root ConstraintLayout from slot 0 of the mapped bindings; the base class has no field for
     * it.
     */
    public final ConstraintLayout mboundView0;

    static {
        viewIdMap.put(R.id.frameLayout, 10);
        viewIdMap.put(R.id.imageView, 11);
        viewIdMap.put(R.id.space, 12);
        viewIdMap.put(R.id.tvDidNotReceive, 13);
        viewIdMap.put(R.id.tvSendCounterTitle, 14);
        viewIdMap.put(R.id.guideline, 15);
    }

    /**
     * mapBindings walks the inflated view tree and returns 16 slots: tagged views at their binding
     * index and the views listed in viewIdMap at 10 to 15.
     */
    public ActivateEmailPinBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewIdMap));
    }

    private ActivateEmailPinBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 7 passed to super is the number of LiveData slots (0 to 6) used by
        // updateLiveDataRegistration and onFieldChange; each cast must match the slot order
        // mapBindings used, or a ClassCastException is thrown here.
        super(bindingComponent, view, 7, (MaterialButton)bindings[1], (MaterialButton)bindings[5], (Group)bindings[9], (EditText)bindings[4], (FrameLayout)bindings[10], (Guideline)bindings[15], (ImageView)bindings[11], (Group)bindings[8], (ProgressBar)bindings[7], (Space)bindings[12], (MaterialTextView)bindings[13], (TextView)bindings[3], (MaterialTextView)bindings[6], (MaterialTextView)bindings[14], (TextView)bindings[2]);
        // Clearing each bound view's tag removes the binding marker the layout placed on it.
        this.activateButton.setTag(null);
        this.resendButton.setTag(null);
        this.contentGroup.setTag(null);
        this.pinEditText.setTag(null);
        this.progressGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.emailText.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Storing this binding on the root under the dataBinding tag lets it be looked up from
        // that view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback5 = new ClickCallback(this, 1);
        this.mCallback6 = new ClickCallback(this, 2);
        // Setting only 256 makes the first executeBindings run every section and attach the click
        // and text listeners.
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        this.requestRebind();
    }

    /**
     * Dispatches by callbackId: 1 goes back, 2 reruns the resend flow, and any other id does
     * nothing; both branches are no-ops while no view model is set.
     */
    @Override
    public final void onClick(int callbackId, View view) {
        if (callbackId != 1) {
            if (callbackId == 2) {
                ActivateEmailPinViewModel activateEmailPinViewModel = this.viewModel;
                if (activateEmailPinViewModel != null) {
                    // restart the resend countdown and launch the resend request
                    LiveDataExt.update(activateEmailPinViewModel.resendCountdown, -1L);
                    activateEmailPinViewModel.runAction(new VerifyEmailAction(activateEmailPinViewModel));
                }
            }
        } else {
            // The view model is used through its BaseViewModel type, through which navigateBack is
            // reachable.
            BaseViewModel baseViewModel = this.viewModel;
            boolean hasViewModel = baseViewModel != null;
            if (hasViewModel) {
                baseViewModel.navigateBack();
            }
        }
    }

    /**
     * Computes only the values whose masks intersect the dirty bits, then writes only those views,
     * so an unrelated LiveData change leaves the other views untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActivateEmailPinViewModel activateEmailPinViewModel = this.viewModel;
        boolean defaultEnabled = true;
        boolean pinValidOrUnset = false;
        Boolean countdownNegative;
        String countdownText;
        Boolean countdownNonZero;
        Boolean countdownPositive;
        String messageString;
        Boolean pinValid;
        int pinValidMissing;
        String pinText;
        // 511 covers every bit from 1 to 256, so this block is skipped only when nothing at all is
        // dirty.
        if ((dirtyFlags & 511L) != 0L) {
            // 385 is 256 + 128 + 1: this section reruns on a full rebind, a new view model or a
            // change in LiveData slot 0.
            if ((dirtyFlags & 385L) != 0L) {
                LiveData<Boolean> liveData;
                if (activateEmailPinViewModel != null) {
                    // Each pass builds a new mapped LiveData from resendCountdown through
                    // NegativeLongMapper; registering it in slot 0 replaces whatever the previous
                    // pass registered there.
                    liveData = Transformations.map(activateEmailPinViewModel.resendCountdown, new NegativeLongMapper()::apply);
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(0, liveData);
                countdownNegative = liveData != null ? liveData.getValue() : null;
            } else {
                countdownNegative = null;
            }
            // Slot 1 observes resendCountdown itself, and the title is built from its raw value;
            // with no view model the argument is null.
            if ((dirtyFlags & 386L) != 0L) {
                LiveData<Long> countdownLiveData = activateEmailPinViewModel != null ? activateEmailPinViewModel.resendCountdown : null;
                this.updateLiveDataRegistration(1, countdownLiveData);
                Long countdown = countdownLiveData != null ? countdownLiveData.getValue() : null;
                // Example: a count of 30 is passed as the Long 30 into the R.string.sec format
                // string.
                countdownText = this.titleText.getResources().getString(R.string.sec, countdown);
            } else {
                countdownText = null;
            }
            if ((dirtyFlags & 388L) != 0L) {
                LiveData<Boolean> liveData;
                if (activateEmailPinViewModel != null) {
                    // Slot 2 holds resendCountdown mapped through NonZeroLongMapper; its value
                    // later decides progressGroup.
                    liveData = Transformations.map(activateEmailPinViewModel.resendCountdown, new NonZeroLongMapper()::apply);
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(2, liveData);
                countdownNonZero = liveData != null ? liveData.getValue() : null;
            } else {
                countdownNonZero = null;
            }
            if ((dirtyFlags & 392L) != 0L) {
                LiveData<Boolean> liveData;
                if (activateEmailPinViewModel != null) {
                    // Slot 3 holds resendCountdown mapped through PositiveLongMapper; its value
                    // later decides contentGroup.
                    liveData = Transformations.map(activateEmailPinViewModel.resendCountdown, new PositiveLongMapper()::apply);
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(3, liveData);
                countdownPositive = liveData != null ? liveData.getValue() : null;
            } else {
                countdownPositive = null;
            }
            if ((dirtyFlags & 400L) != 0L) {
                // Slot 4 watches the email address, which is formatted into
                // R.string.enter_sms_email for messageText.
                LiveData<String> emailLiveData = activateEmailPinViewModel != null ? activateEmailPinViewModel.email : null;
                this.updateLiveDataRegistration(4, emailLiveData);
                String email = emailLiveData != null ? emailLiveData.getValue() : null;
                messageString = this.messageText.getResources().getString(R.string.enter_sms_email, email);
            } else {
                messageString = null;
            }
            // 416 is 256 + 128 + 32; the same mask later decides whether emailText is updated.
            long pinValidFlags = dirtyFlags & 416L;
            if (pinValidFlags != 0L) {
                LiveData<Boolean> pinValidLiveData = activateEmailPinViewModel != null ? activateEmailPinViewModel.isPinValid : null;
                this.updateLiveDataRegistration(5, pinValidLiveData);
                pinValid = pinValidLiveData != null ? pinValidLiveData.getValue() : null;
                // pinValidMissing records a null value so that the later step never unboxes null.
                if (pinValid == null) {
                    pinValidMissing = 1;
                } else {
                    pinValidMissing = 0;
                }
                if (pinValidFlags != 0L) {
                    dirtyFlags |= pinValidMissing != 0 ? 1024L : 512L;
                }
            } else {
                pinValidMissing = 0;
                pinValid = null;
            }
            if ((dirtyFlags & 448L) != 0L) {
                // Slot 6 is pinInput, the same MutableLiveData that emailTextListener writes, so
                // typed text comes back here as pinText.
                MutableLiveData<String> pinLiveData = activateEmailPinViewModel != null ? activateEmailPinViewModel.pinInput : null;
                this.updateLiveDataRegistration(6, pinLiveData);
                pinText = pinLiveData != null ? pinLiveData.getValue() : null;
            } else {
                pinText = null;
            }
        } else {
            // With no dirty bits, every value is reset so that the code below compiles with all
            // locals assigned; no view is touched, because each update step also tests the flags.
            pinValidMissing = 0;
            pinText = null;
            countdownNegative = null;
            countdownText = null;
            countdownNonZero = null;
            messageString = null;
            countdownPositive = null;
            pinValid = null;
        }
        // Recomputed from the same mask because the earlier local is scoped inside the block
        // above.
        long pinValidFlags = dirtyFlags & 416L;
        // Example: isPinValid false gives pinValidMissing 0 and pinValidOrUnset false, while a
        // null value gives pinValidMissing 1 and the default true.
        if (pinValidFlags != 0L) {
            // a missing value counts as valid
            pinValidOrUnset = pinValidMissing == 0 ? pinValid.booleanValue() : defaultEnabled;
        }
        // Only bit 256 attaches the listeners, so they are set on the first bind and after
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 256L) != 0L) {
            this.activateButton.setOnClickListener(this.mCallback5);
            this.resendButton.setOnClickListener(this.mCallback6);
            // The inverse listener is the only hook passed, so each text change in pinEditText
            // calls emailTextListener.onChange.
            TextViewBindingAdapter.setTextWatcher(this.pinEditText, null, null, null, this.emailTextListener);
        }
        if ((dirtyFlags & 392L) != 0L) {
            BindingAdapters.setVisible(this.contentGroup, countdownPositive);
        }
        if ((dirtyFlags & 448L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so the
            // value echoed back through pinInput does not rewrite the field the user is typing in.
            TextViewBindingAdapter.setText(this.pinEditText, pinText);
        }
        if ((dirtyFlags & 388L) != 0L) {
            BindingAdapters.setGone(this.progressGroup, countdownNonZero);
        }
        if ((dirtyFlags & 385L) != 0L) {
            BindingAdapters.setVisible(this.progressBar, countdownNegative);
        }
        if (pinValidFlags != 0L) {
            // emailText's gone state follows pinValidOrUnset, so it receives true both when the
            // pin is valid and when validity is unknown.
            BindingAdapters.setGone(this.emailText, pinValidOrUnset);
        }
        if ((dirtyFlags & 386L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, countdownText);
        }
        if ((dirtyFlags & 400L) != 0L) {
            // messageText goes through BindingAdapters.applyText rather than the stock text
            // adapter used for the title.
            BindingAdapters.applyText(this.messageText, messageString);
        }
    }

    /**
     * Reads the flags under the same lock the writers use; any nonzero bit means executeBindings
     * still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    /**
     * Each local field id from 0 to 6 sets bit 1 shifted left by that id (1, 2, 4 up to 64). Only
     * fieldId 0, a whole-value change, marks it dirty and returns true; any other slot or field
     * returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        boolean allFields;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                if (localFieldId != 6) {
                                    return false;
                                }
                                allFields = fieldId == 0;
                                if (allFields) {
                                    synchronized (this) {
                                        this.mDirtyFlags |= 64L;
                                    }
                                    changed = true;
                                } else {
                                    changed = false;
                                }
                            } else {
                                allFields = fieldId == 0;
                                if (allFields) {
                                    synchronized (this) {
                                        this.mDirtyFlags |= 32L;
                                    }
                                    changed = true;
                                } else {
                                    changed = false;
                                }
                            }
                        } else {
                            allFields = fieldId == 0;
                            if (allFields) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 16L;
                                }
                                changed = true;
                            } else {
                                changed = false;
                            }
                        }
                    } else {
                        allFields = fieldId == 0;
                        if (allFields) {
                            synchronized (this) {
                                this.mDirtyFlags |= 8L;
                            }
                            changed = true;
                        } else {
                            changed = false;
                        }
                    }
                } else {
                    allFields = fieldId == 0;
                    if (allFields) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                        }
                        changed = true;
                    } else {
                        changed = false;
                    }
                }
            } else {
                allFields = fieldId == 0;
                if (allFields) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
            }
        } else {
            allFields = fieldId == 0;
            if (allFields) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                changed = true;
            } else {
                changed = false;
            }
        }
        return changed;
    }

    /**
     * Bit 128 is in every section's mask, so the next pass re-reads and re-registers all seven
     * LiveData slots against the new view model, or clears them when it is null.
     */
    @Override
    public void setActivateEmailPinViewModel(ActivateEmailPinViewModel activateEmailPinViewModel) {
        this.viewModel = activateEmailPinViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        // Notifies observers of this binding before the rebind is requested.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Assigning 256 instead of ORing it in is enough, because every mask in executeBindings
     * includes 256 and so covers any bits already pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }
        requestRebind();
    }
    /**
     * Only BR.viewModel is accepted; a value of another type throws ClassCastException on the
     * cast, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setActivateEmailPinViewModel((ActivateEmailPinViewModel) variable);
            return true;
        }
        return false;
    }
}
