/*
 * Abstract base for the splash-screen binding. It keeps the three buttons, the background image
 * and the SplashViewModel for the implementation to bind.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.splash.SplashViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SplashBinding extends ViewDataBinding {

    public final MaterialButton languageButton;
    public final MaterialButton loginButton;
    public final MaterialButton registerButton;
    public final AppCompatImageView backgroundImage;

    public SplashViewModel viewModel;

    /**
     * Receives every view of the layout but stores only the three buttons and the background
     * image; the guideline, flag, logo and text views are not kept.
     */
    public SplashBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton languageButton, MaterialButton loginButton, MaterialButton registerButton,
            Guideline guideline, AppCompatImageView backgroundImage, AppCompatImageView flagImage,
            AppCompatImageView ivLogo, MaterialTextView tvBody, MaterialTextView tvBtnTitle,
            MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.languageButton = languageButton;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.backgroundImage = backgroundImage;
    }

    public abstract void setViewModel(SplashViewModel viewModel);
}
