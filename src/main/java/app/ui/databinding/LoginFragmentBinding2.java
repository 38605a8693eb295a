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

/**
 * Login layout binding. Bits: 0x1 loginEnabled, 0x2 email, 0x4 password, 0x8 view model replaced,
 * 0x10 first pass. For example 0x19 = 0x10 | 0x8 | 0x1.
 */
public class LoginFragmentBinding2 extends AbstractLoginBinding implements ClickCallback.Listener {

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
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText passwordInput;
    /**
     * Copies emailInput's text into viewModel.email. It does nothing without a view model or
     * LiveData.
     */
    public i0.k.g emailWatcher = new i0.k.g() {
        @Override
        public void a() {
            final String text = h0.a.a.a.a.E(emailInput);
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
    /**
     * Copies passwordInput's text into viewModel.password. It does nothing without a view model or
     * LiveData.
     */
    public i0.k.g passwordWatcher = new i0.k.g() {
        @Override
        public void a() {
            final String text = h0.a.a.a.a.E(passwordInput);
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

    public LoginFragmentBinding2(final i0.k.e bindingComponent, final View view) {
        // 13 slots, so every id map value, 5 to 12, must stay below 13.
        final Object[] bindings = ViewDataBinding.k(bindingComponent, view, 13, LoginFragmentBinding2.viewIdMap);
        super(bindingComponent, view, 3, (MaterialButton) bindings[5], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (TextInputEditText) bindings[1], (Guideline) bindings[12], (Space) bindings[11], (TextInputLayout) bindings[9], (TextInputLayout) bindings[10], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6]);
        this.recoverButton.setTag(null);
        this.loginButton.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput = (TextInputEditText) bindings[2];
        this.passwordInput.setTag(null);
        view.setTag(i0.k.k.a.dataBinding, this);
        this.recoverClickListener = new ClickCallback(this, 1);
        this.loginClickListener = new ClickCallback(this, 2);
        synchronized (this) {
            // Only the first-pass bit is set. It lies in every mask, so all three fields are read
            // and the listeners attached.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LoginViewModel viewModel = this.viewModel;
        // The button stays disabled unless loginEnabled holds true.
        boolean loginEnabled = false;
        String email;
        String password;
        if ((dirtyFlags & 0x1FL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData loginEnabledData;
                if (viewModel != null) {
                    loginEnabledData = viewModel.loginEnabled;
                } else {
                    loginEnabledData = null;
                }
                updateLiveDataRegistration(0, loginEnabledData);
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
        // Click listeners and text watchers are attached only on the first pass.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.recoverButton.setOnClickListener(this.recoverClickListener);
            this.loginButton.setOnClickListener(this.loginClickListener);
            h0.a.a.a.a.c0(this.emailInput, null, null, null, this.emailWatcher);
            h0.a.a.a.a.c0(this.passwordInput, null, null, null, this.passwordWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.loginButton.setEnabled(loginEnabled);
        }
        if ((dirtyFlags & 0x1AL) != 0L) {
            h0.a.a.a.a.b0(this.emailInput, email);
        }
        if ((dirtyFlags & 0x1CL) != 0L) {
            h0.a.a.a.a.b0(this.passwordInput, password);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Field n maps to bit 1 << n for n in 0 to 2. Only fieldId 0 schedules a rebind.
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

    @Override
    public final void onClick(final int n, final View view) {
        // Callback id 1 is the recover button and id 2 the login button; any other id is ignored.
        if (n != 1) {
            if (n != 2) {
                return;
            }
            final LoginViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Disable the button and request a token with the entered credentials
                i0.v.t.p1(viewModel.loginEnabled, Boolean.FALSE);
                final RecoveryRequests requests = viewModel.getRequests();
                final String email = (String) w.b.a.a.a.k(viewModel.email, "email.value!!");
                final String password = (String) w.b.a.a.a.k(viewModel.password, "password.value!!");
                if (requests == null) {
                    throw null;
                }
                m0.m.c.j.e(email, "email");
                m0.m.c.j.e(password, "password");
                // Credentials are sent under the keys "username" and "password" in a request named
                // "token".
                final w.a.a.a.a.a.m request = i0.v.t.P0("token", m0.j.h.U(new m0.d[]{new m0.d<>("username", email), new m0.d<>("password", password)}), null, 2);
                final OnTokenReceived onTokenReceived = new OnTokenReceived(viewModel);
                final OnLoginError onLoginError = new OnLoginError(viewModel);
                final ShowLoadingFlag showLoadingFlag = new ShowLoadingFlag(viewModel);
                // The login coroutine runs in the view model's scope. Nothing in this method turns
                // loginEnabled back on.
                m0.j.h.T(ViewModelKt.getViewModelScope(viewModel), null, null, new TokenLoginCoroutine(viewModel, request, onTokenReceived, onLoginError, showLoadingFlag, null), 3, null);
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
            // 0x8 lies in every field mask, so the next pass re-registers all three LiveData of
            // the new view model.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
