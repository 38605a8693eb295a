/*
 * Binds a LoginViewModel to the login layout in both directions. The model's loginEnabled, email
 * and password LiveData are observed as slots 0, 1 and 2. A change sets a bit through
 * onFieldChange, and executeBindings then pushes only the dirty values into the inputs and the
 * login button. Typed text flows back through two InverseBindingListener watchers. Clicks arrive
 * through ClickCallback ids 1 and 2 and lead to navigation or a token-request coroutine. Every
 * callback returns early while no view model is set.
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
import androidx.lifecycle.ViewModelKt;

import app.binding.callback.ClickCallback;
import app.auth.verify.OnLoginError;
import app.auth.verify.OnTokenReceived;
import app.auth.verify.RecoveryRequests;
import app.auth.verify.ShowLoadingFlag;
import app.auth.verify.TokenLoginCoroutine;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.LiveDataExt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import app.util.fragment.FragmentUtils;
import com.github.kittinunf.fuel.FuelKt;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.Request;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.box.tv.digital.BR;

public class LoginFragmentBinding2 extends AbstractLoginBinding implements ClickCallback.Listener {

    /**
     * Maps ids of views without binding expressions to bindings-array slots 5 to 12. Slots 0 to 4
     * (the root, the two inputs and the two buttons) are found by the tags data binding puts on
     * those views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        LoginFragmentBinding2.viewIdMap.put(R.id.btnClose, 5);
        LoginFragmentBinding2.viewIdMap.put(R.id.tvTitle, 6);
        LoginFragmentBinding2.viewIdMap.put(R.id.tvSubtitle, 7);
        LoginFragmentBinding2.viewIdMap.put(R.id.tvPersonalData, 8);
        LoginFragmentBinding2.viewIdMap.put(R.id.tlEmail, 9);
        LoginFragmentBinding2.viewIdMap.put(R.id.tlPassword, 10);
        LoginFragmentBinding2.viewIdMap.put(R.id.space, 11);
        LoginFragmentBinding2.viewIdMap.put(R.id.guideline, 12);
    }

    public final View.OnClickListener recoverClickListener;
    public final View.OnClickListener loginClickListener;
    /**
     * Bits are 0x1 loginEnabled, 0x2 email, 0x4 password, 0x8 new view model and 0x10 full rebind
     * with listener setup. The field starts at -1, but the constructor narrows it to 0x10 before
     * the first pass. It is read and written only under synchronized(this).
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText passwordInput;
    /**
     * Each text change is copied into viewModel.email. That change fires onFieldChange(1) and a
     * rebind that sets the same text back, which TextViewBindingAdapter.setText skips when the
     * text is unchanged, so no loop forms.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(emailInput);
            final LoginViewModel currentViewModel = viewModel;
            boolean mutable = false;
            if (currentViewModel != null) {
                mutable = true;
            }
            if (mutable) {
                final MutableLiveData<String> email = currentViewModel.email;
                if (email != null) {
                    email.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(passwordInput);
            final LoginViewModel currentViewModel = viewModel;
            boolean mutable = false;
            if (currentViewModel != null) {
                mutable = true;
            }
            if (mutable) {
                final MutableLiveData<String> password = currentViewModel.password;
                if (password != null) {
                    password.setValue(text);
                }
            }
        }
    };

    public LoginFragmentBinding2(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the root and fills a 13-slot array that the private constructor splits
        // into fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, LoginFragmentBinding2.viewIdMap));
    }
    private LoginFragmentBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 3 matches the observed slots 0 to 2 in executeBindings. Slot 5 is the close button,
        // slots 3 and 4 the recover and login buttons, and slot 1 the email input.
        super(bindingComponent, view, 3, (MaterialButton) bindings[5], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (TextInputEditText) bindings[1], (Guideline) bindings[12], (Space) bindings[11], (TextInputLayout) bindings[9], (TextInputLayout) bindings[10], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6]);
        this.recoverButton.setTag(null);
        this.loginButton.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput = (TextInputEditText) bindings[2];
        this.passwordInput.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.recoverClickListener = new ClickCallback(this, 1);
        this.loginClickListener = new ClickCallback(this, 2);
        // 0x10 alone makes the first pass install listeners and read all three LiveData values,
        // since every value mask includes 0x10.
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets a fresh bit and causes another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LoginViewModel viewModel = this.viewModel;
        boolean loginEnabled = false;
        String email;
        String password;
        // Every later test is a subset of 0x1F. With no bit set, all values stay null or false and
        // no view is touched.
        if ((dirtyFlags & 0x1FL) != 0L) {
            // 0x19 = 0x10 | 0x8 | 0x1. For example, with only 0x2 set (email changed), 0x2 & 0x19
            // is 0, so the button state is left alone.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData loginEnabledData;
                if (viewModel != null) {
                    loginEnabledData = viewModel.loginEnabled;
                } else {
                    loginEnabledData = null;
                }
                // Moves observation slot 0 to the current model's LiveData and drops any earlier
                // model's. A null argument just stops observing.
                updateLiveDataRegistration(0, loginEnabledData);
                // safeUnbox turns a null Boolean, from a missing model or an unset value, into
                // false, which disables the button.
                loginEnabled = ViewDataBinding.safeUnbox(loginEnabledData != null ? (Boolean) loginEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x1AL) != 0L) {
                LiveData emailData;
                if (viewModel != null) {
                    emailData = viewModel.email;
                } else {
                    emailData = null;
                }
                updateLiveDataRegistration(1, emailData);
                if (emailData != null) {
                    email = (String) emailData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((dirtyFlags & 0x1CL) != 0L) {
                LiveData passwordData;
                if (viewModel != null) {
                    passwordData = viewModel.password;
                } else {
                    passwordData = null;
                }
                updateLiveDataRegistration(2, passwordData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
        } else {
            password = null;
            email = null;
        }
        // Listeners are installed only on a full rebind, that is at construction and after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.recoverButton.setOnClickListener(this.recoverClickListener);
            this.loginButton.setOnClickListener(this.loginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.loginButton.setEnabled(loginEnabled);
        }
        if ((dirtyFlags & 0x1AL) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if ((dirtyFlags & 0x1CL) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    /**
     * n is the observation slot (0 loginEnabled, 1 email, 2 password) and n2 the field id. Only n2
     * == 0 sets bit 0x1, 0x2 or 0x4 and returns true. Any other case returns false and schedules
     * nothing.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return false;
                }
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        } else {
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        }
    }

    /**
     * Id 1 comes from the recover button and id 2 from the login button. Other ids are ignored.
     */
    @Override
    public final void onClick(final int n, final View view) {
        if (n != 1) {
            if (n != 2) {
                return;
            }
            final LoginViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Disable the button and request a token with the entered credentials
                LiveDataExt.update(viewModel.loginEnabled, Boolean.FALSE);
                final RecoveryRequests requests = viewModel.getAuthService();
                // Both values go through requireLiveDataValue with a message naming the field,
                // then become the username and password pairs of the request.
                final String email = (String) FragmentUtils.requireLiveDataValue(viewModel.email, "email.value!!");
                final String password = (String) FragmentUtils.requireLiveDataValue(viewModel.password, "password.value!!");
                if (requests == null) {
                    // throw null raises a NullPointerException when getAuthService returns null.
                    throw null;
                }
                // Builds a Fuel upload request with method POST to the path token, carrying the
                // two name-value pairs.
                final Request request = FuelKt.httpUpload("token", (java.util.List) CollectionsKt.listOf(new Pair[]{new Pair<>("username", email), new Pair<>("password", password)}), Method.POST);
                final OnTokenReceived onTokenReceived = new OnTokenReceived(viewModel);
                final OnLoginError onLoginError = new OnLoginError(viewModel);
                final ShowLoadingFlag showLoadingFlag = new ShowLoadingFlag(viewModel);
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared. It receives the request and three callback objects built from the same
                // model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenLoginCoroutine(viewModel, request, onTokenReceived, onLoginError, showLoadingFlag));
            }
        } else {
            final LoginViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.navigate(R.id.loginRecoverFragment);
            }
        }
    }

    @Override
    public void setViewModel(final LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 lies in masks 0x19, 0x1A and 0x1C, so the next pass re-registers and rereads all
            // three LiveData of the new model without reinstalling listeners.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 discards pending bits, which is harmless because 0x10 alone rereads
            // every value.
            dirtyFlags = 16;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
