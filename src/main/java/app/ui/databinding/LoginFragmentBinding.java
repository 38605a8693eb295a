/*
 * Declares the login code screen's binding. It holds nine views (the next and resend buttons, two
 * constraint groups, the code EditText, a progress bar and three text views) and the bindable
 * LoginViewModel, which a concrete subclass receives through setViewModel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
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
import com.google.android.material.textview.MaterialTextView;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final MaterialButton btSendRepeat;

  @NonNull
  public final Group gp;

  @NonNull
  public final EditText code;

  @NonNull
  public final Group gp2;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvEnterCode;

  @NonNull
  public final MaterialTextView tvSendCounter;

  @NonNull
  public final TextView tvDescription;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Receives thirteen views but stores only nine; guideline, space, tvDidNotReceive and
   * tvSendCounterTitle are accepted and dropped, so this class gives no access to them.
   */
  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btNext, MaterialButton btSendRepeat, Group gp, EditText code,
      Guideline guideline, Group gp2, ProgressBar pb, Space space,
      MaterialTextView tvDidNotReceive, TextView tvEnterCode, MaterialTextView tvSendCounter,
      MaterialTextView tvSendCounterTitle, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.btSendRepeat = btSendRepeat;
    this.gp = gp;
    this.code = code;
    this.gp2 = gp2;
    this.pb = pb;
    this.tvEnterCode = tvEnterCode;
    this.tvSendCounter = tvSendCounter;
    this.tvDescription = tvDescription;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
