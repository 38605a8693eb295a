/*
 * Holds a filter screen's progress bar, list, tab layout and title along with its FilterViewModel.
 * Binding that view model to those views is left to subclasses through setViewModel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.box.tv.digital.ui.tv.vod.filter.FilterViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FilterBinding extends ViewDataBinding {
    public FilterViewModel viewModel;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final TextView titleView;

    /**
     * Passes the binding component, root and count of observed fields to ViewDataBinding, and
     * stores the four views that subclasses update.
     */
    public FilterBinding(Object obj, View view, int i, ProgressBar progressBar, RecyclerView recyclerView, TabLayout tabLayout, TextView textView) {
        super(obj, view, i);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.titleView = textView;
    }

    public abstract void setViewModel(FilterViewModel filterViewModel);
}
