/*
 * Base class for the binding of a single video-on-demand item screen. It extends ViewDataBinding
 * and keeps typed references to the player, poster, loading indicator, content group and text
 * views. It also holds a view model, which is supplied through setViewModel; that method is left
 * abstract here. The constructor only stores references, so all values and listeners are applied
 * by whatever implements the binding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.box.tv.digital.ui.tv.vod.single.VodSingleViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractVodSingleBinding extends ViewDataBinding {

    /**
     * This field is public and not final, so it can be set directly as well as through
     * setViewModel; it starts as null.
     */
    public VodSingleViewModel viewModel;

    /**
     * This is a ConstraintLayout Group, so changing its visibility shows or hides every view it
     * references together.
     */
    public final Group groupContent;

    public final AppCompatImageView imagePoster;

    public final ProgressBar progressBar;

    public final PlayerView playerView;

    public final MaterialTextView textTitle;

    public final MaterialTextView textSubtitle;

    public final TextView textPersonalData;

    public final MaterialTextView textDescription;

    /**
     * The binding component, root view and observed-field count go to ViewDataBinding. The cast
     * list, tag list, scroll view, guideline and subtitle label are accepted but not stored, so
     * the caller must still pass them in this exact order to line up with the views that follow.
     */
    public AbstractVodSingleBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , Group groupContent
            , AppCompatImageView imagePoster
            , ProgressBar progressBar
            , PlayerView playerView
            , RecyclerView rvCast
            , RecyclerView rvTags
            , NestedScrollView scrollView
            , MaterialTextView textTitle
            , Guideline guideline
            , MaterialTextView textSubtitle
            , TextView textPersonalData
            , TextView textSubtitleLabel
            , MaterialTextView textDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupContent = groupContent;
        this.imagePoster = imagePoster;
        this.progressBar = progressBar;
        this.playerView = playerView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textPersonalData = textPersonalData;
        this.textDescription = textDescription;
    }

    public abstract void setViewModel(VodSingleViewModel item);

}
