/*
 * Holds the views of a channel list item, plus the channel variable. Most views are stored under
 * two field names: both logo fields refer to the first image, and each text field is paired with
 * another field that refers to the same text view. The flag image has one field, the selection
 * view passed in is not stored, and subclasses implement setChannel.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.data.model.Channel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ChannelItemBindingBase extends ViewDataBinding {
  public final ImageView logoImage;
  public final ImageView bivChannelLogo;

  public final ImageView flagImage;

  public final MaterialTextView titleText;
  public final MaterialTextView tvChannelName;

  public final MaterialTextView subtitleText;
  public final MaterialTextView tvCurrentProgram;

  public final MaterialTextView numberText;
  public final MaterialTextView tvNextProgram;

  public Channel mChannel;

  public ChannelItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageView2, View includeChannelSelection,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView numberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = imageView;
    this.bivChannelLogo = imageView;
    this.flagImage = imageView2;
    this.titleText = titleText;
    this.tvChannelName = titleText;
    this.subtitleText = subtitleText;
    this.tvCurrentProgram = subtitleText;
    this.numberText = numberText;
    this.tvNextProgram = numberText;
  }

  public abstract void setChannel(Channel channel);
}
