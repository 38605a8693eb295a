/*
 * Binds a filter screen's progress bar, list, tabs and title to a FilterViewModel, using a bit
 * mask of pending changes. Callbacks from observed LiveData, setViewModel and invalidateAll each
 * set bits and request a rebind. executeBindings takes and clears the mask under the lock, then
 * refreshes only the views whose bits were set. Tab clicks flow back through onTabSelected into
 * the view model's selectedTab, and that change then rebinds the title.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.tv.vod.filter.FilterViewModel;
import com.google.android.material.tabs.TabLayout;

import app.binding.callback.TabSelectListener;
import app.vod.filter.FilterInvalidateAction;
import app.util.LiveDataExt;
import support.utils.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import com.box.tv.digital.BR;

public class FilterSectionBinding extends FilterBinding implements TabSelectListener.TabSelectHandler {

    /**
     * Bit 1 is the visible LiveData, 2 the selectedTab LiveData, 4 a new view model, and 8 a full
     * bind that also attaches the tab listener. Starting at -1 marks everything dirty until the
     * constructor narrows it to 8.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public final TabSelectListener tabSelectionListener;

    public FilterSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // receives the mapped layout views so they can be handed to the superclass
    private FilterSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, ids 0 and 1 in onFieldChange; bindings
        // holds five views, with the root layout at index 0.
        super(bindingComponent, root, 2, (ProgressBar) bindings[4], (RecyclerView) bindings[3],
                (TabLayout) bindings[1], (TextView) bindings[2]);
        this.progressBar.setTag(null);
        ConstraintLayout v1 = (ConstraintLayout)bindings[0];
        this.mboundView0 = v1;
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tabLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        //callbacks
        tabSelectionListener = new TabSelectListener(this, 1);

        // Schedules the first full bind; bit 8 alone passes every mask in executeBindings, so all
        // views get values.
        synchronized (this) { this.dirtyFlags = 8L; }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object inst, int fieldProperty) {
        boolean result = false;
        // Only property id 0, the LiveData value itself, sets a bit; returning true makes the base
        // class schedule a rebind.
        switch (fieldId) {
            case 0:
                LiveData visible = (LiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) { this.dirtyFlags = this.dirtyFlags |= 1L; }
                    result = true;
                }
                break;
            case 1:
                LiveData selectedTab = (LiveData) inst;
                if (fieldProperty == 0) {
                    synchronized (this) { this.dirtyFlags = this.dirtyFlags |= 2L; }
                    result = true;
                }
                break;
        }
        return result;
    }

    @Override
    public void setViewModel(FilterViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 4 makes the next pass re-read both LiveData from the new model and re-register them,
        // which moves the observers off the old one.
        synchronized (this) { this.dirtyFlags = this.dirtyFlags |= 4L; }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags1 = 0;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visibleValue = null;
        boolean notVisibleZ = false;
        Integer selectedTabZ = null;
        FilterViewModel viewModel = this.viewModel;

        // Masks 0xd and 0xe are a slot's own bit plus 4 and 8. For example, a selectedTab emission
        // sets only 2: 2 & 0xd is 0, so visibility is left alone, while 2 & 0xe runs the title
        // step.
        if ((dirtyFlags1 & 0xfL) != 0L) {
            if ((dirtyFlags1 & 0xdL) != 0L) {
                LiveData visible;
                if (viewModel != null) {
                    visible = viewModel.isVisible();
                } else {
                    visible = null;
                }
                // Registering even a null LiveData keeps the slot in step with the current model;
                // with no model the slot is cleared.
                updateLiveDataRegistration(0, visible);

                if (visible != null) {
                    visibleValue = (Boolean) visible.getValue();
                }
                // safeUnbox turns null into false, so the list gets true whenever the value is
                // missing or false, while the progress bar gets the raw value.
                notVisibleZ = !ViewDataBinding.safeUnbox(visibleValue);
            }
            if ((dirtyFlags1 & 0xeL) != 0L) {
                LiveData selectedTab;
                if (viewModel != null) {
                    selectedTab = viewModel.selectedTab;
                } else {
                    selectedTab = null;
                }
                updateLiveDataRegistration(1, selectedTab);

                if (selectedTab != null) {
                    selectedTabZ = (Integer) selectedTab.getValue();
                }
            }
        }

        if ((dirtyFlags1 & 0xdL) != 0L) {
            BindingAdapters.setVisible(this.progressBar, visibleValue);
            BindingAdapters.setVisible(this.recyclerView, notVisibleZ);
        }

        if ((dirtyFlags1 & 8L) != 0L) {
            TabLayout layout11 = this.tabLayout;
            // Attached only on a full bind (bit 8), not on each data change.
            BindingAdapters.setOnTabSelected(layout11, this.tabSelectionListener, false);
        }

        if ((dirtyFlags1 & 0xeL) != 0L) {
            TextView titleView = this.titleView;
            // A null tab, or a value outside 0 to 3, leaves the title text and icon as they were.
            if (selectedTabZ != null) {
                // shows the title and icon of the selected section
                switch (selectedTabZ.intValue()) {
                    case 0:
                        titleView.setText(R.string.tv_series);
                        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tv_series, 0, 0, 0);
                        break;
                    case 1:
                        titleView.setText(R.string.tv_movies);
                        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_movies, 0, 0, 0);
                        break;
                    case 2:
                        titleView.setText(R.string.tv_shows);
                        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tv_shows, 0, 0, 0);
                        break;
                    case 3:
                        titleView.setText(R.string.kids);
                        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_kids, 0, 0, 0);
                        break;
                }
            }
        }
    }

    @Override
    public final void onTabSelected(int index, int position) {
        // Only position is used. It is stored in selectedTab before the invalidate action runs, so
        // the action sees the new tab; with no view model the click is ignored.
        FilterViewModel callback2 = this.viewModel;
        boolean javaLangObjectNotNull2 = (callback2 != null);
        if (javaLangObjectNotNull2) {
            LiveDataExt.update(callback2.selectedTab, position);
            callback2.runAction(new FilterInvalidateAction(callback2));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 8 alone, which still covers every view step because each mask includes
            // 8.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((FilterViewModel) variable);
            return true;
        }
        return false;
    }
}
