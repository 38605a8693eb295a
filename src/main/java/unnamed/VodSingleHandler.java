/*
 * Handles a VodSingleResponse for the single-VOD screen through the LoadVodSingleAction held in
 * target. Kind 0 publishes the response's vodSingle when it is present and then clears loading.
 * Kind 1 only clears loading. Both branches set loading to false, so the loading state ends
 * whichever branch runs.
 */
package unnamed;

import app.tv.vod.single.ui.LoadVodSingleAction;

import com.box.tv.digital.data.model.VodSingle;
import com.box.tv.digital.data.model.VodSingleResponse;

import app.util.LiveDataExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class VodSingleHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                VodSingleResponse vodSingleResponse1 = (VodSingleResponse) obj;
                Intrinsics.checkNotNullParameter(vodSingleResponse1, "it");
                VodSingle vodSingle = vodSingleResponse1.vodSingle;
                // A response without a vodSingle leaves the previous LiveData value in place
                // instead of publishing null.
                if (vodSingle != null) {
                    LiveDataExt.update(((LoadVodSingleAction) this.target).getViewModel().vodSingle, vodSingle);
                }
                // loading is cleared outside the null check, so it becomes false even when nothing
                // was published.
                LiveDataExt.update(((LoadVodSingleAction) this.target).getViewModel().loading, false);
                return Unit.INSTANCE;
            case 1:
                VodSingleResponse vodSingleResponse2 = (VodSingleResponse) obj;
                Intrinsics.checkNotNullParameter(vodSingleResponse2, "it");
                // Nothing else changes here; the response is checked for null but not read.
                LiveDataExt.update(((LoadVodSingleAction) this.target).getViewModel().loading, false);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public VodSingleHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
