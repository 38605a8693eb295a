package unnamed;

import app.tv.channels.guide.ChannelListAdapter;

import com.box.tv.digital.ui.tv.channels.ChannelsFragment;

public final class ChannelNavigator extends m0.m.c.k implements m0.m.b.a {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChannelListAdapter adapter = ChannelsFragment.channelsAdapterOf((ChannelsFragment) this.target);
                int i = adapter.selectedIndex - 1;
                if (i >= 0) {
                    adapter.selectChannel(i);
                }
                return m0.i.a;
            case 1:
                ChannelListAdapter adapter2 = ChannelsFragment.channelsAdapterOf((ChannelsFragment) this.target);
                int i2 = adapter2.selectedIndex + 1;
                if (i2 < adapter2.getItemCount()) {
                    adapter2.selectChannel(i2);
                }
                return m0.i.a;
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
