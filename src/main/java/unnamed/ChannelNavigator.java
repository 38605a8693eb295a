/*
 * Moves the channel selection in a ChannelsFragment's adapter by one step, up for kind 0 and down
 * for kind 1, as a no-argument callback. Each branch reads selectedIndex and computes the
 * neighbouring index. It calls selectChannel only when that index lies between 0 and itemCount -
 * 1.
 */
package unnamed;

import app.tv.channels.guide.ChannelListAdapter;

import com.box.tv.digital.ui.tv.channels.ChannelsFragment;

public final class ChannelNavigator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChannelListAdapter adapter = ((ChannelsFragment) this.target).getChannelsAdapter();
                int i = adapter.selectedIndex - 1;
                // At index 0 the new index is -1, so nothing moves; the selection does not wrap
                // around.
                if (i >= 0) {
                    adapter.selectChannel(i);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                ChannelListAdapter adapter2 = ((ChannelsFragment) this.target).getChannelsAdapter();
                int i2 = adapter2.selectedIndex + 1;
                // With 10 items and selectedIndex 9, i2 is 10, which fails this check, so the last
                // channel stays selected.
                if (i2 < adapter2.getItemCount()) {
                    adapter2.selectChannel(i2);
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public ChannelNavigator(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
