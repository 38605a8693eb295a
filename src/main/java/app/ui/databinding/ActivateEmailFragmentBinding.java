/*
 * Declares the email activation screen's binding. It holds the cancel button, the confirm button,
 * the email field and the bindable TvActivateEmailViewModel, which a concrete subclass receives
 * through setViewModel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.tv.more.settings.activate_email.TvActivateEmailViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivateEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final TextInputEditText etEmail;

  @Bindable
  public TvActivateEmailViewModel mViewModel;

  /**
   * Receives eleven views but keeps only btCancel, btConfirm and etEmail; the frame, guideline,
   * image, space, input layout and three text views are not stored.
   */
  public ActivateEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btCancel, MaterialButton btConfirm, TextInputEditText etEmail,
      FrameLayout frameLayout, Guideline guideline, ImageView imageView, Space space,
      TextInputLayout tlEmail, TextView tvPersonalData, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.etEmail = etEmail;
  }

  public abstract void setViewModel(@Nullable TvActivateEmailViewModel viewModel);
}
