/*
 * Accumulates channel lists across repeated loads for the view model held by a
 * RefreshChannelsLambda, with data holding the list built so far. Variant 0 clears the refreshing
 * flag, then does one of two things. If the new page is empty, it hands that list to
 * onChannelsLoaded. Otherwise it publishes the list joined with the page and starts another
 * RefreshChannelsLambda. Variant 1 hands the list over at once; other variants throw a
 * NullPointerException.
 */
package unnamed;

import com.box.tv.digital.data.model.PlayLists;
import com.box.tv.digital.ui.tv.channels.ChannelsViewModel;
import app.tv.channels.guide.RefreshChannelsLambda;

import app.util.LiveDataExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChannelsListAction extends Lambda<Unit> implements Function1<Object, Unit> {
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
    public final Unit invoke(Object obj) {
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            // This branch ignores the playlist's items and reports only the list already in data.
            PlayLists playLists = (PlayLists) obj;
            Intrinsics.checkNotNullParameter(playLists, "it");
            ChannelsViewModel viewModel = ((RefreshChannelsLambda) this.source).viewModel;
            List list = (List) this.data;
            Intrinsics.checkNotNullExpressionValue(list, "this");
            viewModel.onChannelsLoaded(list);
            return Unit.INSTANCE;
        }
        PlayLists playLists = (PlayLists) obj;
        Intrinsics.checkNotNullParameter(playLists, "data");
        LiveDataExt.update(((RefreshChannelsLambda) this.source).viewModel.isRefreshingLiveData, Boolean.FALSE);
        // An empty page ends the chain: no further load is started.
        if (playLists.items.isEmpty()) {
            ChannelsViewModel viewModel = ((RefreshChannelsLambda) this.source).viewModel;
            List list = (List) this.data;
            Intrinsics.checkNotNullExpressionValue(list, "this");
            viewModel.onChannelsLoaded(list);
        } else {
            // Example: 3 collected channels and a page of 2 give a new list of 5, published to
            // channelsLiveData before the next load is started; data itself is not modified.
            ArrayList merged = new ArrayList<>();
            List list = (List) this.data;
            Intrinsics.checkNotNullExpressionValue(list, "this");
            merged.addAll(list);
            merged.addAll(playLists.items);
            LiveDataExt.update(((RefreshChannelsLambda) this.source).viewModel.getChannelsLiveData(), merged);
            ChannelsViewModel viewModel = ((RefreshChannelsLambda) this.source).viewModel;
            viewModel.runAction(new RefreshChannelsLambda(viewModel));
        }
        return Unit.INSTANCE;
    }
}
