/*
 * Binds a phone-login screen to a LoginViewModel. Two observed LiveData values set the secondary
 * button's enabled state and the phone field's text, and edits in the field flow back into
 * recoverPhone through an inverse listener. Changes are recorded as bits in dirtyFlags under the
 * instance lock; executeBindings then takes and clears them in one step and refreshes only the
 * views whose mask matches. Clicks reach onClick through ClickCallback with a request code: code 1
 * starts a send-code request on the view model's scope, and code 2 clears the stored token and
 * resets the view model.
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
import com.box.tv.digital.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.auth.verify.PhoneVerifyCoroutine;
import app.network.AppDispatchers;
import com.github.kittinunf.fuel.core.Request;
import app.prefs.PrefsStore;
import app.binding.callback.ClickCallback;
import unnamed.PhoneVerifyLoginAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.LiveDataExt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

public class LoginBindingImpl extends ViewModelBinding implements ClickCallback.ClickHandler {

    /**
     * Maps the ids of untagged views to slots 4 to 9 of the array built by mapBindings; slots 0 to
     * 3 are found by their binding tags.
     */
    public static final SparseIntArray sViewIndexes;

    static {
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(R.id.tvTitle, 4);
        sViewIndexes.put(R.id.tvSubtitle, 5);
        sViewIndexes.put(R.id.tvPersonalData, 6);
        sViewIndexes.put(R.id.tlPhone, 7);
        sViewIndexes.put(R.id.space, 8);
        sViewIndexes.put(R.id.guideline, 9);
    }

    public final View.OnClickListener backClickListener;
    public final View.OnClickListener sendCodeClickListener;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText phoneInput;
    /**
     * Bit 1 means submitEnabled changed, bit 2 means recoverPhone changed, bit 4 means the view
     * model was replaced, and bit 8 requests a full rebind. The constructor replaces the -1 start
     * value with 8.
     */
    public long dirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewIndexes));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 2 as the count of observed fields, matching the LiveData slots 0 and 1 registered
        // in executeBindings.
        super(bindingComponent, view, 2, (MaterialButton) bindings[3], (MaterialButton) bindings[2],
                (Guideline) bindings[9], (Space) bindings[8], (TextInputLayout) bindings[7],
                (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);

        // Clears the binding tags that mapBindings used to locate these views.
        submitButton.setTag(null);
        secondaryButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        phoneInput = (TextInputEditText) bindings[1];
        phoneInput.setTag(null);

        // Stores this binding on the root view so data binding can find it from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The request codes 1 and 2 given here select the branch taken in onClick.
        sendCodeClickListener = new ClickCallback(this, 1);
        backClickListener = new ClickCallback(this, 2);
        synchronized (this) {
            // Only bit 8 is set, but 8 falls inside both masks 13 and 14, so the first pass
            // attaches the listeners and reads both LiveData values.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int localFieldId) {
        // The first argument is the observation slot from updateLiveDataRegistration: slot 0 is
        // submitEnabled and slot 1 is recoverPhone. A slot is marked dirty and true is returned
        // only when the third argument is 0; any other input leaves the flags untouched and
        // returns false.
        switch (index) {
            case 0: {
                if (localFieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (localFieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // views are updating sets fresh bits for the next pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        boolean localViewModel = false;
        Boolean enableSubmit = null;
        String phoneStr = null;

        // Mask 15 covers all four bits. Mask 13 is bits 1, 4 and 8, which submitEnabled depends
        // on, and mask 14 is bits 2, 4 and 8 for recoverPhone. For example, setViewModel sets only
        // bit 4, so both values are reread but the listeners under bit 8 are left alone.
        if ((dirty & 15) != 0) {
            if ((dirty & 13) != 0) {
                LiveData<Boolean> sub = viewModel != null ? viewModel.submitEnabled : null;
                // Registering on every pass moves the observer to the current view model's
                // LiveData, so later changes arrive in onFieldChange.
                updateLiveDataRegistration(0, sub);

                if (sub != null) {
                    enableSubmit = sub.getValue();
                }
                // A missing view model, LiveData or value each yields false, so the button stays
                // disabled until submitEnabled holds true.
                localViewModel = enableSubmit != null ? ViewDataBinding.safeUnbox(enableSubmit) : false;
            }

            if ((dirty & 14) != 0) {
                LiveData<String> phoneNumber = viewModel != null ? viewModel.recoverPhone : null;
                updateLiveDataRegistration(1, phoneNumber);

                if (phoneNumber != null) {
                    phoneStr = phoneNumber.getValue();
                }
            }
        }

        // Runs only in full passes, which means the first pass and passes after invalidateAll.
        // submitButton gets the request-2 listener and secondaryButton the request-1 listener.
        if ((dirty & 8) != 0) {
            submitButton.setOnClickListener(backClickListener);
            secondaryButton.setOnClickListener(sendCodeClickListener);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneChangedListener);
        }

        if ((dirty & 13) != 0) {
            secondaryButton.setEnabled(localViewModel);
        }

        if ((dirty & 14) != 0) {
            // phoneStr is null when there is no view model or value, and it is passed on as is.
            TextViewBindingAdapter.setText(phoneInput, phoneStr);
        }
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // vm changed
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int reqId, View view) {
        // Code 1 comes from sendCodeClickListener and code 2 from backClickListener; both branches
        // do nothing when no view model is set.
        switch (reqId) {
            case 1: {
                LoginViewModel vm = viewModel;
                if (vm != null) {
                    vm.recoveryMode = true;
                    // Setting submitEnabled to false reaches secondaryButton through the slot-0
                    // observer, disabling it before the request starts.
                    LiveDataExt.update(vm.submitEnabled, Boolean.FALSE);
                    Request request = vm.getAuthService().sendCode(
                            (String) Objects.requireNonNull(vm.recoverPhone.getValue(), "recoverPhone.value!!"));
                    PhoneVerifyLoginAction firstCallback = new PhoneVerifyLoginAction(0, vm);
                    PhoneVerifyLoginAction secondCallback = new PhoneVerifyLoginAction(1, vm);
                    AppDispatchers dispatchers = AppDispatchers.INSTANCE;
                    // Runs the request in the view model's scope, together with two
                    // PhoneVerifyLoginAction values tagged 0 and 1 and the shared dispatchers.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new PhoneVerifyCoroutine(vm, request, firstCallback, secondCallback, dispatchers));
                }
                break;
            }
            case 2: {
                LoginViewModel vm = viewModel;
                if (vm != null) {
                    vm.recoveryMode = false;
                    PrefsStore.INSTANCE.clearToken(null);
                    vm.reset();
                }
                break;
            }
        }
    }

    // writes the edited phone number back into the view model
    public InverseBindingListener phoneChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Sets the field's current text on recoverPhone; the instanceof test also skips a null
            // LiveData. Through onFieldChange this sets bit 2, so the next pass writes the value
            // back into the field.
            String newVal = TextViewBindingAdapter.getTextString(phoneInput);
            LoginViewModel locVm = viewModel;
            if (locVm != null) {
                MutableLiveData<String> rec = locVm.recoverPhone;
                if (rec instanceof MutableLiveData) {
                    rec.setValue(newVal);
                }
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; bit 8 alone is enough because masks 13 and 14
            // both include it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
