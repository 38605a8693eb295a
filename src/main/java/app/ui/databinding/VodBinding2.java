/*
 * Binds the VOD screen to a VodViewModel. executeBindings watches the view model's isLoading
 * LiveData and shows either the loading bar or the scroll view and tab layout. A TabSelectListener
 * routes tab selections to onTabSelected, which navigates to the filter screen with the selected
 * position. Dirty bit 1 is the isLoading slot, 2 is a new view model and 4 is a full rebind that
 * also attaches the tab listener.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.box.tv.digital.R;
import com.box.tv.digital.ui.tv.vod.VodViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.binding.callback.TabSelectListener;
import app.vod.list.VodFragmentDirections;
import support.utils.BindingAdapters;
import com.box.tv.digital.BR;

public class VodBinding2 extends VodBinding implements TabSelectListener.Listener
{
    /**
     * Gives the tab items, section titles and lists, which carry no binding expressions, slots 4
     * to 15.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final TabSelectListener mCallback170;
    public long mDirtyFlags = -1L;
    public final NestedScrollView mboundView0;
    /**
     * mboundView1 comes from slot 0 and mboundView0 from slot 3, the reverse of their numbers; the
     * constructor assigns each by slot.
     */
    public final LinearLayout mboundView1;

    static {
        viewIdMap.put(R.id.tvSeries, 4);
        viewIdMap.put(R.id.tvMovies, 5);
        viewIdMap.put(R.id.tvShows, 6);
        viewIdMap.put(R.id.kids, 7);
        viewIdMap.put(R.id.tvSeriesTitle, 8);
        viewIdMap.put(R.id.rvSeries, 9);
        viewIdMap.put(R.id.tvKidsTitle, 10);
        viewIdMap.put(R.id.rvKids, 11);
        viewIdMap.put(R.id.tvShowsTitle, 12);
        viewIdMap.put(R.id.rvShows, 13);
        viewIdMap.put(R.id.tvMoviesTitle, 14);
        viewIdMap.put(R.id.rvMovies, 15);
    }

    public VodBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewIdMap));
    }

    private VodBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] objects) {
        // A local field count of 1 is the single isLoading slot.
        super(bindingComponent, view, 1, (TabItem)objects[7], (ProgressBar)objects[1], (RecyclerView)objects[11], (RecyclerView)objects[15], (RecyclerView)objects[9], (RecyclerView)objects[13], (TabLayout)objects[2], (MaterialTextView)objects[10], (TabItem)objects[5], (MaterialTextView)objects[14], (TabItem)objects[4], (MaterialTextView)objects[8], (TabItem)objects[6], (MaterialTextView)objects[12]);
        (this.mboundView1 = (LinearLayout)objects[0]).setTag((Object)null);
        this.mboundView0 = (NestedScrollView)objects[3];
        this.mboundView0.setTag((Object)null);
        this.loadingBar.setTag((Object)null);
        this.tabLayout.setTag((Object)null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        // onTabSelected ignores the id 1 and uses only the position.
        this.mCallback170 = new TabSelectListener(this, 1);
        synchronized (this) {
            // 4 alone makes the first pass run the loading section and attach the tab listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * The position passed in goes unchanged into ActionVodFragmentToFilterFragment; with no view
     * model, the selection is ignored.
     */
    @Override
    public final void onTabSelected(final int callbackId, final int position) {
        final VodViewModel vodViewModel = this.vodViewModel;
        final boolean hasViewModel = vodViewModel != null;
        if (hasViewModel) {
            vodViewModel.navigate(new VodFragmentDirections.ActionVodFragmentToFilterFragment(position));
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final VodViewModel vodViewModel = this.vodViewModel;
        // 0x7 covers all three bits, so a new view model, a full rebind or an isLoading change
        // each refresh the loading state.
        final long loadingFlags = dirtyFlags & 0x7L;
        boolean notLoading = false;
        Boolean isLoading = null;
        if (loadingFlags != 0x0L) {
            LiveData<Boolean> liveData;
            if (vodViewModel != null) {
                liveData = vodViewModel.isLoading;
            }
            else {
                liveData = null;
            }
            this.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                isLoading = liveData.getValue();
            }
            // safeUnbox turns null into false, so with no view model or no value yet the content
            // is shown: isLoading null gives notLoading true.
            notLoading = !ViewDataBinding.safeUnbox(isLoading);
        }
        if (loadingFlags != 0x0L) {
            BindingAdapters.setVisible(this.mboundView0, notLoading);
            // The boxed isLoading, possibly null, goes straight to setVisible for the bar, while
            // the scroll view and tabs get the unboxed inverse.
            BindingAdapters.setVisible(this.loadingBar, isLoading);
            BindingAdapters.setVisible(this.tabLayout, notLoading);
        }
        // Bit 4 only: the tab listener is set on the first bind and after invalidateAll, with true
        // passed through to BindingAdapters.setOnTabSelected.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            BindingAdapters.setOnTabSelected(this.tabLayout, this.mCallback170, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 2 lies inside 0x7, so the next pass re-registers isLoading against the new view model,
     * or clears the registration when it is null.
     */
    @Override
    public void setVodViewModel(final VodViewModel vodViewModel) {
        this.vodViewModel = vodViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Only slot 0 with fieldId 0 sets bit 1 and returns true; anything else returns false and
     * requests no rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning 4 is enough, because 4 lies inside the 0x7 mask and also triggers the listener
     * step.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    /**
     * Only BR.viewModel is accepted; a value of another type throws ClassCastException, and any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setVodViewModel((VodViewModel) variable);
            return true;
        }
        return false;
    }
}
