package unnamed;

import com.box.tv.digital.data.model.PlayLists;
import com.box.tv.digital.ui.tv.channels.ChannelsViewModel;
import app.tv.channels.guide.RefreshChannelsLambda;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

import java.util.ArrayList;
import java.util.List;

public final class ChannelsListAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object data;
    public final Object source;

    public ChannelsListAction(int variant, Object data, Object source) {
        super(1);
        this.variant = variant;
        this.data = data;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            PlayLists playLists = (PlayLists) obj;
            j.e(playLists, "it");
            ChannelsViewModel viewModel = ((RefreshChannelsLambda) this.source).viewModel;
            List list = (List) this.data;
            j.d(list, "this");
            ChannelsViewModel.onChannelsLoaded(viewModel, list);
            return Unit.INSTANCE;
        }
        PlayLists playLists = (PlayLists) obj;
        j.e(playLists, "data");
        t.p1(((RefreshChannelsLambda) this.source).viewModel.isLoading, Boolean.FALSE);
        if (playLists.items.isEmpty()) {
            ChannelsViewModel viewModel = ((RefreshChannelsLambda) this.source).viewModel;
            List list = (List) this.data;
            j.d(list, "this");
            ChannelsViewModel.onChannelsLoaded(viewModel, list);
        } else {
            ArrayList merged = new ArrayList<>();
            List list = (List) this.data;
            j.d(list, "this");
            merged.addAll(list);
            merged.addAll(playLists.items);
            t.p1(((RefreshChannelsLambda) this.source).viewModel.channels, merged);
            ChannelsViewModel viewModel = ((RefreshChannelsLambda) this.source).viewModel;
            t.G1(viewModel, new RefreshChannelsLambda(viewModel));
        }
        return Unit.INSTANCE;
    }
}
