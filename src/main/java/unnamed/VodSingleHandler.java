package unnamed;

import app.tv.vod.single.ui.LoadVodSingleAction;

import com.box.tv.digital.data.model.VodSingle;
import com.box.tv.digital.data.model.VodSingleResponse;

public final class VodSingleHandler extends m0.m.c.k implements m0.m.b.l {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                VodSingleResponse vodSingleResponse1 = (VodSingleResponse) obj;
                m0.m.c.j.e(vodSingleResponse1, "it");
                VodSingle vodSingle = vodSingleResponse1.vodSingle;
                if (vodSingle != null) {
                    i0.v.t.p1(((LoadVodSingleAction) this.target).viewModel.vodSingleLiveData, vodSingle);
                }
                i0.v.t.p1(((LoadVodSingleAction) this.target).viewModel.isLoading, false);
                ((LoadVodSingleAction) this.target).viewModel.vodSingle = null;
                return m0.i.a;
            case 1:
                VodSingleResponse vodSingleResponse2 = (VodSingleResponse) obj;
                m0.m.c.j.e(vodSingleResponse2, "it");
                i0.v.t.p1(((LoadVodSingleAction) this.target).viewModel.isLoading, false);
                ((LoadVodSingleAction) this.target).viewModel.vodSingle = null;
                return m0.i.a;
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
