/*
 * Supplies two ready-made callbacks that accept a DeviceResponse and do nothing else. Both kinds
 * only check the argument for null and return Unit. This suits places that require a handler but
 * need no action on the response.
 */
package unnamed;

import com.box.tv.digital.data.model.DeviceResponse;

public final class DeviceResponseNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Neither instance keeps a target or any other state, so one object serves every use.
     */
    public static final DeviceResponseNoOp defaultInstance = new DeviceResponseNoOp(0);
    public static final DeviceResponseNoOp alternateInstance = new DeviceResponseNoOp(1);

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    @Override public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DeviceResponse deviceResponse1 = (DeviceResponse) obj;
                // A null argument is rejected here, and the same check is repeated in the other
                // branch.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceResponse1, "it");
                return kotlin.Unit.INSTANCE;
            case 1:
                DeviceResponse deviceResponse2 = (DeviceResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceResponse2, "it");
                return kotlin.Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public DeviceResponseNoOp(int i) {
        super(1);
        this.kind = i;
    }
}
