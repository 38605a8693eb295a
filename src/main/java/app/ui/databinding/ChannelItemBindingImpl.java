/*
 * Binds one channel card to a Channel, pushing its logo URL, selected flag, name and current and
 * next programs into the card's views through BindingAdapters. Work is tracked by bits in
 * mDirtyFlags: setChannel sets 0x1, while construction and invalidateAll set 0x2. executeBindings
 * takes the flags under the lock, clears them, and rebinds all five views if either bit was set.
 * Setters only mark bits and call requestRebind; the views change later, when executeBindings
 * runs.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.box.tv.digital.R;
import com.box.tv.digital.data.model.Channel;
import com.box.tv.digital.data.model.Program;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import support.utils.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import com.box.tv.digital.BR;

public class ChannelItemBindingImpl extends ChannelItemBindingBase {

    /**
     * Maps the pbProgress id to slot 6, so mapBindings collects that view even though no
     * expression binds it; it reaches the base constructor as a plain View.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (every bit set) until the constructor sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final MaterialCardView mboundView0;

    static {
        sViewsWithIds.put(R.id.pbProgress, 6);
    }

    public ChannelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6: the root card at 0, the five bound views at 1 to 5, and the
        // progress view at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (View) bindings[6]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each bound view, now that the views are
        // held in fields.
        this.bivChannelLogo.setTag(null);
        this.flagImage.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChannelName.setTag(null);
        this.tvCurrentProgram.setTag(null);
        this.tvNextProgram.setTag(null);
        // Stores this binding on the root under the dataBinding id, so the library can find it
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask in executeBindings, so the first pass binds every view
            // even before a channel is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are swapped out under the lock, so a change that arrives during this pass sets
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Channel channel = mChannel;
        // 0x3 covers both the setChannel bit 0x1 and the full-refresh bit 0x2; either one
        // refreshes all views together.
        long channelFlags = dirtyFlags & 0x3L;
        String channelLogoUrl = null;
        String channelName;
        boolean channelIsFlagVisibility;
        Program channelGetCurrentProgram;
        Program channelGetNextProgram;
        if (channelFlags != 0L && channel != null) {
            channelIsFlagVisibility = channel.selected;
            channelGetCurrentProgram = channel.getCurrentProgram();
            channelLogoUrl = channel.logoUrl;
            channelName = channel.name;
            channelGetNextProgram = channel.getNextProgram();
        } else {
            channelIsFlagVisibility = false;
            channelGetCurrentProgram = null;
            channelGetNextProgram = null;
            channelName = null;
        }
        if (channelFlags != 0L) {
            BindingAdapters.loadImage(this.bivChannelLogo, channelLogoUrl, false);
            BindingAdapters.setHighlighted(this.flagImage, channelIsFlagVisibility);
            BindingAdapters.bindText(this.tvChannelName, channelName);
            BindingAdapters.setProgramText(this.tvCurrentProgram, channelGetCurrentProgram);
            BindingAdapters.setProgramText(this.tvNextProgram, channelGetNextProgram);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setChannel(Channel channel) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new channel.
        this.mChannel = channel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (its local field count is 0), so nothing here marks it
        // dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x2 alone is enough to refresh every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the channel variable is accepted. Any other id returns false, and a value that is
        // not a Channel fails at the cast.
        if (BR.channel == variableId) {
            setChannel((Channel) variable);
            return true;
        }
        return false;
    }
}
