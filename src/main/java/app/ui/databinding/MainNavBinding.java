package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavBinding extends ViewDataBinding {
  public final BottomNavigationView bnv;

  public final FragmentContainerView tvNavHost;

  public MainNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnv, FragmentContainerView tvNavHost) {
    // bnv and tvNavHost are kept for the activity, which wires the bottom navigation to the host.
    super(_bindingComponent, _root, _localFieldCount);
    this.bnv = bnv;
    this.tvNavHost = tvNavHost;
  }
}
