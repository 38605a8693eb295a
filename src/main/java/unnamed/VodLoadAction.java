/*
 * Handles the main VOD response on a VodViewModel. Variant 0 publishes the response's group to
 * getGroups() and clears isLoading; variant 1 only clears isLoading. Any other variant throws a
 * NullPointerException.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.box.tv.digital.data.model.VodGroup;
import com.box.tv.digital.data.model.VodMainResponse;
import com.box.tv.digital.ui.tv.vod.VodViewModel;

import app.util.LiveDataExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class VodLoadAction extends Lambda<Unit> implements Function1<Object, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public VodLoadAction(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object obj) {
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            // The response is not read on this path; only the loading flag is reset.
            Intrinsics.checkNotNullParameter((VodMainResponse) obj, "it");
            LiveDataExt.update(((VodViewModel) this.target).isLoading, Boolean.FALSE);
            return Unit.INSTANCE;
        }
        VodMainResponse vodMainResponse = (VodMainResponse) obj;
        Intrinsics.checkNotNullParameter(vodMainResponse, "it");
        MutableLiveData groups = ((VodViewModel) this.target).getGroups();
        VodGroup vodGroup = vodMainResponse.group;
        // A null group makes checkNotNull throw before isLoading is touched, so in that case the
        // loading flag is left unchanged.
        Intrinsics.checkNotNull(vodGroup);
        LiveDataExt.update(groups, vodGroup);
        LiveDataExt.update(((VodViewModel) this.target).isLoading, false);
        return Unit.INSTANCE;
    }
}
