/*
 * Binds a TV channel screen's views to two view models by observing ten LiveData values and
 * pushing their current values into two player views, progress bars, a group and two text views.
 * Each LiveData change or view-model setter sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings then snapshots and clears those bits and updates only the views whose mask
 * overlaps them. Bits 0x1 to 0x200 track LiveData slots 0 to 9 in onFieldChange order, 0x400 and
 * 0x800 track the two view models, and 0x1000 forces everything. Every update to dirtyFlags after
 * the field initializer is made under the instance lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.User;
import com.box.tv.digital.ui.tv.TvViewModel;
import com.box.tv.digital.ui.tv.channels.ChannelsViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import support.utils.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import com.box.tv.digital.BR;

/**
 * Extends TvChannelsBinding, whose view fields and view-model fields this class assigns and reads.
 */
public class TvGuideBindingImpl extends TvChannelsBinding {

    /**
     * Maps IDs of views with no binding expression to their index in the array filled by
     * mapBindings; indices 0 to 8 are the bound views unpacked in the private constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        TvGuideBindingImpl.sViewsWithIds.put(R.id.tvGuideLine, 9);
        TvGuideBindingImpl.sViewsWithIds.put(R.id.header, 10);
        TvGuideBindingImpl.sViewsWithIds.put(R.id.tvTitleHdChannels, 11);
        TvGuideBindingImpl.sViewsWithIds.put(R.id.rvChannels, 12);
        TvGuideBindingImpl.sViewsWithIds.put(R.id.barrier, 13);
        TvGuideBindingImpl.sViewsWithIds.put(R.id.rvPrograms, 14);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit set of pending work; the constructor replaces this initial value with 0x1000 before the
     * first rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and returns an array of 15 entries, one for each
     * index 0 to 14, which the private constructor unpacks.
     */
    public TvGuideBindingImpl(
            @NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        15, null,
                        TvGuideBindingImpl.sViewsWithIds));
    }

    private TvGuideBindingImpl(
            @NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @Nullable final Object[] objects) {
        // The localFieldCount of 10 matches LiveData slots 0 to 9 handled in onFieldChange. Each
        // array index must hold the type it is cast to, or the cast throws ClassCastException.
        super(bindingComponent, root, 10, (Barrier) objects[13], (ProgressBar) objects[3],
                (LinearLayout) objects[5], (FrameLayout) objects[10],
                (PlayerView) objects[4], (PlayerView) objects[6], (ProgressBar) objects[7],
                (RecyclerView) objects[12], (RecyclerView) objects[14], (Group) objects[8],
                (Guideline) objects[9], (TextView) objects[2], (TextView) objects[1],
                (TextView) objects[11]);
        // Clears the tag on each bound view so it no longer carries the marker value mapBindings
        // located it by.
        this.loadingBar.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.playerView.setTag(null);
        this.previewPlayer.setTag(null);
        this.refreshBar.setTag(null);
        this.contentGroup.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, so the binding
        // can be looked up again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x1000 is part of every mask in executeBindings, so the first pass refreshes every
            // view; the lock matches all other writes.
            this.dirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including a lone 0x400 or 0x800 view-model bit.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
            final int localFieldId, @Nullable final Object object,
            final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // this order must match those slots and the bit each handler sets. For example, slot 5
        // sets 0x20, which the 0x1820 mask tests for the refreshing value. Unknown slots return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeChannelsViewModelIsLoadingLiveData((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeChannelsViewModelIsSelectedChannelHdLiveData((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeChannelsViewModelSelectedProgramIdLiveData((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeTvViewModelUserLiveData((LiveData<User>) object, fieldId);
            case 4:
                return onChangeChannelsViewModelProgramEndTimeLiveData((LiveData<Long>) object, fieldId);
            case 5:
                return onChangeChannelsViewModelIsRefreshingLiveData((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeChannelsViewModelIsDescriptionHiddenLiveData((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeChannelsViewModelSelectedChannelNameLiveData((LiveData<String>) object, fieldId);
            case 8:
                return onChangeChannelsViewModelProgramStartTimeLiveData((LiveData<Long>) object, fieldId);
            case 9:
                return onChangeChannelsViewModelSelectedProgramTitleLiveData((LiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeChannelsViewModelIsLoadingLiveData(
            final LiveData<Boolean> channelsViewModelIsLoadingLiveData, final int fieldId) {
        // Only fieldId 0, the id LiveData observers report, marks bit 0x1; returning true lets the
        // base class request a rebind. The other nine handlers follow the same pattern with bits
        // 0x2 through 0x200.
        if (fieldId == 0L) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChannelsViewModelIsSelectedChannelHdLiveData(
            final LiveData<Boolean> channelsViewModelIsSelectedChannelHdLiveData,
            final int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChannelsViewModelSelectedProgramIdLiveData(
            final LiveData<Boolean> channelsViewModelSelectedProgramIdLiveData, final int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 belongs to the TvViewModel's user LiveData; its bit 0x8 is the only LiveData bit in
     * the 0x1408 mask that drives the title and subtitle.
     */
    private boolean onChangeTvViewModelUserLiveData(
            final LiveData<User> tvViewModelUserLiveData, final int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChannelsViewModelProgramEndTimeLiveData(
            final LiveData<Long> channelsViewModelProgramEndTimeLiveData, final int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChannelsViewModelIsRefreshingLiveData(
            final LiveData<Boolean> channelsViewModelIsRefreshingLiveData, final int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChannelsViewModelIsDescriptionHiddenLiveData(
            final LiveData<Boolean> channelsViewModelIsDescriptionHiddenLiveData,
            final int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChannelsViewModelSelectedChannelNameLiveData(
            final LiveData<String> channelsViewModelSelectedChannelNameLiveData, final int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChannelsViewModelProgramStartTimeLiveData(
            final LiveData<Long> channelsViewModelProgramStartTimeLiveData, final int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChannelsViewModelSelectedProgramTitleLiveData(
            final LiveData<String> channelsViewModelSelectedProgramTitleLiveData,
            final int fieldId) {
        if (fieldId == 0L) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies the view-model fields to locals so the whole pass works from the same pair of
        // instances.
        final TvViewModel tvViewModel = this.mTvViewModel;
        final ChannelsViewModel channelsViewModel = this.mChannelsViewModel;
        String titleTextTvViewModelUserLiveDataGetValueId = null;
        String titleTextTvViewModelUserLiveDataGetValueWelcome;
        String subtitleTextTvViewModelUserLiveDataGetValueWelcomeResourcesGetStringWelcomeTvViewModelUserLiveDataGetValueFirstName =
                null;
        // Defaults to 0, so a missing user still formats the id string with 0 as its argument.
        int tvViewModelUserLiveDataGetValueId = 0;
        final LiveData<User> tvViewModelUserLiveData;
        User tvViewModelUserLiveDataGetValue = null;
        String tvViewModelUserLiveDataGetValueFirstName;
        boolean tvViewModelUserLiveDataGetValueNull = false;
        final boolean subtitleTextTvViewModelUserLiveDataGetValueNull;
        final LiveData<Boolean> isLoadingLiveData;
        final LiveData<Boolean> isSelectedChannelHdLiveData;
        final LiveData<Boolean> selectedProgramIdLiveData;
        final LiveData<Long> programEndTimeLiveData;
        final LiveData<Boolean> isRefreshingLiveData;
        final LiveData<Boolean> isDescriptionHiddenLiveData;
        final LiveData<String> selectedChannelNameLiveData;
        final LiveData<Long> programStartTimeLiveData;
        final LiveData<String> selectedProgramTitleLiveData;
        Boolean channelsViewModelIsLoadingLiveDataGetValue = null;
        boolean channelsViewModelIsLoadingLiveDataGetValueNot = false;
        boolean channelsViewModelIsSelectedChannelHdLiveDataGetValueNot = false;
        Boolean channelsViewModelSelectedProgramIdLiveDataGetValue = null;
        Boolean channelsViewModelIsRefreshingLiveDataGetValue = null;
        Boolean channelsViewModelIsDescriptionHiddenLiveDataGetValue = null;
        String channelsViewModelSelectedChannelNameLiveDataGetValue;
        Long channelsViewModelProgramStartTimeLiveDataGetValue = null;
        Long channelsViewModelProgramEndTimeLiveDataGetValue = null;
        String channelsViewModelSelectedProgramTitleLiveDataGetValue = null;

        // 0x1408 is invalidate-all 0x1000, plus TvViewModel changed 0x400, plus user LiveData 0x8.
        // A change to a channel value alone skips this block.
        if ((dirtyFlags & 0x1408L) != 0L) {
            if (tvViewModel != null) {
                tvViewModelUserLiveData = tvViewModel.userLiveData;
            } else {
                tvViewModelUserLiveData = null;
            }
            // Moves slot 3's observer to the current LiveData, or drops it when that LiveData is
            // null, so later user changes arrive through onFieldChange.
            updateLiveDataRegistration(3, tvViewModelUserLiveData);

            if (tvViewModelUserLiveData != null) {
                tvViewModelUserLiveDataGetValue = tvViewModelUserLiveData.getValue();
            } else {
                tvViewModelUserLiveDataGetValue = null;
            }

            if (tvViewModelUserLiveDataGetValue != null) {
                tvViewModelUserLiveDataGetValueId = tvViewModelUserLiveDataGetValue.id;
                tvViewModelUserLiveDataGetValueFirstName = tvViewModelUserLiveDataGetValue.firstName;
            } else {
                tvViewModelUserLiveDataGetValueFirstName = null;
            }

            // Example: with no view model or no user value, the flag is true, the id stays 0 and
            // firstName is null. Both strings are still formatted, and the flag goes to setGone
            // for both texts.
            if (tvViewModelUserLiveDataGetValue == null) {
                tvViewModelUserLiveDataGetValueNull = true;
            }

            final String titleTextResourcesGetStringIdTvViewModelUserLiveDataGetValueId;
            titleTextResourcesGetStringIdTvViewModelUserLiveDataGetValueId =
                    this.titleText.getResources().getString(R.string.id, tvViewModelUserLiveDataGetValueId);
            titleTextTvViewModelUserLiveDataGetValueId =
                    titleTextResourcesGetStringIdTvViewModelUserLiveDataGetValueId;

            titleTextTvViewModelUserLiveDataGetValueWelcome =
                    this.subtitleText.getResources().getString(R.string.welcome, tvViewModelUserLiveDataGetValueFirstName);

            subtitleTextTvViewModelUserLiveDataGetValueWelcomeResourcesGetStringWelcomeTvViewModelUserLiveDataGetValueFirstName = titleTextTvViewModelUserLiveDataGetValueWelcome;

            subtitleTextTvViewModelUserLiveDataGetValueNull =
                    tvViewModelUserLiveDataGetValueNull;
        } else {
            // Assigned because the final flag must be definitely assigned before its use below;
            // when this branch runs, the block that reads it is skipped.
            subtitleTextTvViewModelUserLiveDataGetValueNull = false;
        }

        // 0x1BF7 covers invalidate-all, the ChannelsViewModel bit 0x800 and LiveData bits 0x1 to
        // 0x200 except the user bit 0x8. Each inner block tests its own bit plus 0x1800, so
        // swapping the view model re-reads every channel value.
        if ((dirtyFlags & 0x1BF7L) != 0L) {
            if ((dirtyFlags & 0x1801L) != 0L) {
                if (channelsViewModel != null) {
                    isLoadingLiveData = channelsViewModel.isLoadingLiveData;
                } else {
                    isLoadingLiveData = null;
                }
                // Re-registering on each pass keeps the slot 0 observer on whichever LiveData the
                // current view model holds.
                updateLiveDataRegistration(0, isLoadingLiveData);

                if (isLoadingLiveData != null) {
                    channelsViewModelIsLoadingLiveDataGetValue = isLoadingLiveData.getValue();
                } else {
                    channelsViewModelIsLoadingLiveDataGetValue = null;
                }

                // safeUnbox turns a null Boolean into false. So a missing loading value gives a
                // negation of true: null becomes false, which becomes true.
                channelsViewModelIsLoadingLiveDataGetValueNot = !ViewDataBinding.safeUnbox(channelsViewModelIsLoadingLiveDataGetValue);
            }

            if ((dirtyFlags & 0x1802L) != 0L) {
                if (channelsViewModel != null) {
                    isSelectedChannelHdLiveData = channelsViewModel.isSelectedChannelHdLiveData;
                } else {
                    isSelectedChannelHdLiveData = null;
                }
                updateLiveDataRegistration(1, isSelectedChannelHdLiveData);

                final Boolean channelsViewModelIsSelectedChannelHdLiveDataGetValue;
                if (isSelectedChannelHdLiveData != null) {
                    channelsViewModelIsSelectedChannelHdLiveDataGetValue = isSelectedChannelHdLiveData.getValue();
                } else {
                    channelsViewModelIsSelectedChannelHdLiveDataGetValue = null;
                }
                // The same unboxing applies here: a null HD value yields true, which both players
                // receive as the not-HD value.
                channelsViewModelIsSelectedChannelHdLiveDataGetValueNot = !ViewDataBinding.safeUnbox(channelsViewModelIsSelectedChannelHdLiveDataGetValue);
            }

            if ((dirtyFlags & 0x1804L) != 0L) {
                if (channelsViewModel != null) {
                    selectedProgramIdLiveData = channelsViewModel.selectedProgramIdLiveData;
                } else {
                    selectedProgramIdLiveData = null;
                }
                updateLiveDataRegistration(2, selectedProgramIdLiveData);

                if (selectedProgramIdLiveData != null) {
                    channelsViewModelSelectedProgramIdLiveDataGetValue = selectedProgramIdLiveData.getValue();
                } else {
                    channelsViewModelSelectedProgramIdLiveDataGetValue = null;
                }
            }

            if ((dirtyFlags & 0x1810L) != 0L) {
                if (channelsViewModel != null) {
                    programEndTimeLiveData = channelsViewModel.programEndTimeLiveData;
                } else {
                    programEndTimeLiveData = null;
                }
                updateLiveDataRegistration(4, programEndTimeLiveData);

                if (programEndTimeLiveData != null) {
                    channelsViewModelProgramEndTimeLiveDataGetValue = programEndTimeLiveData.getValue();
                } else {
                    channelsViewModelProgramEndTimeLiveDataGetValue = null;
                }
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                if (channelsViewModel != null) {
                    isRefreshingLiveData = channelsViewModel.isRefreshingLiveData;
                } else {
                    isRefreshingLiveData = null;
                }
                updateLiveDataRegistration(5, isRefreshingLiveData);

                if (isRefreshingLiveData != null) {
                    channelsViewModelIsRefreshingLiveDataGetValue = isRefreshingLiveData.getValue();
                } else {
                    channelsViewModelIsRefreshingLiveDataGetValue = null;
                }
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                if (channelsViewModel != null) {
                    isDescriptionHiddenLiveData = channelsViewModel.isDescriptionHiddenLiveData;
                } else {
                    isDescriptionHiddenLiveData = null;
                }
                updateLiveDataRegistration(6, isDescriptionHiddenLiveData);

                if (isDescriptionHiddenLiveData != null) {
                    channelsViewModelIsDescriptionHiddenLiveDataGetValue = isDescriptionHiddenLiveData.getValue();
                } else {
                    channelsViewModelIsDescriptionHiddenLiveDataGetValue = null;
                }
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                if (channelsViewModel != null) {
                    selectedChannelNameLiveData = channelsViewModel.selectedChannelNameLiveData;
                } else {
                    selectedChannelNameLiveData = null;
                }
                updateLiveDataRegistration(7, selectedChannelNameLiveData);

                if (selectedChannelNameLiveData != null) {
                    channelsViewModelSelectedChannelNameLiveDataGetValue = selectedChannelNameLiveData.getValue();
                } else {
                    channelsViewModelSelectedChannelNameLiveDataGetValue = null;
                }
            } else {
                // Set to null so this non-final local is definitely assigned for its 0x1880 use
                // below; whenever this branch runs, that use is skipped.
                channelsViewModelSelectedChannelNameLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                if (channelsViewModel != null) {
                    programStartTimeLiveData = channelsViewModel.programStartTimeLiveData;
                } else {
                    programStartTimeLiveData = null;
                }
                updateLiveDataRegistration(8, programStartTimeLiveData);

                if (programStartTimeLiveData != null) {
                    channelsViewModelProgramStartTimeLiveDataGetValue = programStartTimeLiveData.getValue();
                } else {
                    channelsViewModelProgramStartTimeLiveDataGetValue = null;
                }
            }
            if ((dirtyFlags & 0x1A00L) != 0L) {
                if (channelsViewModel != null) {
                    selectedProgramTitleLiveData = channelsViewModel.selectedProgramTitleLiveData;
                } else {
                    selectedProgramTitleLiveData = null;
                }
                updateLiveDataRegistration(9, selectedProgramTitleLiveData);

                if (selectedProgramTitleLiveData != null) {
                    channelsViewModelSelectedProgramTitleLiveDataGetValue = selectedProgramTitleLiveData.getValue();
                } else {
                    channelsViewModelSelectedProgramTitleLiveDataGetValue = null;
                }
            }
        } else {
            // Same definite-assignment reason as the inner else above, since 0x1880 lies within
            // 0x1BF7.
            channelsViewModelSelectedChannelNameLiveDataGetValue = null;
        }

        // Each view update reuses its value's mask. For example, dirtyFlags of 0x20 from a
        // refreshing change reaches only loadingBar: 0x20 & 0x1820 is nonzero, while every other
        // mask below gives 0.
        if ((dirtyFlags & 0x1820L) != 0L) {
            BindingAdapters.setVisible(this.loadingBar, channelsViewModelIsRefreshingLiveDataGetValue);
        }

        if ((dirtyFlags & 0x1840L) != 0L) {
            BindingAdapters.setVisible(this.contentLayout, channelsViewModelIsDescriptionHiddenLiveDataGetValue);
        }

        // playerView and previewPlayer receive the same value from each pair of adapter calls
        // below.
        if ((dirtyFlags & 0x1802L) != 0L) {
            BindingAdapters.bindNotHd(this.playerView, channelsViewModelIsSelectedChannelHdLiveDataGetValueNot);
            BindingAdapters.bindNotHd(this.previewPlayer, channelsViewModelIsSelectedChannelHdLiveDataGetValueNot);
        }

        if ((dirtyFlags & 0x1810L) != 0L) {
            BindingAdapters.bindProgramEndTime(this.playerView, channelsViewModelProgramEndTimeLiveDataGetValue);
            BindingAdapters.bindProgramEndTime(this.previewPlayer, channelsViewModelProgramEndTimeLiveDataGetValue);
        }

        if ((dirtyFlags & 0x1804L) != 0L) {
            BindingAdapters.bindProgramSelected(this.playerView, channelsViewModelSelectedProgramIdLiveDataGetValue);
            BindingAdapters.bindProgramSelected(this.previewPlayer, channelsViewModelSelectedProgramIdLiveDataGetValue);
        }

        if ((dirtyFlags & 0x1A00L) != 0L) {
            BindingAdapters.bindProgramTitle(this.playerView, channelsViewModelSelectedProgramTitleLiveDataGetValue);
            BindingAdapters.bindProgramTitle(this.previewPlayer, channelsViewModelSelectedProgramTitleLiveDataGetValue);
        }

        if ((dirtyFlags & 0x1880L) != 0L) {
            BindingAdapters.bindChannelName(this.playerView, channelsViewModelSelectedChannelNameLiveDataGetValue);
            BindingAdapters.bindChannelName(this.previewPlayer, channelsViewModelSelectedChannelNameLiveDataGetValue);
        }

        if ((dirtyFlags & 0x1900L) != 0L) {
            BindingAdapters.bindProgramStartTime(this.playerView, channelsViewModelProgramStartTimeLiveDataGetValue);
            BindingAdapters.bindProgramStartTime(this.previewPlayer, channelsViewModelProgramStartTimeLiveDataGetValue);
        }

        // refreshBar gets the raw, possibly null, loading value, while contentGroup gets its
        // negation, which is already unboxed to true when the value is null.
        if ((dirtyFlags & 0x1801L) != 0L) {
            BindingAdapters.setVisible(this.refreshBar, channelsViewModelIsLoadingLiveDataGetValue);
            BindingAdapters.setVisible(this.contentGroup, channelsViewModelIsLoadingLiveDataGetValueNot);
        }
        // Both texts share one null flag, so setGone receives the same value for each.
        if ((dirtyFlags & 0x1408L) != 0L) {
            TextViewBindingAdapter.setText(
                    this.titleText, titleTextTvViewModelUserLiveDataGetValueId);
            BindingAdapters.setGone(this.titleText, subtitleTextTvViewModelUserLiveDataGetValueNull);

            TextViewBindingAdapter.setText(
                    this.subtitleText, subtitleTextTvViewModelUserLiveDataGetValueWelcomeResourcesGetStringWelcomeTvViewModelUserLiveDataGetValueFirstName);
            BindingAdapters.setGone(this.subtitleText, subtitleTextTvViewModelUserLiveDataGetValueNull);
        }
    }

    @Override
    public void setTvViewModel(
            @Nullable final TvViewModel tvViewModel) {
        // Stores the instance and marks bit 0x400, so the next pass re-reads the user LiveData
        // through mask 0x1408; it then notifies property listeners and schedules the rebind.
        mTvViewModel = tvViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setChannelsViewModel(@Nullable final ChannelsViewModel channelsViewModel) {
        // Bit 0x800 is in every channel mask, so a new view model re-registers and re-reads all
        // nine channel LiveData values while leaving the user block untouched.
        this.mChannelsViewModel = channelsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x1000 alone matches every mask, so dropping pending field
            // bits loses no update.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.viewModel is routed to the ChannelsViewModel setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false.
        if (BR.tvViewModel == variableId) {
            setTvViewModel((TvViewModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setChannelsViewModel((ChannelsViewModel) variable);
            return true;
        }
        return false;
    }
}
