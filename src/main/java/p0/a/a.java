/*
 * Keeps a volatile array of listeners, empty at first, and a static a(Throwable) that hands the
 * error to c, which loops over whatever array b holds when the loop starts.
 */
package p0.a;

import java.util.ArrayList;

public final class a {
    public static volatile b[] b;
    // Forwards an error to every registered listener.
    public static final b c = new b() {
        @Override
        public void a(Throwable e) {
            for (b listener : a.b) {
                listener.a(e);
            }
        }
    };
    public static final b[] a_4 = new b[0];

    static {
        new ArrayList<>();
        b = a_4;
    }

    public abstract static class b {
        public b() {
            new ThreadLocal<>();
        }

        public abstract void a(Throwable e);
    }

    public static void a(Throwable th) {
        c.a(th);
    }
}
