/*
 * Binds a new-password form to a NewPasswordViewModel: two password fields, four rule checkboxes,
 * an error on the password layout, and back and submit buttons. Ten dirty bits record which of
 * eight observed LiveData slots changed, or whether the view model changed or a full bind is due.
 * executeBindings clears them under the lock and refreshes only the matching views. Typing flows
 * back into the model through the two InverseBindingListener fields. Clicks go through onClick,
 * where submit either reports a mismatch through isValid or launches a POST of both passwords in
 * the model's coroutine scope.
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
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.tv.more.settings.new_password.NewPasswordViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.network.AppDispatchers;
import app.binding.callback.ClickCallback;
import app.auth.verify.HasDigitMapper;
import app.auth.verify.HasLowerCaseMapper;
import app.util.fragment.FragmentUtils;
import app.auth.verify.EmailPasswordValidator;
import app.settings.password.update.UpdatePasswordAction;
import app.auth.verify.HasUpperCaseMapper;
import unnamed.NewPasswordHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.util.LiveDataExt;
import support.utils.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.Request;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

public class NewPasswordBinding2 extends NewPasswordBinding implements ClickCallback.ClickHandler {

    /**
     * Maps layout ids to bindings slots 10 to 17 for views located by id; slots 0 to 9 are located
     * by tag.
     */
    public static final SparseIntArray PASSWORD_VIEW_IDS = new SparseIntArray();
    // writes the edited new password back into the view model
    public InverseBindingListener newPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; if there is no view model or LiveData, the edit
            // stays only in the view.
            String text = TextViewBindingAdapter.getTextString(NewPasswordBinding2.this.newPasswordInput);
            NewPasswordViewModel viewModel = NewPasswordBinding2.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> newPassword = viewModel.newPassword;
                if (newPassword != null) {
                    // Setting newPassword fires slot 0, so the next bind writes the same text back
                    // into the field; TextViewBindingAdapter.setText skips unchanged text, which
                    // stops this round trip from looping.
                    newPassword.setValue(text);
                }
            }
        }
    };
    // writes the edited repeated password back into the view model
    public InverseBindingListener repeatPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(NewPasswordBinding2.this.repeatPasswordInput);
            NewPasswordViewModel viewModel = NewPasswordBinding2.this.viewModel;
            if (viewModel != null) {
                // Writes into getConfirmPassword(), the same LiveData observed in slot 7, so the
                // value returns through bit 0x80 to repeatPasswordInput.
                MutableLiveData<String> repeatPassword = viewModel.getConfirmPassword();
                if (repeatPassword != null) {
                    repeatPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 match slots 0 to 7 in onFieldChange, 0x100 is a new view model, and 0x200
     * is a full bind that also attaches listeners and watchers. The -1 start marks everything
     * until the constructor sets 0x200.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public final TextInputEditText newPasswordInput;
    public final TextInputEditText repeatPasswordInput;
    /**
     * Both click listeners forward to onClick, with index 2 for submit and 1 for back.
     */
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener backClickListener;

    static {
        PASSWORD_VIEW_IDS.put(R.id.frameLayout, 10);
        PASSWORD_VIEW_IDS.put(R.id.imageView, 11);
        PASSWORD_VIEW_IDS.put(R.id.tvTitle, 12);
        PASSWORD_VIEW_IDS.put(R.id.tvPersonalData, 13);
        PASSWORD_VIEW_IDS.put(R.id.tlPassword, 14);
        PASSWORD_VIEW_IDS.put(R.id.checkBoxHeader, 15);
        PASSWORD_VIEW_IDS.put(R.id.space, 16);
        PASSWORD_VIEW_IDS.put(R.id.guideline, 17);
    }

    public NewPasswordBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, PASSWORD_VIEW_IDS));
    }

    // receives the mapped layout views so they can be handed to the superclass
    private NewPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed LiveData slots. The casts follow the superclass
        // constructor's parameter order; slots 2 and 4, the two edit fields, are kept in this
        // class instead.
        super(bindingComponent, root, 8, (MaterialButton) bindings[1], (MaterialButton) bindings[9],
                (MaterialCheckBox) bindings[5], (MaterialCheckBox) bindings[6], (MaterialCheckBox) bindings[7],
                (MaterialCheckBox) bindings[8], (TextView) bindings[15], (FrameLayout) bindings[10],
                (Guideline) bindings[17], (ImageView) bindings[11], (Space) bindings[16],
                (TextInputLayout) bindings[14], (TextInputLayout) bindings[3], (TextView) bindings[13],
                (TextView) bindings[12]);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        lowerCaseCheckBox.setTag(null);
        digitCheckBox.setTag(null);
        specialCheckBox.setTag(null);
        upperCaseCheckBox.setTag(null);
        mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        newPasswordInput = (TextInputEditText)bindings[2];
        newPasswordInput.setTag(null);
        repeatPasswordInput = (TextInputEditText)bindings[4];
        repeatPasswordInput.setTag(null);
        passwordLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        //callbacks
        submitClickListener = new ClickCallback(this, 2);
        backClickListener = new ClickCallback(this, 1);
        // Schedules the first full bind; 0x200 is part of every mask in executeBindings, so all
        // views and listeners are set.
        synchronized (this) { this.dirtyFlags = 512L; }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object inst, int fieldProperty) {
        boolean result = false;
        // Each slot sets only its own bit, and only for property id 0, the LiveData value;
        // returning true asks the base class to rebind.
        switch (fieldId) {
            case 0: {
                MutableLiveData newPassword = (MutableLiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    result = true;
                }
                break;
            }
            case 1: {
                LiveData digit = (LiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    result = true;
                }
                break;
            }
            case 2: {
                LiveData special = (LiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    result = true;
                }
                break;
            }
            case 3: {
                LiveData lowerCase = (LiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    result = true;
                }
                break;
            }
            case 4: {
                LiveData upperCase = (LiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    result = true;
                }
                break;
            }
            case 5: {
                LiveData button = (LiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    result = true;
                }
                break;
            }
            case 6: {
                LiveData passwordError = (LiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    result = true;
                }
                break;
            }
            case 7: {
                MutableLiveData repeatPassword = (MutableLiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    result = true;
                }
                break;
            }
        }
        return result;
    }

    @Override
    public void setViewModel(NewPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 makes every slot re-read and re-register from the new model, which moves the
            // observers off the old one.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewPasswordViewModel viewModel = this.viewModel;
        String editValue = null;
        boolean digitZ = false;
        boolean specialZ = false;
        boolean lowerCaseZ = false;
        boolean upperCaseZ = false;
        boolean buttonZ = false;
        Boolean passwordErrorZ = null;
        String editValue2 = null;

        // Each mask is a slot's bit plus 0x100 and 0x200. For example, typing in the new password
        // field sets only 0x1: 0x1 & 0x301 is nonzero, so the text step runs, while 0x1 & 0x302 is
        // 0, so the digit checkbox waits for its own slot to fire.
        if ((dirtyFlags & 0x3ffL) != 0L) {

            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData newPassword;
                if (viewModel != null) {
                    newPassword = viewModel.newPassword;
                } else {
                    newPassword = null;
                }
                updateLiveDataRegistration(0, newPassword);

                if (newPassword != null) {
                    editValue = (String) newPassword.getValue();
                }
            }

            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData digitLiveData;
                if (viewModel != null) {
                    // Each rule maps newPassword into its own LiveData and registers it in slots 1
                    // to 4; later emissions set that slot's bit and refresh one checkbox. The
                    // specialCheckBox rule uses EmailPasswordValidator.
                    digitLiveData = Transformations.map(viewModel.newPassword, new HasDigitMapper()::apply);
                } else {
                    digitLiveData = null;
                }
                updateLiveDataRegistration(1, digitLiveData);
                // safeUnbox gives false for a missing model or a null value, so the checkbox shows
                // unchecked.
                digitZ = ViewDataBinding.safeUnbox(digitLiveData != null ? (Boolean) digitLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData specialLiveData;
                if (viewModel != null) {
                    specialLiveData = Transformations.map(viewModel.newPassword, new EmailPasswordValidator()::apply);
                } else {
                    specialLiveData = null;
                }
                updateLiveDataRegistration(2, specialLiveData);
                specialZ = ViewDataBinding.safeUnbox(specialLiveData != null ? (Boolean) specialLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData lowerCaseLiveData;
                if (viewModel != null) {
                    lowerCaseLiveData = Transformations.map(viewModel.newPassword, new HasLowerCaseMapper()::apply);
                } else {
                    lowerCaseLiveData = null;
                }
                updateLiveDataRegistration(3, lowerCaseLiveData);
                lowerCaseZ = ViewDataBinding.safeUnbox(lowerCaseLiveData != null ? (Boolean) lowerCaseLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData upperCaseLiveData;
                if (viewModel != null) {
                    upperCaseLiveData = Transformations.map(viewModel.newPassword, new HasUpperCaseMapper()::apply);
                } else {
                    upperCaseLiveData = null;
                }
                updateLiveDataRegistration(4, upperCaseLiveData);
                upperCaseZ = ViewDataBinding.safeUnbox(upperCaseLiveData != null ? (Boolean) upperCaseLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData button;
                if (viewModel != null) {
                    button = viewModel.canSubmit;
                } else {
                    button = null;
                }
                updateLiveDataRegistration(5, button);

                // canSubmit drives only secondaryButton's enabled state; null counts as disabled.
                buttonZ = ViewDataBinding.safeUnbox(button != null ? (Boolean) button.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData passwordError;
                if (viewModel != null) {
                    passwordError = viewModel.isValid();
                } else {
                    passwordError = null;
                }
                updateLiveDataRegistration(6, passwordError);

                // passwordErrorZ stays a Boolean, so a null reaches setError as null rather than
                // false.
                if (passwordError != null) {
                    passwordErrorZ = (Boolean) passwordError.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                LiveData repeatPassword;
                if (viewModel != null) {
                    repeatPassword = viewModel.getConfirmPassword();
                } else {
                    repeatPassword = null;
                }
                updateLiveDataRegistration(7, repeatPassword);

                if (repeatPassword != null) {
                    editValue2 = (String) repeatPassword.getValue();
                }
            }
        }

        // Attached only on a full bind. primaryButton gets the back callback (index 1) and
        // secondaryButton the submit callback (index 2).
        if ((dirtyFlags & 0x200L) != 0L) {
            this.primaryButton.setOnClickListener(backClickListener);
            this.secondaryButton.setOnClickListener(submitClickListener);
            // Only the InverseBindingListener slot is filled, so each text change calls its
            // watcher, which pushes the text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.repeatPasswordInput, null, null, null, repeatPasswordWatcher);
        }

        if ((dirtyFlags & 0x320L) != 0L) {
            this.secondaryButton.setEnabled(buttonZ);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.lowerCaseCheckBox, lowerCaseZ);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.digitCheckBox, digitZ);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.specialCheckBox, specialZ);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.upperCaseCheckBox, upperCaseZ);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.newPasswordInput, editValue);
        }

        if ((dirtyFlags & 0x380L) != 0L) {
            TextViewBindingAdapter.setText(this.repeatPasswordInput, editValue2);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            TextInputLayout layout19 = this.passwordLayout;
            // setError receives the isValid value together with the password_error text, which is
            // loaded from resources on each pass.
            BindingAdapters.setError(layout19, passwordErrorZ, layout19.getResources().getString(R.string.password_error));
        }
    }

    @Override
    public final void onClick(int index, View view) {
        NewPasswordViewModel viewModel;
        // index comes from the ClickCallback that fired; with no view model, either click does
        // nothing.
        switch(index) {
            case 1: {
                viewModel = this.viewModel;
                boolean javaLangObjectNotNull1 = (viewModel != null);
                if (javaLangObjectNotNull1) {
                    viewModel.navigateBack();
                }
                return;
            }
            case 2: {
                viewModel = this.viewModel;
                boolean javaLangObjectNotNull4 = (viewModel != null);
                if (javaLangObjectNotNull4) {

                    // Intrinsics.areEqual is a null-safe equals, so two null values also count as
                    // a match; "abc1" against "abc2" goes to the else branch.
                    if (Intrinsics.areEqual(viewModel.newPassword.getValue(), viewModel.getConfirmPassword().getValue())) {

                        // Clearing canSubmit first sets bit 0x20, so the submit button is disabled
                        // on the next bind, before the request is built.
                        LiveDataExt.update(viewModel.canSubmit, Boolean.FALSE);
                        Object repository = viewModel.repository.getValue();
                        String newPass = (String) FragmentUtils.requireLiveDataValue(viewModel.newPassword, "newPassword.value!!");
                        String repeatPass = (String) FragmentUtils.requireLiveDataValue(viewModel.getConfirmPassword(), "repeatPassword.value!!");
                        // A null repository value ends the click with a NullPointerException
                        // before any request is built.
                        if (repository == null) {
                            throw null;
                        }
                        // Builds a POST upload to users/update with the form fields password and
                        // confirmpassword, taken from the two required LiveData values.
                        Request request = FuelKt.httpUpload("users/update",
                                (java.util.List) CollectionsKt.listOf(new Pair[]{new Pair<>("password", newPass), new Pair<>("confirmpassword", repeatPass)}),
                                Method.POST);
                        // The two handlers differ only in their first argument, 0 or 1, and both
                        // hold the view model. The action is launched in viewModelScope with
                        // default start, so it is scheduled at once and cancelled when the view
                        // model is cleared.
                        NewPasswordHandler onSuccess = new NewPasswordHandler(0, viewModel);
                        NewPasswordHandler onFailure = new NewPasswordHandler(1, viewModel);
                        AppDispatchers dispatchers = AppDispatchers.INSTANCE;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new UpdatePasswordAction(viewModel, request, onSuccess, onFailure, dispatchers));
                    } else {
                        // A mismatch sets isValid to TRUE; that sets bit 0x40, and the next bind
                        // passes TRUE to setError on passwordLayout.
                        LiveDataExt.update(viewModel.isValid(), Boolean.TRUE);
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting for executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 0x200 alone, which passes every mask and rebuilds all views, listeners and
            // watchers.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((NewPasswordViewModel) variable);
            return true;
        }
        return false;
    }
}
