package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavBinding extends ViewDataBinding {
  public MainNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnv, FragmentContainerView tvNavHost) {
    // bnv and tvNavHost are accepted but not stored; this class keeps only the root view.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
