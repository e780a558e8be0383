// Stand-in: Kotlin's map builders (kotlin.collections.MapsKt) under the name common.maps.MapUtils
// that deviceid.TddiagConfigManager calls; each hands on to collections.MapUtils, the same stand-in
// under the name most callers use.
package common.maps;

import java.util.Map;

import kotlin.Pair;

public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> Map<K, V> singletonMap(Pair<? extends K, ? extends V> pair) {
        return collections.MapUtils.singletonMap(pair);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return collections.MapUtils.mapOf(pairs);
    }

    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return collections.MapUtils.toMutableMap(map);
    }

    public static <K, V> Map<K, V> toReadOnlyMap(Map<? extends K, ? extends V> map) {
        return collections.MapUtils.toReadOnlyMap(map);
    }
}
