package unnamed;

import app.tv.channels.guide.LoadChannelsLambda;
import app.tv.channels.guide.RefreshChannelsLambda;

import com.box.tv.digital.data.model.Channel;
import com.box.tv.digital.data.model.PlayLists;
import com.box.tv.digital.ui.tv.channels.ChannelsViewModel;

import java.util.List;
import java.util.Objects;

public final class ChannelsLoadHandler extends m0.m.c.k implements m0.m.b.l {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                PlayLists playLists1 = (PlayLists) obj;
                m0.m.c.j.e(playLists1, "it");
                List<Channel> list = playLists1.channels;
                i0.v.t.p1(((LoadChannelsLambda) this.target).viewModel.channelsLiveData, list);
                ChannelsViewModel channelsViewModel = ((LoadChannelsLambda) this.target).viewModel;
                Objects.requireNonNull(channelsViewModel);
                Channel channel = (Channel) m0.j.e.j(list);
                if (channel != null) {
                    i0.v.t.p1(channelsViewModel.selectedChannelLiveData, channel);
                    channel.selected = true;
                    channelsViewModel.selectProgram(channel.getCurrentProgram());
                    channelsViewModel.currentChannelNumber = channel.getNumber();
                    i0.v.t.p1(channelsViewModel.programsLiveData, channel.programs);
                }
                channelsViewModel.updateTitles(list);
                ChannelsViewModel channelsViewModel3 = ((LoadChannelsLambda) this.target).viewModel;
                Objects.requireNonNull(channelsViewModel3);
                i0.v.t.G1(channelsViewModel3, new RefreshChannelsLambda(channelsViewModel3));
                i0.v.t.p1(((LoadChannelsLambda) this.target).viewModel.isLoadingLiveData, Boolean.FALSE);
                return m0.i.a;
            case 1:
                PlayLists playLists2 = (PlayLists) obj;
                m0.m.c.j.e(playLists2, "it");
                i0.v.t.p1(((LoadChannelsLambda) this.target).viewModel.isLoadingLiveData, Boolean.FALSE);
                return m0.i.a;
            default:
                throw null;
        }
    }

    public ChannelsLoadHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
