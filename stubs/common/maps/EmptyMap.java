// Stand-in: Kotlin's empty map (kotlin.collections.EmptyMap, private to the stdlib; MapsKt.emptyMap()
// gives it) under the name common.maps.EmptyMap that the code reads.
package common.maps;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
