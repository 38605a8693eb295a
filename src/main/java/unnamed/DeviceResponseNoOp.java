package unnamed;

import com.box.tv.digital.data.model.DeviceResponse;

public final class DeviceResponseNoOp extends m0.m.c.k implements m0.m.b.l {

    public static final DeviceResponseNoOp defaultInstance = new DeviceResponseNoOp(0);
    public static final DeviceResponseNoOp alternateInstance = new DeviceResponseNoOp(1);

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    @Override public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                DeviceResponse deviceResponse1 = (DeviceResponse) obj;
                m0.m.c.j.e(deviceResponse1, "it");
                return m0.i.a;
            case 1:
                DeviceResponse deviceResponse2 = (DeviceResponse) obj;
                m0.m.c.j.e(deviceResponse2, "it");
                return m0.i.a;
            default:
                throw null;
        }
    }

    public DeviceResponseNoOp(int i) {
        super(1);
        this.kind = i;
    }
}
