/*
 * Handles a PlayLists result for the channel guide through the LoadChannelsLambda held in target.
 * Kind 0 publishes the channel list, selects the first channel with its current program and its
 * programs, and updates the titles. It then starts RefreshChannelsLambda through runAction and
 * clears the loading flag. Kind 1 only clears the loading flag, so both branches end with
 * isLoadingLiveData set to false.
 */
package unnamed;

import app.tv.channels.guide.LoadChannelsLambda;
import app.tv.channels.guide.RefreshChannelsLambda;

import com.box.tv.digital.data.model.Channel;
import com.box.tv.digital.data.model.PlayLists;
import com.box.tv.digital.ui.tv.channels.ChannelsViewModel;

import app.util.LiveDataExt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;

public final class ChannelsLoadHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlayLists playLists1 = (PlayLists) obj;
                Intrinsics.checkNotNullParameter(playLists1, "it");
                // The same list object goes to the channels LiveData, the first-channel pick and
                // updateTitles, so all three see the same channels.
                List<Channel> list = playLists1.items;
                LiveDataExt.update(((LoadChannelsLambda) this.target).viewModel.getChannelsLiveData(), list);
                ChannelsViewModel channelsViewModel = ((LoadChannelsLambda) this.target).viewModel;
                Objects.requireNonNull(channelsViewModel);
                Channel channel = (Channel) CollectionsKt.firstOrNull(list);
                // An empty list gives no first channel, so the selection, program and programs
                // stay as they were; the titles are still updated and the refresh still starts.
                if (channel != null) {
                    LiveDataExt.update(channelsViewModel.getSelectedChannelLiveData(), channel);
                    // The channel's own selected flag is set alongside the LiveData, and
                    // currentChannelNumber records its number; for example, a first channel
                    // numbered 5 sets it to 5.
                    channel.selected = true;
                    channelsViewModel.selectProgram(channel.getCurrentProgram());
                    channelsViewModel.currentChannelNumber = channel.getNumber();
                    LiveDataExt.update(channelsViewModel.getProgramsLiveData(), channel.programs);
                }
                channelsViewModel.updateTitles(list);
                ChannelsViewModel channelsViewModel3 = ((LoadChannelsLambda) this.target).viewModel;
                Objects.requireNonNull(channelsViewModel3);
                // The refresh is started only after a successful load; kind 1 never starts it.
                channelsViewModel3.runAction(new RefreshChannelsLambda(channelsViewModel3));
                // Loading is cleared last, after the selection and the refresh request.
                LiveDataExt.update(((LoadChannelsLambda) this.target).viewModel.isLoadingLiveData, Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                PlayLists playLists2 = (PlayLists) obj;
                Intrinsics.checkNotNullParameter(playLists2, "it");
                LiveDataExt.update(((LoadChannelsLambda) this.target).viewModel.isLoadingLiveData, Boolean.FALSE);
                return Unit.INSTANCE;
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
