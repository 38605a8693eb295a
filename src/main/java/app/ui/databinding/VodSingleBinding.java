/*
 * Binds the VodSingle screen's views to a VodSingleViewModel. It observes four LiveData values
 * (loading, vodSingle, playerUrl and isSeasons), each at its own slot, and a change or a new view
 * model sets bits in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits
 * and refreshes only the matching views. Loading drives content and progress visibility, vodSingle
 * fills the poster and texts in the language read from PrefsStore, playerUrl sets the player
 * source, and isSeasons picks a label. The view fields come from AbstractVodSingleBinding through
 * its constructor.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefsStore;
import com.box.tv.digital.BR;
import com.box.tv.digital.R;
import com.box.tv.digital.data.model.VodSingle;
import com.box.tv.digital.ui.tv.vod.single.VodSingleViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import support.utils.BindingAdapters;
import kotlin.NoWhenBranchMatchedException;

public class VodSingleBinding extends AbstractVodSingleBinding  {

    /**
     * Layout ids of views with no binding expression, mapped to slots 9 to 13 of the mapped array.
     * Slots 0 to 8 are filled from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGuideLine, 9);
        sViewsWithIds.put(R.id.rvSeries, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.tvSimilar, 12);
        sViewsWithIds.put(R.id.rvSimilar, 13);
    }

    // one bit per observed LiveData (0x1..0x8), 0x10 for the view model, 0x20 forces a full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public VodSingleBinding(DataBindingComponent bindingComponent, View root) {
        // Uses 14 slots: the root at 0, bound views at 1 to 8, and the five ids from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private VodSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is one local field per LiveData slot 0 to 3. The positional arguments must follow
        // AbstractVodSingleBinding's constructor order, and each cast must match the view at that
        // slot.
        super(bindingComponent, root, 4
            , (Group) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (ProgressBar) bindings[1]
            , (PlayerView) bindings[8]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[13]
            , (NestedScrollView) bindings[11]
            , (MaterialTextView) bindings[6]
            , (Guideline) bindings[9]
            , (MaterialTextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (MaterialTextView) bindings[5]
            );
        // Clears the binding tags that located these views during mapping.
        this.groupContent.setTag(null);
        this.imagePoster.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerView.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textPersonalData.setTag(null);
        this.textDescription.setTag(null);
        // Makes this binding retrievable from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Only the full-rebind bit 0x20 is set. Every mask below contains it, so the first pass
        // reads all four LiveData values and sets every bound view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(VodSingleViewModel viewModel) {
        // Stores into the viewModel field inherited from AbstractVodSingleBinding. Bit 0x10 is in
        // every mask, so all four LiveData are re-read and re-registered against the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 loading, 1 vodSingle, 2
        // playerUrl, 3 isSeasons. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVodSingle((LiveData<VodSingle>) object, fieldId);
            case 2 :
                return onChangeViewModelPlayerUrl((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSeasons((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change marks loading dirty, and other field ids are ignored; the
        // three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVodSingle(LiveData<VodSingle> ViewModelVodSingle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerUrl(LiveData<String> ViewModelPlayerUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSeasons(LiveData<Boolean> ViewModelIsSeasons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock. Changes that arrive during the pass
        // then trigger another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVodSingleDescriptionSeriesCount = null;
        java.lang.String viewModelPlayerUrlGetValue = null;
        java.lang.String viewModelVodSingleDescriptionName = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<Boolean> viewModelLoading = null;
        java.lang.String viewModelVodSingleDescriptionYear = null;
        androidx.lifecycle.LiveData<String> viewModelPlayerUrl = null;
        java.lang.String viewModelVodSingleDescriptionDescription = null;
        VodSingleViewModel viewModel = this.viewModel;
        java.lang.String viewModelVodSingleDescriptionBanner = null;
        androidx.lifecycle.LiveData<VodSingle> viewModelVodSingle = null;
        VodSingle viewModelVodSingleGetValue = null;
        androidx.lifecycle.LiveData<Boolean> viewModelIsSeasons = null;
        java.lang.Boolean viewModelIsSeasonsGetValue1 = null;
        boolean viewModelLoadingGetValueInverse = false;
        boolean isSeasonsEh = false;
        java.lang.String viewModelIsSeasonsGetValueSeasonsSeries = null;
        java.lang.String seriesFormatted = null;

        // Each block tests its own LiveData bit together with 0x30. Example: playerUrl emitting
        // sets 0x4; 0x4 & 0x34 is non-zero while 0x4 & 0x31, 0x32 and 0x38 are all zero, so only
        // the player URL is re-read and set.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.loading;
                        }
                        updateLiveDataRegistration(0, viewModelLoading);

                        if (viewModelLoading != null) {
                            // read viewModel.loading.getValue()
                            viewModelLoadingGetValue = viewModelLoading.getValue();
                        }

                        // read !ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                        viewModelLoadingGetValueInverse = !ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.vodSingle
                            viewModelVodSingle = viewModel.vodSingle;
                        }
                        updateLiveDataRegistration(1, viewModelVodSingle);

                        if (viewModelVodSingle != null) {
                            // read viewModel.vodSingle.getValue()
                            viewModelVodSingleGetValue = viewModelVodSingle.getValue();
                        }

                        // With no vodSingle value, every text below stays null, but
                        // seriesFormatted is still built from a null year and a null count.
                        if (viewModelVodSingleGetValue != null) {
                            // description in the selected language
                            switch (PrefsStore.INSTANCE.getTempLanguage().ordinal()) {
                                case 0:
                                    viewModelVodSingleDescriptionDescription = viewModelVodSingleGetValue.descriptionEn;
                                    break;
                                case 1:
                                    viewModelVodSingleDescriptionDescription = viewModelVodSingleGetValue.descriptionRu;
                                    break;
                                case 2:
                                    viewModelVodSingleDescriptionDescription = viewModelVodSingleGetValue.description;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            viewModelVodSingleDescriptionSeriesCount = viewModelVodSingleGetValue.seriesCount;
                            viewModelVodSingleDescriptionBanner = viewModelVodSingleGetValue.banner;
                            viewModelVodSingleDescriptionYear = viewModelVodSingleGetValue.year;
                            // name in the selected language
                            switch (PrefsStore.INSTANCE.getTempLanguage().ordinal()) {
                                case 0:
                                    viewModelVodSingleDescriptionName = viewModelVodSingleGetValue.nameEn;
                                    break;
                                case 1:
                                    viewModelVodSingleDescriptionName = viewModelVodSingleGetValue.nameRu;
                                    break;
                                case 2:
                                    viewModelVodSingleDescriptionName = viewModelVodSingleGetValue.name;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        }

                        // Fills R.string.series_formatted with the year and the series count,
                        // using textDescription's resources.
                        seriesFormatted = this.textDescription.getResources().getString(R.string.series_formatted, viewModelVodSingleDescriptionYear, viewModelVodSingleDescriptionSeriesCount);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playerUrl
                            viewModelPlayerUrl = viewModel.playerUrl;
                        }
                        updateLiveDataRegistration(2, viewModelPlayerUrl);

                        if (viewModelPlayerUrl != null) {
                            // read viewModel.playerUrl.getValue()
                            viewModelPlayerUrlGetValue = viewModelPlayerUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSeasons
                            viewModelIsSeasons = viewModel.isSeasons;
                        }
                        // isSeasons is registered at slot 3. A null value unboxes to false, which
                        // selects R.string.series.
                        updateLiveDataRegistration(3, viewModelIsSeasons);

                        if (viewModelIsSeasons != null) {
                            // read viewModel.isSeasons.getValue()
                            viewModelIsSeasonsGetValue1 = viewModelIsSeasons.getValue();
                        }

                        // read ViewDataBinding.safeUnbox(viewModel.isSeasons.getValue())
                        isSeasonsEh = ViewDataBinding.safeUnbox(viewModelIsSeasonsGetValue1);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(isSeasonsEh) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read viewModel.isSeasons.getValue() ? R.string.seasons : R.string.series
                        viewModelIsSeasonsGetValueSeasonsSeries = ((isSeasonsEh) ? (textPersonalData.getResources().getString(R.string.seasons)) : (textPersonalData.getResources().getString(R.string.series)));
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null loading value unboxes to false, so groupContent becomes visible while
            // progressBar receives the null Boolean as it is.
            BindingAdapters.setVisible(this.groupContent, viewModelLoadingGetValueInverse);
            BindingAdapters.setVisible(this.progressBar, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // textTitle gets the localized description; textSubtitle and the player's media title
            // both get the localized name. All of these may be null when vodSingle has no value.
            BindingAdapters.loadImage(this.imagePoster, viewModelVodSingleDescriptionBanner, false);
            BindingAdapters.setMediaTitle(this.playerView, viewModelVodSingleDescriptionName);
            BindingAdapters.bindText(this.textTitle, viewModelVodSingleDescriptionDescription);
            BindingAdapters.bindText(this.textSubtitle, viewModelVodSingleDescriptionName);
            BindingAdapters.bindText(this.textDescription, seriesFormatted);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The URL is null if the view model, its playerUrl, or the current value is null.
            BindingAdapters.setMediaUrl(this.playerView, viewModelPlayerUrlGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Shows R.string.seasons when isSeasons is true and R.string.series otherwise.
            TextViewBindingAdapter.setText(this.textPersonalData, viewModelIsSeasonsGetValueSeasonsSeries);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x20, because that bit alone makes every block run on the
            // next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((VodSingleViewModel) variable);
            return true;
        }
        return false;
    }
}
