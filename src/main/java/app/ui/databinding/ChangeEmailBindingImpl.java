/*
 * Binds the change-email layout to its view model with a two-way email field, an error display and
 * a submit button whose enabled state follows a LiveData, and routes button taps to navigation or
 * to a verify request. The constructor maps the views, sets the full-refresh bit and requests a
 * rebind. executeBindings then reads the dirty bits, re-registers observers and pushes values into
 * the views. LiveData changes return through onFieldChange, which sets one bit per field, and taps
 * arrive through ClickCallback ids in onCallbackClick. The dirtyFlags field is shared by all of
 * these methods and is only touched under synchronized(this).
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

import com.box.tv.digital.R;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.tv.more.settings.change_email.ChangeEmailViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.callback.ClickCallback;
import app.network.AppDispatchers;
import app.ui.util.ValidationUtils;
import unnamed.ChangeEmailVerifyHandler;
import app.tv.settings.changeemail.ChangeEmailCoroutine;
import app.tv.settings.changeemail.EmailVerifyRequest;
import app.util.fragment.FragmentUtils;
import support.utils.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import app.util.LiveDataExt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

public class ChangeEmailBindingImpl extends AbstractChangeEmailBinding implements ClickCallback.ClickHandler {

    // Index of each id-only view in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 5 to 11 follow the root and the four bound views in slots 0 to 4, which fills
        // the 12 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvSubtitle, 8);
        sViewsWithIds.put(R.id.tvPersonalData, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }

    /**
     * This is slot 0 of the mapped views, the root of the layout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Both listeners lead into onCallbackClick through ClickCallback and are told apart by the id
     * given in the constructor: 2 for submit, 1 for cancel.
     */
    public final View.OnClickListener callbackSubmit;

    public final View.OnClickListener callbackCancel;

    /**
     * This is the reverse half of the two-way email binding. On each text change it copies the
     * field's text into viewModel.email, and does nothing if the model or that LiveData is null.
     */
    public InverseBindingListener emailWatcher;
    /**
     * The bits are: 1 for emailError, 2 for email, 4 for submitEnabled, 8 for viewModel, and 16
     * for a full refresh (set by the constructor or invalidateAll).
     */
    public long dirtyFlags;

    public ChangeEmailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Locates 12 views. Tagged views land in slots 0 to 4 and the id-only views at the indexes
        // from sViewsWithIds; the array is then handed to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    private ChangeEmailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] viewBindings) {
        // Slot 1 is cancel, 4 is submit, 3 is the email input and 2 is its layout. The 3 is the
        // number of LiveData fields this binding observes.
        super(bindingComponent, view, 3, (MaterialButton) viewBindings[1], (MaterialButton) viewBindings[4], (TextInputEditText) viewBindings[3], (FrameLayout) viewBindings[5], (Guideline) viewBindings[11], (ImageView) viewBindings[6], (Space) viewBindings[10], (TextInputLayout) viewBindings[2], (TextView) viewBindings[9], (TextView) viewBindings[8], (TextView) viewBindings[7]);
        this.emailWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(inputEmail);
                ChangeEmailViewModel viewModel = ChangeEmailBindingImpl.this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<String> liveData = viewModel.email;
                    if ((liveData != null ? 1 : 0) != 0) {
                        liveData.setValue(textString);
                    }
                }
            }
        };
        // This value is replaced with 16 just before requestRebind. Because every mask in
        // executeBindings includes 16, the first pass runs every section.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.buttonCancel.setTag(null);
        this.buttonSubmit.setTag(null);
        this.inputEmail.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewBindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.layoutEmail.setTag(null);
        // Registers this binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callbackSubmit = new ClickCallback(this, 2);
        this.callbackCancel = new ClickCallback(this, 1);
        synchronized (this) {
            this.dirtyFlags = 16;
        } 
        // Schedules the first executeBindings, which attaches the listeners and the watcher and
        // pulls all three LiveData values.
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int callbackId, View view) {
        // Id 1 (cancel) takes the else branch and id 2 (submit) validates and sends; any other id
        // does nothing, as does a tap while viewModel is null.
        if (callbackId != 1) {
            if (callbackId == 2) {
                ChangeEmailViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    // An invalid address sets emailError to true and returns before submitEnabled
                    // is touched, so the button stays enabled for another attempt.
                    if (!ValidationUtils.isValidEmail(viewModel.email.getValue())) {
                        LiveDataExt.update(viewModel.emailError, Boolean.TRUE);
                        return;
                    }
                    // Setting submitEnabled to false disables buttonSubmit on the next rebind
                    // through bit 4, so further taps cannot start another request while it stays
                    // false.
                    LiveDataExt.update(viewModel.submitEnabled, Boolean.FALSE);
                    // Launches in the view model's scope with no extra context and the default
                    // start mode. It passes a verify-email request that the repository builds from
                    // the current email, plus two ChangeEmailVerifyHandler instances tagged 0 and
                    // 1.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeEmailCoroutine(viewModel, ((EmailVerifyRequest) viewModel.repository.getValue()).createVerifyEmailRequest((String) FragmentUtils.requireLiveDataValue(viewModel.email, "email.value!!")), new ChangeEmailVerifyHandler(0, viewModel), new ChangeEmailVerifyHandler(1, viewModel), AppDispatchers.INSTANCE));
                }
            }
        } else {
            BaseViewModel viewModel = this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.navigateBack();
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        String inputText = null;
        Boolean showError = null;
        boolean value = false;
        // Reading and clearing the flags in one synchronized block means a change that arrives
        // during the rest of this pass sets fresh bits and leads to another rebind rather than
        // being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } 
        ChangeEmailViewModel viewModel = this.viewModel;
        // Each inner mask is 16|8 plus one LiveData bit. A new model or a full refresh therefore
        // rereads all three fields, while a single LiveData change rereads only its own. For
        // example, typing updates email and onFieldChange sets 2; here 2&26 is nonzero but 2&25
        // and 2&28 are zero, so only the text is reapplied.
        if ((31 & flags) != 0) {
            LiveData liveData = null;
            if ((flags & 25) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.emailError;
                }
                // Moves observer slot 0 onto the current emailError, dropping the old registration
                // when the model changed; passing null simply unregisters.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    showError = (Boolean) liveData.getValue();
                }
            }
            if ((flags & 26) != 0) {
                liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.email;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    inputText = (String) liveData.getValue();
                }
            }
            if ((flags & 28) != 0) {
                liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.submitEnabled;
                }
                updateLiveDataRegistration(2, liveData);
                Boolean enabled = null;
                if (liveData != null) {
                    enabled = (Boolean) liveData.getValue();
                }
                // safeUnbox turns a null Boolean into false, so the submit button is disabled when
                // there is no model or no value.
                value = ViewDataBinding.safeUnbox(enabled);
            }
        } 
        // Listeners and the watcher are attached only when bit 16 is set, which happens only in
        // the constructor and invalidateAll.
        if ((flags & 16) != 0) {
            this.buttonCancel.setOnClickListener(this.callbackCancel);
            this.buttonSubmit.setOnClickListener(this.callbackSubmit);
            TextViewBindingAdapter.setTextWatcher(this.inputEmail, null, null, null, this.emailWatcher);
        }
        if ((flags & 28) != 0) {
            this.buttonSubmit.setEnabled(value);
        }
        if ((flags & 26) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged. This stops
            // the watcher's write-back from resetting the cursor or looping.
            TextViewBindingAdapter.setText(this.inputEmail, inputText);
        }
        if ((flags & 25) != 0) {
            TextInputLayout layoutEmail = this.layoutEmail;
            // The error text is looked up from resources each time bit 1, 8 or 16 is set and is
            // passed together with showError to BindingAdapters.setError.
            BindingAdapters.setError(layoutEmail, showError, layoutEmail.getResources().getString(R.string.email_error));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, for example between setViewModel and the next
            // executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    // Marks the binding dirty when one of the observed LiveData fields changes
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 1, slot 1 to bit 2 and slot 2 to bit 4. Only fieldId 0 counts; any
        // other slot or field id returns false and marks nothing.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            if (localFieldId != 2) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChangeEmailViewModel changeEmailViewModel) {
        this.viewModel = changeEmailViewModel;
        synchronized (this) {
            // Bit 8 makes the next executeBindings reread and re-register all three LiveData
            // fields from the new model.
            this.dirtyFlags |= 8;
        } 
        // Tells any listeners on BR.viewModel about the change; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 16 alone already selects every section.
            dirtyFlags = 16;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ChangeEmailViewModel) variable);
            return true;
        }
        return false;
    }
}
