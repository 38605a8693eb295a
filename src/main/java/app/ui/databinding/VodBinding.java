/*
 * Declares a data-binding class for a layout with a TabLayout of tab items, several RecyclerViews
 * and a loading ProgressBar, and holds an optional view model. The constructor forwards the root
 * and observed-field count to ViewDataBinding and stores the loading bar and tab layout as final
 * fields. A subclass implements the setter.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.box.tv.digital.ui.tv.vod.VodViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract, so a subclass supplies the binding work and the setter.
 */
public abstract class VodBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Nullable: code reading it must handle the case where no view model has been set.
     */
    @Nullable
    public VodViewModel mVodViewModel;
    public VodViewModel vodViewModel;

    public VodBinding(
            @Nullable final Object bindingComponent,
            @NonNull final View root,
            final int localFieldCount,
            @NonNull final TabItem tabItem, @NonNull final ProgressBar loadingBar,
            @NonNull final RecyclerView myRecyclerView, @NonNull final RecyclerView recyclerView1,
            @NonNull final RecyclerView recyclerView2,
            @NonNull final RecyclerView recyclerView3, @NonNull final TabLayout tabLayout,
            @NonNull final MaterialTextView tabLabel1, @NonNull final TabItem tabItem1,
            @NonNull final MaterialTextView tabLabel2, @NonNull final TabItem tabItem2,
            @NonNull final MaterialTextView tabLabel3, @NonNull final TabItem tabItem3,
            @NonNull final MaterialTextView tabLabel4) {
        // Must precede the field assignments, as Java requires; localFieldCount sizes the
        // observed-field table in ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.loadingBar = loadingBar;
        this.tabLayout = tabLayout;
    }

    /**
     * Accepts null to clear the view model.
     */
    public abstract void setVodViewModel(
            @Nullable VodViewModel vodViewModel);
}
