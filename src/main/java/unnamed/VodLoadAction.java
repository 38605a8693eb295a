package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.box.tv.digital.data.model.VodGroup;
import com.box.tv.digital.data.model.VodMainResponse;
import com.box.tv.digital.ui.tv.vod.VodViewModel;

import i0.v.t;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import m0.m.c.j;

public final class VodLoadAction extends Lambda implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public VodLoadAction(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            j.e((VodMainResponse) obj, "it");
            t.p1(((VodViewModel) this.target).isLoading, Boolean.FALSE);
            return Unit.INSTANCE;
        }
        VodMainResponse vodMainResponse = (VodMainResponse) obj;
        j.e(vodMainResponse, "it");
        MutableLiveData groups = ((VodViewModel) this.target).groups;
        VodGroup vodGroup = vodMainResponse.group;
        j.c(vodGroup);
        t.p1(groups, vodGroup);
        t.p1(((VodViewModel) this.target).isLoading, false);
        return Unit.INSTANCE;
    }
}
