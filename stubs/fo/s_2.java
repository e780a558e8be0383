// Stand-in: Kotlin's empty map (kotlin.collections.EmptyMap, MapsKt.emptyMap()) under the minified
// name fo.s_2.b that the code reads; it is Kotlin's own.
package fo;

import java.util.Map;

public final class s_2 {
    public static final Map b = kotlin.collections.MapsKt.emptyMap();

    private s_2() {
    }
}
