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

/**
 * Keeps eight views: four buttons, the toggle group, the phone field and the two Groups tlEmail
 * and tlPhone.
 */
public abstract class LoginTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btAuthprize;

  @NonNull
  public final MaterialButton btRegister;

  @NonNull
  public final MaterialButton btReset;

  @NonNull
  public final MaterialButton btVkId;

  @NonNull
  public final MaterialButtonToggleGroup mbtgTypeAuth;

  @NonNull
  public final TextInputEditText phone;

  /**
   * tlEmail and tlPhone are ConstraintLayout Groups. The text input layouts arrive as tltPhone and
   * tltPhone2 and are not kept.
   */
  @NonNull
  public final Group tlEmail;

  @NonNull
  public final Group tlPhone;

  /**
   * Set through setViewModel, which accepts null. LoginFragmentBinding uses the same
   * LoginViewModel type.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * The other ten views, guideLb through tvNastrojkaSozdanApp, are accepted but not stored.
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
    this.btRegister = btRegister;
    this.btReset = btReset;
    this.btVkId = btVkId;
    this.mbtgTypeAuth = mbtgTypeAuth;
    this.phone = phone;
    this.tlEmail = tlEmail;
    this.tlPhone = tlPhone;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
