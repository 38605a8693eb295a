/*
 * Writes a request header onto an HttpURLConnection. Variant 1 calls addRequestProperty, which
 * appends the value and keeps earlier values for the same key. Variant 0 calls setRequestProperty,
 * which replaces them. HttpURLConnection throws IllegalStateException for both once the connection
 * is open, so they must run before connecting. Other variants throw a NullPointerException.
 */
package unnamed;

import java.net.HttpURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderSetter extends Lambda implements Function2 {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;

    public HeaderSetter(int variant, Object target) {
        super(2);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            String key = (String) o;
            String value = (String) o2;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            ((HttpURLConnection) this.target).addRequestProperty(key, value);
            return Unit.INSTANCE;
        }
        String str = (String) o;
        String str2 = (String) o2;
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "values");
        ((HttpURLConnection) this.target).setRequestProperty(str, str2);
        return Unit.INSTANCE;
    }
}
