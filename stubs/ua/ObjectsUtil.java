// Stand-in: Google Play services' Objects helper (served in play-services-basement as
// com.google.android.gms.common.internal.Objects) under the minified name app.util.CacheKey calls;
// it hands on to the served one.
package ua;

import com.google.android.gms.common.internal.Objects;

public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    /** Both null, or equal. */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
