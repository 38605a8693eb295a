/*
 * Declares the login type screen's binding, holding eight of its views and the bindable
 * LoginViewModel, which a concrete subclass receives through setViewModel. Each stored view is
 * exposed under two public fields that refer to the same object, so code may use either name. The
 * second name in each pair has no @NonNull annotation.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btAuthprize;
  /**
   * firstButton, secondButton, thirdButton and fourthButton are the same objects as btAuthprize,
   * btRegister, btReset and btVkId, in that order.
   */
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton btRegister;
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton btReset;
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton btVkId;
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButtonToggleGroup mbtgTypeAuth;
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final TextInputEditText phone;
  public final TextInputEditText phoneInput;

  @NonNull
  public final Group tlEmail;
  public final Group emailGroup;

  @NonNull
  public final Group tlPhone;
  public final Group phoneGroup;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Takes eighteen views and keeps eight, storing each twice. tlEmail and tlPhone arrive as
   * constraint Groups; the two TextInputLayouts tltPhone and tltPhone2, the guideline, the space
   * and the six text views are dropped.
   */
  public LoginTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btAuthprize, MaterialButton btRegister, MaterialButton btReset,
      MaterialButton btVkId, MaterialButtonToggleGroup mbtgTypeAuth, TextInputEditText phone,
      Group tlEmail, Group tlPhone, Guideline guideLb, Space space, TextInputLayout tltPhone,
      TextInputLayout tltPhone2, TextView tvAuthorizeProblem, TextView tvEnterOrRegisterHint,
      TextView tvError, TextView tvGreetingsLogo, TextView tvGreetingsLogo2,
      TextView tvNastrojkaSozdanApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAuthprize = btAuthprize;
    this.firstButton = btAuthprize;
    this.btRegister = btRegister;
    this.secondButton = btRegister;
    this.btReset = btReset;
    this.thirdButton = btReset;
    this.btVkId = btVkId;
    this.fourthButton = btVkId;
    this.mbtgTypeAuth = mbtgTypeAuth;
    this.toggleGroup = mbtgTypeAuth;
    this.phone = phone;
    this.phoneInput = phone;
    this.tlEmail = tlEmail;
    this.emailGroup = tlEmail;
    this.tlPhone = tlPhone;
    this.phoneGroup = tlPhone;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
