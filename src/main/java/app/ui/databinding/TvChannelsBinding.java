/*
 * Abstract base for the TV channels screen binding: it keeps eight of the layout's views in final
 * fields and holds two pairs of view-model fields, leaving both setters to a concrete subclass.
 * The constructor passes the binding component, root and local field count to ViewDataBinding,
 * then stores the views it keeps.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.box.tv.digital.ui.tv.TvViewModel;
import com.box.tv.digital.ui.tv.channels.ChannelsViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class TvChannelsBinding extends ViewDataBinding {
  public final ProgressBar loadingBar;

  public final LinearLayout contentLayout;

  public final PlayerView playerView;

  public final PlayerView previewPlayer;

  public final ProgressBar refreshBar;

  public final Group contentGroup;

  public final TextView titleText;

  public final TextView subtitleText;

  public TvViewModel tvViewModel;
  public TvViewModel mTvViewModel;

  public ChannelsViewModel channelsViewModel;
  public ChannelsViewModel mChannelsViewModel;

  /**
   * Of the fourteen view arguments, eight are assigned to fields, with playerTitle and
   * playerSubtitle going into titleText and subtitleText. The remaining six are not stored here.
   */
  public TvChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, ProgressBar loadingBar,
      LinearLayout contentLayout, FrameLayout fragmentContainer, PlayerView playerView,
      PlayerView previewPlayer, ProgressBar refreshBar, RecyclerView tvChannels,
      RecyclerView tvGroups, Group contentGroup, Guideline topGuideLine,
      TextView playerTitle, TextView playerSubtitle, TextView playerDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.contentLayout = contentLayout;
    this.playerView = playerView;
    this.previewPlayer = previewPlayer;
    this.refreshBar = refreshBar;
    this.contentGroup = contentGroup;
    this.titleText = playerTitle;
    this.subtitleText = playerSubtitle;
  }

  public abstract void setTvViewModel(TvViewModel tvViewModel);

  public abstract void setChannelsViewModel(ChannelsViewModel channelsViewModel);
}
