/*
 * Concrete data binding for the registration screen, tying a RegistrationViewModel to an e-mail
 * input, a password input, a confirmation input, four password-rule check boxes and three buttons.
 * The three InverseBindingListener fields copy typed text back into the model's MutableLiveData.
 * Observers registered in executeBindings set dirty bits when that data or the derived rule
 * LiveData change, so the next pass pushes only the affected values back into the views. Button
 * clicks arrive as ClickCallback ids in onCallbackClick, where the register button validates the
 * form and starts the e-mail verification request in the model's coroutine scope. Reads and
 * updates of mDirtyFlags happen under synchronized (this).
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.registration.RegistrationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.fragment.FragmentUtils;
import com.github.kittinunf.fuel.core.Request;
import app.ui.util.ValidationUtils;
import app.registration.verify.EnableSendAgain;
import app.auth.verify.HasUpperCaseMapper;
import app.auth.verify.EmailPasswordValidator;
import app.registration.verify.PhoneVerifyRequest;
import app.registration.verify.ResendCodeAction;
import app.auth.verify.HasLowerCaseMapper;
import app.auth.verify.HasDigitMapper;
import app.binding.callback.ClickCallback;
import unnamed.RegistrationErrorAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.util.LiveDataExt;
import support.utils.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Method;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

/**
 * Implementing ClickCallback.ClickHandler lets each ClickCallback built in the constructor forward
 * its click, with its id, to onCallbackClick.
 */
public class RegistrationBinding4 extends AbstractRegistrationBinding implements ClickCallback.ClickHandler {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs after each text change in emailInput once the first binding pass attaches it as a text
     * watcher, and copies the text into model.email. With no view model bound the text is dropped.
     * It reads mViewModel at call time, so a later setViewModel redirects it without reattaching
     * anything.
     */
    public InverseBindingListener emailCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegistrationBinding4.this.emailInput);
            RegistrationViewModel model = RegistrationBinding4.this.mViewModel;
            if (model != null) {
                MutableLiveData<String> email = model.email;
                if (email != null) {
                    email.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView4 into model.password; that write also feeds the four rule
     * LiveData mapped from password.
     */
    public InverseBindingListener passwordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegistrationBinding4.this.mboundView4);
            RegistrationViewModel model = RegistrationBinding4.this.mViewModel;
            if (model != null) {
                MutableLiveData<String> password = model.password;
                if (password != null) {
                    password.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView6 into model.confirmPassword, the value compared with password
     * when the register button is clicked.
     */
    public InverseBindingListener confirmPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegistrationBinding4.this.mboundView6);
            RegistrationViewModel model = RegistrationBinding4.this.mViewModel;
            if (model != null) {
                MutableLiveData<String> confirmPassword = model.confirmPassword;
                if (confirmPassword != null) {
                    confirmPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Bits 1 to 512 (bit i for local field i, 0 to 9) mark that the LiveData observed in slot i
     * changed, 1024 marks a new view model, and 2048 a full pass. The starting value -1 has every
     * bit set until the constructor narrows it to 2048.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextInputEditText mboundView4;
    public final TextInputEditText mboundView6;
    /**
     * Built in the constructor: mCallback15 carries id 1 and goes on bindButton, mCallback13
     * carries id 2 and goes on bindButton2, and mCallback14 carries id 3 and goes on termsButton,
     * as wired in executeBindings.
     */
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;

    static {
        // These id-only views occupy slots 13 to 20 of the 21-slot array that mapBindings fills;
        // slots 0 to 12 hold the tagged views.
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.tvSubtitle, 14);
        sViewsWithIds.put(R.id.tvPersonalData, 15);
        sViewsWithIds.put(R.id.tlPassword, 16);
        sViewsWithIds.put(R.id.checkBoxHeader, 17);
        sViewsWithIds.put(R.id.space, 18);
        sViewsWithIds.put(R.id.tvTermsTitle, 19);
        sViewsWithIds.put(R.id.guideline, 20);
    }

    public RegistrationBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 21-slot array, using sViewsWithIds for the id-only
        // views; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private RegistrationBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData slots this binding observes, local field ids 0 to 9 in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 10,
                (MaterialButton) bindings[1],
                (MaterialButton) bindings[11],
                (MaterialCheckBox) bindings[7],
                (MaterialCheckBox) bindings[8],
                (MaterialCheckBox) bindings[9],
                (MaterialCheckBox) bindings[10],
                (TextView) bindings[17],
                (TextInputEditText) bindings[3],
                (Guideline) bindings[20],
                (Space) bindings[18],
                (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[16],
                (TextInputLayout) bindings[5],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (MaterialButton) bindings[12],
                (TextView) bindings[19],
                (TextView) bindings[13]);
        // Clears the binding tags on the thirteen bound views once mapBindings has used them to
        // locate the views.
        this.bindButton.setTag(null);
        this.bindButton2.setTag(null);
        this.checkBoxArm.setTag(null);
        this.checkBoxContact.setTag(null);
        this.checkBoxTerms.setTag(null);
        this.checkBoxUsage.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.emailLayout.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.termsButton.setTag(null);
        // Storing this binding under the dataBinding tag lets DataBindingUtil.getBinding(root)
        // return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback15 = new ClickCallback(this, 1);
        this.mCallback13 = new ClickCallback(this, 2);
        this.mCallback14 = new ClickCallback(this, 3);
        // 2048 marks the first binding pass, which also attaches the listeners.
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        // Schedules the first executeBindings pass instead of running it now.
        this.requestRebind();
    }

    /**
     * Dispatches on the ClickCallback id: 1 goes back, 2 submits the form, 3 navigates to
     * termsFragment, and any other id is ignored. Each branch does nothing when no view model is
     * bound.
     */
    @Override
    public final void onCallbackClick(int callbackId, View view) {
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId == 3) {
                    BaseViewModel model = this.mViewModel;
                    if (model != null) {
                        model.navigate(R.id.termsFragment);
                    }
                }
            } else {
                RegistrationViewModel model = this.mViewModel;
                if (model != null) {
                    // emailError receives the negated check, so a valid address clears a shown
                    // error. An invalid one stops here without touching passwordError.
                    boolean emailValid = ValidationUtils.isValidEmail(model.email.getValue());
                    LiveDataExt.update(model.emailError, !emailValid);
                    if (emailValid) {
                        // Intrinsics.areEqual is an equals that tolerates null. For password "abc"
                        // and confirmation "abd" it gives false, so passwordError becomes true and
                        // no request is built. Two null values count as matching.
                        boolean passwordsMatch = Intrinsics.areEqual((String) model.password.getValue(),
                                (String) model.confirmPassword.getValue());
                        LiveDataExt.update(model.passwordError, !passwordsMatch);
                        if (passwordsMatch) {
                            // Valid e-mail and matching passwords: request the e-mail verification.
                            LiveDataExt.update(model.isSecondStepValid, Boolean.FALSE);
                            PhoneVerifyRequest helper = model.getHelper();
                            String email = (String) FragmentUtils.requireLiveDataValue(model.email, "email.value!!");
                            helper.getClass();
                            // The e-mail, read again through requireLiveDataValue, is hashed with
                            // ValidationUtils.hash. The hash and the plain e-mail go into the
                            // request as the "secret" and "email" parameters.
                            String secret = ValidationUtils.hash(email);
                            // httpUpload only builds a POST upload request for the relative path
                            // "email-verify". The request object is handed to ResendCodeAction
                            // rather than executed here.
                            Request request = FuelKt.httpUpload(
                                    "email-verify",
                                    (java.util.List) CollectionsKt.listOf(new Pair[]{
                                            new Pair<>("secret", secret),
                                            new Pair<>("email", email)}), Method.POST);
                            // Two RegistrationErrorAction instances, told apart by 0 and 1, and an
                            // EnableSendAgain go to ResendCodeAction together with the request.
                            RegistrationErrorAction primaryAction = new RegistrationErrorAction(0, model);
                            RegistrationErrorAction secondaryAction = new RegistrationErrorAction(1, model);
                            EnableSendAgain enableSendAgain = new EnableSendAgain(model);
                            // Launching in viewModelScope ties the work to the view model's
                            // lifetime, so it is cancelled when the view model is cleared;
                            // onCallbackClick itself returns at once.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new ResendCodeAction(model, request, primaryAction, secondaryAction,
                                            enableSendAgain));
                        }
                    }
                }
            }
        } else {
            BaseViewModel model = this.mViewModel;
            if (model != null) {
                model.navigateBack();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the dirty bits in one synchronized step, so changes that arrive during
        // this pass set fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RegistrationViewModel viewModel = this.mViewModel;
        String emailValue;
        boolean secondRuleMet;
        boolean fourthRuleMet;
        String passwordValue;
        boolean thirdRuleMet;
        boolean firstRuleMet;
        Boolean passwordErrorValue;
        String confirmPasswordValue;
        boolean registerEnabled;
        Boolean emailErrorValue;
        // 4095 covers bits 0 to 11, every bit this binding uses, so this test fails only on a pass
        // with nothing dirty.
        if ((dirtyFlags & 4095L) != 0L) {
            // Each mask is 3072 (new model or full pass) plus one slot bit; here 3073 = 2048 +
            // 1024 + 1 for isSecondStepValid in slot 0. A model swap or full pass therefore
            // refreshes everything, while a single LiveData change refreshes only its own views.
            if ((dirtyFlags & 3073L) != 0L) {
                LiveData registerEnabledData;
                if (viewModel != null) {
                    registerEnabledData = viewModel.isSecondStepValid;
                } else {
                    registerEnabledData = null;
                }
                // updateLiveDataRegistration observes the LiveData in slot 0 and replaces whatever
                // was observed there; a null value removes the old observer.
                this.updateLiveDataRegistration(0, registerEnabledData);
                // safeUnbox turns a null Boolean into false, so the register button stays disabled
                // until isSecondStepValid holds true.
                registerEnabled = ViewDataBinding.safeUnbox(
                        registerEnabledData != null ? (Boolean) registerEnabledData.getValue() : null);
            } else {
                registerEnabled = false;
            }

            if ((dirtyFlags & 3074L) != 0L) {
                LiveData emailErrorData;
                if (viewModel != null) {
                    emailErrorData = viewModel.emailError;
                } else {
                    emailErrorData = null;
                }
                this.updateLiveDataRegistration(1, emailErrorData);
                if (emailErrorData != null) {
                    // Kept as a Boolean rather than unboxed, so setError can receive null when no
                    // value has been set.
                    emailErrorValue = (Boolean) emailErrorData.getValue();
                } else {
                    emailErrorValue = null;
                }
            } else {
                emailErrorValue = null;
            }

            if ((dirtyFlags & 3076L) != 0L) {
                LiveData emailData;
                if (viewModel != null) {
                    emailData = viewModel.email;
                } else {
                    emailData = null;
                }
                this.updateLiveDataRegistration(2, emailData);
                if (emailData != null) {
                    emailValue = (String) emailData.getValue();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }

            // Slots 3, 4, 6 and 7 observe Booleans derived from password by HasLowerCaseMapper,
            // EmailPasswordValidator, HasDigitMapper and HasUpperCaseMapper. Their results, false
            // when missing, set checkBoxContact, checkBoxUsage, checkBoxTerms and checkBoxArm
            // respectively.
            if ((dirtyFlags & 3080L) != 0L) {
                LiveData ruleData;
                if (viewModel != null) {
                    ruleData = Transformations.map(viewModel.password, new HasLowerCaseMapper()::apply);
                } else {
                    ruleData = null;
                }
                this.updateLiveDataRegistration(3, ruleData);
                secondRuleMet = ViewDataBinding.safeUnbox(ruleData != null ? (Boolean) ruleData.getValue() : null);
            } else {
                secondRuleMet = false;
            }

            if ((dirtyFlags & 3088L) != 0L) {
                LiveData ruleData;
                if (viewModel != null) {
                    ruleData = Transformations.map(viewModel.password, new EmailPasswordValidator()::apply);
                } else {
                    ruleData = null;
                }
                this.updateLiveDataRegistration(4, ruleData);
                fourthRuleMet = ViewDataBinding.safeUnbox(ruleData != null ? (Boolean) ruleData.getValue() : null);
            } else {
                fourthRuleMet = false;
            }

            // Slot 5 observes password itself; its raw text is written back into mboundView4
            // further down.
            if ((dirtyFlags & 3104L) != 0L) {
                LiveData passwordData;
                if (viewModel != null) {
                    passwordData = viewModel.password;
                } else {
                    passwordData = null;
                }
                this.updateLiveDataRegistration(5, passwordData);
                if (passwordData != null) {
                    passwordValue = (String) passwordData.getValue();
                } else {
                    passwordValue = null;
                }
            } else {
                passwordValue = null;
            }

            if ((dirtyFlags & 3136L) != 0L) {
                LiveData ruleData;
                if (viewModel != null) {
                    ruleData = Transformations.map(viewModel.password, new HasDigitMapper()::apply);
                } else {
                    ruleData = null;
                }
                this.updateLiveDataRegistration(6, ruleData);
                thirdRuleMet = ViewDataBinding.safeUnbox(ruleData != null ? (Boolean) ruleData.getValue() : null);
            } else {
                thirdRuleMet = false;
            }

            if ((dirtyFlags & 3200L) != 0L) {
                LiveData ruleData;
                if (viewModel != null) {
                    ruleData = Transformations.map(viewModel.password, new HasUpperCaseMapper()::apply);
                } else {
                    ruleData = null;
                }
                this.updateLiveDataRegistration(7, ruleData);
                firstRuleMet = ViewDataBinding.safeUnbox(ruleData != null ? (Boolean) ruleData.getValue() : null);
            } else {
                firstRuleMet = false;
            }

            // Slot 8, passwordError, drives the error on confirmPasswordLayout rather than on the
            // password field's own layout.
            if ((dirtyFlags & 3328L) != 0L) {
                LiveData passwordErrorData;
                if (viewModel != null) {
                    passwordErrorData = viewModel.passwordError;
                } else {
                    passwordErrorData = null;
                }
                this.updateLiveDataRegistration(8, passwordErrorData);
                if (passwordErrorData != null) {
                    passwordErrorValue = (Boolean) passwordErrorData.getValue();
                } else {
                    passwordErrorValue = null;
                }
            } else {
                passwordErrorValue = null;
            }

            if ((dirtyFlags & 3584L) != 0L) {
                LiveData confirmPasswordData;
                if (viewModel != null) {
                    confirmPasswordData = viewModel.confirmPassword;
                } else {
                    confirmPasswordData = null;
                }
                this.updateLiveDataRegistration(9, confirmPasswordData);
                if (confirmPasswordData != null) {
                    confirmPasswordValue = (String) confirmPasswordData.getValue();
                } else {
                    confirmPasswordValue = null;
                }
            } else {
                confirmPasswordValue = null;
            }
        } else {
            // Nothing is dirty: every value takes its default, and none of the blocks below runs
            // because each of their masks lies inside 4095.
            confirmPasswordValue = null;
            emailErrorValue = null;
            emailValue = null;
            secondRuleMet = false;
            registerEnabled = false;
            fourthRuleMet = false;
            thirdRuleMet = false;
            firstRuleMet = false;
            passwordValue = null;
            passwordErrorValue = null;
        }

        // Listeners are attached only on bit 2048, set by the constructor and by invalidateAll.
        // setTextWatcher installs each inverse callback as an after-text-changed hook and replaces
        // the watcher it installed before.
        if ((dirtyFlags & 2048L) != 0L) {
            this.bindButton.setOnClickListener(this.mCallback15);
            this.bindButton2.setOnClickListener(this.mCallback13);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailCallback);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, this.passwordCallback);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, this.confirmPasswordCallback);
            this.termsButton.setOnClickListener(this.mCallback14);
        }

        if ((dirtyFlags & 3073L) != 0L) {
            // bindButton2 is the register button (callback id 2).
            this.bindButton2.setEnabled(registerEnabled);
        }

        if ((dirtyFlags & 3200L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxArm, firstRuleMet);
        }

        if ((dirtyFlags & 3080L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxContact, secondRuleMet);
        }

        if ((dirtyFlags & 3136L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxTerms, thirdRuleMet);
        }

        if ((dirtyFlags & 3088L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxUsage, fourthRuleMet);
        }

        if ((dirtyFlags & 3076L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            // Text that came from the view through emailCallback therefore does not loop back and
            // reset the cursor.
            TextViewBindingAdapter.setText(this.emailInput, emailValue);
        }

        if ((dirtyFlags & 3104L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, passwordValue);
        }

        if ((dirtyFlags & 3584L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, confirmPasswordValue);
        }

        if ((dirtyFlags & 3074L) != 0L) {
            TextInputLayout layout = this.emailLayout;
            // Receives the observed Boolean, possibly null, together with the email_error text
            // read from the layout's resources.
            BindingAdapters.setError(layout, emailErrorValue, layout.getResources().getString(R.string.email_error));
        }

        if ((dirtyFlags & 3328L) != 0L) {
            TextInputLayout layout = this.confirmPasswordLayout;
            // Same as above for passwordError, using the password_error text.
            BindingAdapters.setError(layout, passwordErrorValue, layout.getResources().getString(R.string.password_error));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 2048 for a requested full pass.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Each onChange helper reacts only to fieldId 0, the whole-object change a LiveData observer
     * reports. It sets its slot's bit (here 1 for slot 0) and returns true so the framework
     * schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelRegisterEnabled(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelEmailError(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 for slot 2; this also fires when the user types, because emailCallback writes email.
     */
    private boolean onChangeViewModelEmail(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSecondRule(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelFourthRule(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 32 for slot 5, set on every password keystroke through passwordCallback.
     */
    private boolean onChangeViewModelPassword(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelThirdRule(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelFirstRule(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPasswordError(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 512 for slot 9.
     */
    private boolean onChangeViewModelConfirmPassword(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id, the slot number passed to updateLiveDataRegistration, so these
        // cases must match the slots used in executeBindings. An unknown id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRegisterEnabled((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelEmailError((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelEmail((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelSecondRule((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelFourthRule((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelPassword((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelThirdRule((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelFirstRule((LiveData) object, fieldId);
            case 8:
                return onChangeViewModelPasswordError((LiveData) object, fieldId);
            case 9:
                return onChangeViewModelConfirmPassword((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(RegistrationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1024 is in every LiveData mask, so a new model re-reads and re-observes all ten
            // slots on the next pass. Listeners are not reattached, since they read mViewModel
            // themselves. Passing null removes the observers and resets the views to null or
            // false.
            this.mDirtyFlags |= 1024L;
        }

        // Notifies property-change callbacks registered on this binding under BR.viewModel.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2048 alone. Because 2048 lies in every mask, the next
            // pass still refreshes every view and also reattaches the listeners.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic setter for callers that only know BR ids. Any other id returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((RegistrationViewModel) variable);
            return true;
        }
        return false;
    }
}
