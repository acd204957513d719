// Stand-in for the Kotlin runtime's parameter null check, kept under the shrunk name that
// NetworkStatus calls; the runtime under that name can't be had.
package a.a.b.b;

import java.util.Objects;

public final class g {

    /** Throws a NullPointerException naming the parameter when the value is null. */
    public static void b(Object value, String parameterName) {
        Objects.requireNonNull(value, parameterName);
    }
}
