// Stand-in: Kotlin's map helpers (kotlin.collections.MapsKt: mapOf(vararg pairs) as A, plus(map,
// map) as C) under the minified name fo.x_2 that the code calls; same results as Kotlin's.
package fo;

import java.util.LinkedHashMap;
import java.util.Map;

import eo.l_2;

public final class x_2 {
    private x_2() {
    }

    /** mapOf(pairs): insertion order kept, a later pair replaces an earlier one's value. */
    public static Map A(l_2... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (l_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    /** plus(map, other): a copy of map with other's entries put over it. */
    public static Map C(Map map, Map other) {
        LinkedHashMap result = new LinkedHashMap(map);
        result.putAll(other);
        return result;
    }
}
