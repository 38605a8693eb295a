/*
 * Holds the change-password views that the bindings need to reach, plus the view model variable.
 * The constructor receives every mapped view from the layout but keeps only the back button, the
 * submit button and the password field. ChangePasswordBindingImpl implements setViewModel by
 * storing the model in mViewModel and scheduling a rebind.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.tv.more.settings.change_password.ChangePasswordViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChangePasswordBindingBase extends ViewDataBinding {
  public final MaterialButton backButton;

  public final MaterialButton submitButton;

  public final TextInputEditText passwordField;

  /**
   * Read by the implementation's text watcher, executeBindings and click handler, each of which
   * checks it for null. It stays null until setViewModel is called.
   */
  public ChangePasswordViewModel mViewModel;

  public ChangePasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton submitButton,
      TextInputEditText passwordField, FrameLayout frameLayout, Guideline guideline,
      ImageView imageView, Space space, TextInputLayout tlPass, TextView tvPersonalData,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.passwordField = passwordField;
  }

  public abstract void setViewModel(ChangePasswordViewModel viewModel);
}
