/*
 * Binds a password-reset form to a LoginViewModel. Two text fields feed recoveryPassword and
 * repeatPassword through inverse listeners, four check boxes mirror mapped checks on
 * recoveryPassword, and the submit button follows buttonEnabled. Each observed LiveData has a slot
 * from 0 to 7, and a change in a slot sets the matching bit in dirtyFlags; bit 0x100 marks a new
 * view model and 0x200 a full rebind. executeBindings takes and clears those bits under the lock,
 * re-registers only the affected LiveData and updates only the affected views. A submit click
 * compares both passwords, then either raises passwordError or builds the change request and
 * launches VerifyAuthFlow in the view model's scope.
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
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.RecoveryResponse;
import com.box.tv.digital.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.callback.ClickCallback;
import app.ui.util.ValidationUtils;
import app.auth.verify.HasUpperCaseMapper;
import app.auth.verify.EmailPasswordValidator;
import app.auth.verify.HasLowerCaseMapper;
import app.auth.verify.RecoveryRequests;
import app.auth.verify.SetVerifiedFlagAction;
import app.auth.verify.HasDigitMapper;
import app.auth.verify.VerifyAuthFlow;
import app.util.fragment.FragmentUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoginResetAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.util.LiveDataExt;
import support.utils.BindingAdapters;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.Request;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

public class ChangePasswordBinding extends LoginBinding2 implements ClickCallback.ClickHandler {
    /**
     * Runs when passwordInput's text changes and copies the text into viewModel.recoveryPassword;
     * with no view model or a null field the edit is dropped. Writing the LiveData dirties slot 0,
     * and the mapped checks built from it in slots 1 to 4 follow, so the check boxes refresh on
     * the next pass.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel loginViewModel = viewModel;
            boolean loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                MutableLiveData<String> viewModelOfRecoveryPassword = loginViewModel.recoveryPassword;
                boolean viewModelOfRecoveryPasswordJavaLangObjectNull = (viewModelOfRecoveryPassword) != (null);
                if (viewModelOfRecoveryPasswordJavaLangObjectNull) {

                    viewModelOfRecoveryPassword.setValue(textString);
                }
            }
        }
    };
    /**
     * Works like passwordListener, but for repeatPasswordInput and viewModel.repeatPassword, whose
     * change dirties slot 6 (bit 0x40).
     */
    public InverseBindingListener repeatPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(repeatPasswordInput);
            LoginViewModel loginViewModel = viewModel;
            boolean loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                MutableLiveData<String> viewModelOfRepeatPassword = loginViewModel.repeatPassword;
                boolean viewModelOfRepeatPasswordJavaLangObjectNull = (viewModelOfRepeatPassword) != (null);
                if (viewModelOfRepeatPasswordJavaLangObjectNull) {

                    viewModelOfRepeatPassword.setValue(textString);
                }
            }
        }
    };
    /**
     * Maps the ids of views that carry no binding tag to their index in the bindings array:
     * indices 9 to 14 follow the tagged views at 0 to 8, within the 15 slots passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tvTitle, 9);
        viewIdMap.put(R.id.tvPersonalData, 10);
        viewIdMap.put(R.id.tlPassword, 11);
        viewIdMap.put(R.id.checkBoxHeader, 12);
        viewIdMap.put(R.id.space, 13);
        viewIdMap.put(R.id.guideline, 14);
    }
    public final ConstraintLayout rootLayout;
    public final TextInputEditText passwordInput;
    public final TextInputEditText repeatPasswordInput;
    public final View.OnClickListener submitClickListener;
    /**
     * Pending-work bits: 0x1 to 0x80 for LiveData slots 0 to 7, 0x100 for a new view model and
     * 0x200 for a full rebind; every read and write happens under synchronized(this).
     */
    public long dirtyFlags;

    public ChangePasswordBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, viewIdMap));
    }

    /**
     * Casts each array slot to its view type for the base class; the 8 passed up is the number of
     * LiveData slots that onFieldChange handles.
     */
    private ChangePasswordBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 8, (MaterialButton)bindings[8], (MaterialCheckBox)bindings[4], (MaterialCheckBox)bindings[5], (MaterialCheckBox)bindings[6], (MaterialCheckBox)bindings[7], (TextView)bindings[12], (Guideline)bindings[14], (Space)bindings[13], (TextInputLayout)bindings[11], (TextInputLayout)bindings[2], (TextView)bindings[10], (TextView)bindings[9]);

        dirtyFlags = -1l;

        // The tags on these views only let mapBindings find them, so they are cleared once the
        // views are held.
        this.submitButton.setTag(null);
        this.ageCheckBox.setTag(null);
        this.newsCheckBox.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.termsCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput = (TextInputEditText)bindings[1];
        this.passwordInput.setTag(null);
        this.repeatPasswordInput = (TextInputEditText)bindings[3];
        this.repeatPasswordInput.setTag(null);
        this.inputLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // A single ClickCallback with source id 1 routes submit clicks into onClick.
        submitClickListener = new ClickCallback(this, 1);

        synchronized(this) {

            // Starts with only the full-rebind bit; 0x200 is part of every mask in
            // executeBindings, so the first pass installs the listeners and reads every value.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Handler for slot 0: only variation 0, a plain value change, dirties the binding, and
     * returning true lets the base class schedule a rebind. The seven handlers below keep the same
     * rule for bits 0x2 to 0x80.
     */
    private boolean onChangeViewModelRecoveryPassword(MutableLiveData<String> value, int variation) {

        if(variation != 0) {

            return false;
        }
        synchronized(this) {

            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeNewsChecked(LiveData<Boolean> value, int variation) {

        if(variation != 0) {

            return false;
        }
        synchronized(this) {

            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeRememberChecked(LiveData<Boolean> value, int variation) {

        if(variation != 0) {

            return false;
        }
        synchronized(this) {

            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeAgeChecked(LiveData<Boolean> value, int variation) {

        if(variation != 0) {

            return false;
        }
        synchronized(this) {

            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeTermsChecked(LiveData<Boolean> value, int variation) {

        if(variation != 0) {

            return false;
        }
        synchronized(this) {

            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordError(LiveData<Boolean> value, int variation) {

        if(variation != 0) {

            return false;
        }
        synchronized(this) {

            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeViewModelRepeatPassword(MutableLiveData<String> value, int variation) {

        if(variation != 0) {

            return false;
        }
        synchronized(this) {

            dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeViewModelButtonEnabled(LiveData<Boolean> value, int variation) {

        if(variation != 0) {

            return false;
        }
        synchronized(this) {

            dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Stays true while any bit is set, including the 0x200 set at construction, until
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if(dirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by slot number, which must match the index passed to updateLiveDataRegistration
     * for the same LiveData in executeBindings; an unknown slot returns false and schedules
     * nothing.
     */
    @Override
    public boolean onFieldChange(int varId, Object value, int variation) {

        if(varId == 0) {

            return onChangeViewModelRecoveryPassword((MutableLiveData<String>)value, variation);
        }
        if(varId == 1) {

            return onChangeNewsChecked((LiveData<Boolean>)value, variation);
        }
        if(varId == 2) {

            return onChangeRememberChecked((LiveData<Boolean>)value, variation);
        }
        if(varId == 3) {

            return onChangeAgeChecked((LiveData<Boolean>)value, variation);
        }
        if(varId == 4) {

            return onChangeTermsChecked((LiveData<Boolean>)value, variation);
        }
        if(varId == 5) {

            return onChangeViewModelPasswordError((LiveData<Boolean>)value, variation);
        }
        if(varId == 6) {

            return onChangeViewModelRepeatPassword((MutableLiveData<String>)value, variation);
        }
        if(varId == 7) {

            return onChangeViewModelButtonEnabled((LiveData<Boolean>)value, variation);
        }
        return false;
    }

    /**
     * A new model sets 0x100, which is in every per-slot mask, so the next pass re-registers all
     * eight LiveData against it; a null model unregisters them and resets the views to null text
     * and false states.
     */
    @Override
    public void setViewModel(LoginViewModel aViewModel) {

        this.viewModel = aViewModel;
        synchronized(this) {

            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long flags = 0;
        // Snapshots and clears the bits under the lock, so any change that arrives during the pass
        // sets fresh bits for the next one.
        synchronized(this) {

            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // These are the defaults used when the view model or a LiveData is absent: null text and
        // error, and false for each check and for enabled.
        Boolean viewModelOfPasswordErrorValue = null;
        String viewModelOfRecoveryPasswordGetValueResult = null;
        Boolean valueOfAge = false;
        String viewModelOfRepeatPasswordGetValueResult = null;
        LoginViewModel viewModel = this.viewModel;
        Boolean valueOfRemember = false;
        Boolean valueOfTerms = false;
        Boolean valueOfNews = false;
        Boolean valueOfEnabled = false;

        // 0x3ff covers all ten bits, and each inner mask is its slot bit plus 0x300. Example: a
        // repeatPassword change sets 0x40, only the 0x340 branch matches, and only
        // repeatPasswordInput is rewritten.
        if((flags & 0x3ffL) != 0) {


            if((flags & 0x301L) != 0) {

                    MutableLiveData<String> viewModelOfRecoveryPassword = null;
                    if(viewModel != null) {

                        viewModelOfRecoveryPassword = viewModel.recoveryPassword;
                    }
                    // Registering slot 0 observes this LiveData and drops any earlier registration
                    // held in that slot.
                    updateLiveDataRegistration(0, viewModelOfRecoveryPassword);


                if(viewModelOfRecoveryPassword != null) {

                    viewModelOfRecoveryPasswordGetValueResult = viewModelOfRecoveryPassword.getValue();
                }
            }
            if((flags & 0x302L) != 0) {

                    LiveData<Boolean> newsResult = null;
                    if(viewModel != null) {

                        // Each pass that reaches this branch builds a fresh mapped LiveData, and
                        // updateLiveDataRegistration moves slot 1 over to it.
                        newsResult = Transformations.map(viewModel.recoveryPassword, new HasLowerCaseMapper()::apply);
                    }
                    updateLiveDataRegistration(1, newsResult);


                // newsCheckBox shows the HasLowerCaseMapper result for recoveryPassword; safeUnbox
                // turns a missing result into false, so the box stays unchecked until a value
                // exists.
                valueOfNews = safeUnbox(newsResult != null ? newsResult.getValue() : null);
            }
            if((flags & 0x304L) != 0) {

                    // rememberCheckBox, ageCheckBox and termsCheckBox follow
                    // EmailPasswordValidator, HasDigitMapper and HasUpperCaseMapper applied to
                    // recoveryPassword, in slots 2, 3 and 4.
                    LiveData<Boolean> rememberResult = null;
                    if(viewModel != null) {

                        rememberResult = Transformations.map(viewModel.recoveryPassword, new EmailPasswordValidator()::apply);
                    }
                    updateLiveDataRegistration(2, rememberResult);


                valueOfRemember = safeUnbox(rememberResult != null ? rememberResult.getValue() : null);
            }
            if((flags & 0x308L) != 0) {

                    LiveData<Boolean> ageResult = null;
                    if(viewModel != null) {

                        ageResult = Transformations.map(viewModel.recoveryPassword, new HasDigitMapper()::apply);
                    }
                    updateLiveDataRegistration(3, ageResult);


                valueOfAge = safeUnbox(ageResult != null ? ageResult.getValue() : null);
            }
            if((flags & 0x310L) != 0) {

                    LiveData<Boolean> termsResult = null;
                    if(viewModel != null) {

                        termsResult = Transformations.map(viewModel.recoveryPassword, new HasUpperCaseMapper()::apply);
                    }
                    updateLiveDataRegistration(4, termsResult);


                valueOfTerms = safeUnbox(termsResult != null ? termsResult.getValue() : null);
            }
            if((flags & 0x320L) != 0) {

                    LiveData<Boolean> viewModelOfPasswordError = null;
                    if(viewModel != null) {

                        // The error stays a nullable Boolean and is passed as it is to
                        // BindingAdapters.setError.
                        viewModelOfPasswordError = viewModel.passwordError;
                    }
                    updateLiveDataRegistration(5, viewModelOfPasswordError);


                if(viewModelOfPasswordError != null) {

                    viewModelOfPasswordErrorValue = viewModelOfPasswordError.getValue();
                }
            }
            if((flags & 0x340L) != 0) {

                    MutableLiveData<String> viewModelOfRepeatPassword = null;
                    if(viewModel != null) {

                        viewModelOfRepeatPassword = viewModel.repeatPassword;
                    }
                    updateLiveDataRegistration(6, viewModelOfRepeatPassword);


                if(viewModelOfRepeatPassword != null) {

                    viewModelOfRepeatPasswordGetValueResult = viewModelOfRepeatPassword.getValue();
                }
            }
            if((flags & 0x380L) != 0) {

                    LiveData<Boolean> viewModelOfEnabled = null;
                    if(viewModel != null) {

                        viewModelOfEnabled = viewModel.buttonEnabled;
                    }
                    updateLiveDataRegistration(7, viewModelOfEnabled);


                // A null or missing buttonEnabled value disables the submit button.
                valueOfEnabled = safeUnbox(viewModelOfEnabled != null ? viewModelOfEnabled.getValue() : null);
            }
        }
        if((flags & 0x380L) != 0) {

            this.submitButton.setEnabled(valueOfEnabled);
        }
        // The click listener and the text watchers are installed only on a full rebind, not on
        // every value change.
        if((flags & 0x200L) != 0) {

            this.submitButton.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.repeatPasswordInput, null, null, null, repeatPasswordListener);
        }
        if((flags & 0x308L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.ageCheckBox, valueOfAge);
        }
        if((flags & 0x302L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.newsCheckBox, valueOfNews);
        }
        if((flags & 0x304L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, valueOfRemember);
        }
        if((flags & 0x310L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, valueOfTerms);
        }
        // Text set from the LiveData and the inverse listener form a loop;
        // TextViewBindingAdapter.setText skips text that has not changed, which stops the echo.
        if((flags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelOfRecoveryPasswordGetValueResult);
        }
        if((flags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.repeatPasswordInput, viewModelOfRepeatPasswordGetValueResult);
        }
        if((flags & 0x320L) != 0) {

            // Passes the error flag together with the password_error string, so the adapter can
            // show or clear the error on inputLayout.
            BindingAdapters.setError(this.inputLayout, viewModelOfPasswordErrorValue, this.inputLayout.getResources().getString(R.string.password_error));
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // sourceId is not checked because submit, id 1, is the only callback; without a view model
        // the click does nothing.
        LoginViewModel viewModel = this.viewModel;
        boolean loggedInResultJavaLangObjectNull = (viewModel) != (null);
        if(loggedInResultJavaLangObjectNull) {

            // Intrinsics.areEqual treats two nulls as equal. Example: "abc1" and "abc1" go on to
            // the request, while "abc1" and "abc2" only set passwordError to true, which dirties
            // bit 0x20 and shows the password_error text on the next pass.
            if(Intrinsics.areEqual((String) viewModel.recoveryPassword.getValue(), (String) viewModel.repeatPassword.getValue())) {

                // Disabling first blocks further submits until something sets buttonEnabled again;
                // slot 7 then disables submitButton on the next pass.
                LiveDataExt.update(viewModel.buttonEnabled, Boolean.FALSE);
                RecoveryRequests requests = viewModel.getAuthService();
                RecoveryResponse response = viewModel.recoveryResponse;
                String resetKey;
                if(response != null) {

                    resetKey = response.resetKey;
                } else {

                    resetKey = null;
                }
                // The reset key and user id come from the stored recovery response; if the
                // response or either field is null, checkNotNull throws and no request is built.
                Intrinsics.checkNotNull(resetKey);
                RecoveryResponse response1 = viewModel.recoveryResponse;
                String userId;
                if(response1 != null) {

                    userId = response1.userId;
                } else {

                    userId = null;
                }
                Intrinsics.checkNotNull(userId);
                String password = (String) FragmentUtils.requireLiveDataValue(viewModel.recoveryPassword, "recoveryPassword.value!!");
                String confirmPass = (String) FragmentUtils.requireLiveDataValue(viewModel.repeatPassword, "repeatPassword.value!!");
                if(requests == null) {

                    throw null;
                }
                // Five form fields are sent in this order; secret is filled last because it needs
                // the reset key, user id and password read above.
                Pair[] params = new Pair[5];
                params[0] = new Pair<>("reset_key", resetKey);
                params[1] = new Pair<>("user_id", userId);
                params[2] = new Pair<>("password", password);
                params[3] = new Pair<>("confirmpassword", confirmPass);
                // the secret is derived from the reset key, the user id and the new password
                String secret = ValidationUtils.hash(FragmentUtils.concatStrings(resetKey, userId) + password);
                params[4] = new Pair<>("secret", secret);
                // Builds a POST upload request with Fuel to users/change-password, carrying the
                // fields as form parameters; here it is only created, and it is handed to
                // VerifyAuthFlow with the two LoginResetAction variants, 0 and 1, and
                // SetVerifiedFlagAction.
                Request request = FuelKt.httpUpload("users/change-password", (java.util.List) CollectionsKt.listOf(params), Method.POST);
                LoginResetAction firstAction = new LoginResetAction(0, viewModel);
                LoginResetAction secondAction = new LoginResetAction(1, viewModel);
                SetVerifiedFlagAction finishAction = new SetVerifiedFlagAction(viewModel);
                // Launching in viewModelScope ties the work to the view model, so it is cancelled
                // when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyAuthFlow(viewModel, request, firstAction, secondAction, finishAction));
            } else {

                LiveDataExt.update(viewModel.passwordError, Boolean.TRUE);
            }
        }
    }

    /**
     * Replaces the pending bits with 0x200 rather than adding to them; because 0x200 sits in every
     * mask, the next pass still recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    /**
     * Accepts only BR.viewModel and returns false for any other id, so the caller knows the
     * variable is not used here; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
