/*
 * Holds the registration views that the bindings reach, plus the registration view model. Several
 * fields are second names for one view. registerButton and btnResendCode hold the same button,
 * contentGroup and resendGroup the same group, subtitleText and tvSendCounter one text view, and
 * phoneText and tvVerifyCodeHint another. The guideline, space, tvTitle and titleText arguments
 * are accepted by the constructor but not stored.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.registration.RegistrationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class RegistrationBindingBase extends ViewDataBinding {
  public final MaterialButton backButton;

  public final MaterialButton registerButton;
  public final MaterialButton btnResendCode;

  public final Group contentGroup;
  public final Group resendGroup;

  public final EditText phoneEditText;

  public final Group progressGroup;

  public final ProgressBar progressBar;

  public final TextView textView;

  public final MaterialTextView subtitleText;
  public final MaterialTextView tvSendCounter;

  public final TextView phoneText;
  public final TextView tvVerifyCodeHint;

  /**
   * Declared here for setViewModel implementations; nothing in this class writes it.
   */
  public RegistrationViewModel mViewModel;

  public RegistrationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton nextButton, Group contentGroup,
      EditText phoneEditText, Guideline guideline, Group progressGroup, ProgressBar progressBar,
      Space space, MaterialTextView tvTitle, TextView textView, MaterialTextView subtitleText,
      MaterialTextView titleText, TextView phoneText) {
    // The local field count passed up is the number of observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.registerButton = nextButton;
    this.btnResendCode = nextButton;
    this.contentGroup = contentGroup;
    this.resendGroup = contentGroup;
    this.phoneEditText = phoneEditText;
    this.progressGroup = progressGroup;
    this.progressBar = progressBar;
    this.textView = textView;
    this.subtitleText = subtitleText;
    this.tvSendCounter = subtitleText;
    this.phoneText = phoneText;
    this.tvVerifyCodeHint = phoneText;
  }

  public abstract void setViewModel(RegistrationViewModel viewModel);
}
