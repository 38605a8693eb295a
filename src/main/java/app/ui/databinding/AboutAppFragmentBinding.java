package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.ui.tv.about_app.AboutAppViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class AboutAppFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btBack;
  public final MaterialButton backButton;

  @NonNull
  public final TextView tvVerison;
  public final TextView versionText;

  /**
   * Set through the abstract setViewModel, which accepts null.
   */
  @Bindable
  public AboutAppViewModel mViewModel;

  /**
   * ivLogo and tvTitle are accepted but not stored; only btBack and tvVerison are kept as fields.
   * backButton and versionText hold the same two views.
   */
  public AboutAppFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btBack, ImageView ivLogo, TextView tvTitle, TextView tvVerison) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.backButton = btBack;
    this.tvVerison = tvVerison;
    this.versionText = tvVerison;
  }

  public abstract void setViewModel(@Nullable AboutAppViewModel viewModel);
}
