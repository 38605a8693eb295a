/*
 * Declares the abstract binding for a TV screen layout that keeps only its action button and a
 * TvViewModel variable.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.box.tv.digital.ui.tv.TvViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class TvBinding2 extends ViewDataBinding {
    public final MaterialButton actionButton;
    // variables
    public TvViewModel mViewModel;

    /**
     * rvDevices, textView4 and textView5 are accepted to keep the argument order but are not
     * stored.
     */
    public TvBinding2(Object _bindingComponent, View root, int localFieldCount
        , MaterialButton actionButton
        , RecyclerView rvDevices
        , TextView textView4
        , TextView textView5
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setViewModel(TvViewModel viewModel);

}
