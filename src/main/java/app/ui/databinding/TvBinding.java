/*
 * Declares the base binding for the TV screen: it keeps two buttons, a title text and the
 * TvViewModel variable that a subclass sets through setViewModel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.box.tv.digital.ui.tv.TvViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class TvBinding extends ViewDataBinding
{
    public final MaterialButton actionButton;
    public final MaterialButton secondaryButton;
    public final TextView titleText;
    public TvViewModel viewModel;

    /**
     * titleText is the last parameter, not the first TextView; callers must pass views in exactly
     * this order, and only the two buttons and titleText are stored.
     */
    public TvBinding(final Object bindingComponent, final View view, final int localFieldCount, final MaterialButton actionButton, final MaterialButton secondaryButton, final TextView textView, final Guideline guideline, final ImageView imageView, final RecyclerView recyclerView, final TextView textView2, final TextView textView3, final TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    public abstract void setViewModel(final TvViewModel viewModel);
}
