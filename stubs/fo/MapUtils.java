// Stand-in: Kotlin's mapOf(vararg pairs) (kotlin.collections.MapsKt.mapOf) under the name
// fo.MapUtils that the code calls: a map keeping the pairs' order, later keys replacing earlier ones.
package fo;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
