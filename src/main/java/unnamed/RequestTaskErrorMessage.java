/*
 * Builds log messages for failed requests from the Throwable held in target. Kinds 0 and 2 produce
 * the same execution-error text, with the throwable appended after a line break and a tab. Kind 1
 * reports whether a FuelError was caused by interruption. The text is built only when invoke is
 * called, so a caller can defer building it.
 */
package unnamed;

import com.github.kittinunf.fuel.core.FuelError;

public final class RequestTaskErrorMessage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public final Object target;

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                StringBuilder builder = new StringBuilder("[RequestTask] execution error\n\r\t");
                builder.append((Throwable) this.target);
                return builder.toString();
            case 1:
                StringBuilder builder2 = new StringBuilder("[RequestTask] on failure (interrupted=");
                // When target is a FuelError, its interruption flag is appended, giving for
                // example "[RequestTask] on failure (interrupted=true)"; any other throwable is
                // appended in its place through its toString.
                FuelError fuelError = !(((Throwable) this.target) instanceof FuelError) ? null : (FuelError) (Throwable) this.target;
                builder2.append(fuelError != null ? Boolean.valueOf(fuelError.getCausedByInterruption()) : (Throwable) this.target);
                builder2.append(')');
                return builder2.toString();
            case 2:
                StringBuilder builder3 = new StringBuilder("[RequestTask] execution error\n\r\t");
                builder3.append((Throwable) this.target);
                return builder3.toString();
            default:
                throw null;
        }
    }

    public RequestTaskErrorMessage(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
