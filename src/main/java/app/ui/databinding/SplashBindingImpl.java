/*
 * Binds the splash screen to a SplashViewModel. A full rebind attaches click listeners to the
 * language, login and register buttons. Both full rebinds and view-model changes load the
 * background image from a URL that carries the current date. Bit 1 of dirtyFlags marks a new view
 * model and bit 2 a full rebind; executeBindings takes and clears them under the instance lock.
 * Each click reaches onClick with a request code that selects the navigation target.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.base.BaseViewModel;
import com.box.tv.digital.ui.splash.SplashViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Date;

import app.binding.callback.ClickCallback;
import support.utils.BindingAdapters;
import com.box.tv.digital.BR;

public class SplashBindingImpl extends SplashBinding implements ClickCallback.ClickHandler {

    /**
     * Maps untagged views by id to slots 5 to 11 of the twelve-slot array; slots 0 to 4 are found
     * by their binding tags.
     */
    public static final SparseIntArray sViewIndexes;

    static {
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(R.id.iv_logo, 5);
        sViewIndexes.put(R.id.iv_flag, 6);
        sViewIndexes.put(R.id.tv_title, 7);
        sViewIndexes.put(R.id.tv_subtitle, 8);
        sViewIndexes.put(R.id.tv_body, 9);
        sViewIndexes.put(R.id.tv_btn_title, 10);
        sViewIndexes.put(R.id.guideline5, 11);
    }

    public final View.OnClickListener languageClickListener;
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener registerClickListener;
    public final ConstraintLayout rootLayout;
    /**
     * The constructor replaces the -1 start value with bit 2, the full-rebind flag.
     */
    public long dirtyFlags = -1L;

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewIndexes));
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, so onFieldChange never has anything to handle and always
        // returns false.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[4],
                (MaterialButton) bindings[3], (Guideline) bindings[11], (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[10], (MaterialTextView) bindings[8], (MaterialTextView) bindings[7]);

        languageButton.setTag(null);
        loginButton.setTag(null);
        registerButton.setTag(null);
        backgroundImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Request code 1 is language, 2 is register and 3 is login, matching the branches in
        // onClick.
        registerClickListener = new ClickCallback(this, 2);
        loginClickListener = new ClickCallback(this, 3);
        languageClickListener = new ClickCallback(this, 1);
        synchronized (this) {
            dirtyFlags = 2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty = 0;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        String url = null;
        SplashViewModel viewModel = this.viewModel;

        // Mask 3 covers both bits, so either a new view model or a full rebind rebuilds the URL.
        // With no view model the URL stays null and is still handed to loadImage.
        if ((dirty & 3) != 0) {

            if (viewModel != null) {
                // Binding throws NullPointerException when the view model's service delegate holds
                // no value; the delegate's value is not otherwise used here.
                if (viewModel.getServiceDelegate().getValue() == null) {
                    throw new NullPointerException();
                }
                // Appends the current time, formatted by BindingAdapters.formatDate, on every pass
                // that reaches this branch.
                url = new StringBuilder()
                        .append("https://www.tv-provider.example/wp-content/uploads/2020/02/product-logo.jpg?date=")
                        .append(BindingAdapters.formatDate(new Date()))
                        .toString();
            }
        }

        // Runs only in full passes (the constructor and invalidateAll), because setViewModel sets
        // only bit 1.
        if ((dirty & 2) != 0) {
            languageButton.setOnClickListener(languageClickListener);
            loginButton.setOnClickListener(loginClickListener);
            registerButton.setOnClickListener(registerClickListener);
        }

        if ((dirty & 3) != 0) {
            BindingAdapters.loadImage(backgroundImage, url, false);
        }
    }

    @Override
    public void setViewModel(SplashViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 1;
        }
        // vm changed
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int reqId, View view) {
        // Each branch asks the view model to navigate to a destination id, and does nothing when
        // no view model is set.
        switch (reqId) {
            case 1: {
                BaseViewModel vm = viewModel;
                if (vm != null) {
                    vm.navigate(R.id.languageFragment);
                }
                break;
            }
            case 2: {
                BaseViewModel vm = viewModel;
                if (vm != null) {
                    vm.navigate(R.id.registrationActivity);
                }
                break;
            }
            case 3: {
                BaseViewModel vm = viewModel;
                if (vm != null) {
                    vm.navigate(R.id.loginActivity);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because mask 3 includes it and so also reloads the image.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }
}
