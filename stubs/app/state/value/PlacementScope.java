// Stand-in: Jetpack Compose's Placeable.PlacementScope under the name the lazy grid code gives it
// (app.state.value): placeItem puts a placeable at a packed offset (x high 32 bits, y low 32 bits).
// Compose is not served and draws nothing: the scope records the last offset given to each placeable.
package app.state.value;

import java.util.IdentityHashMap;
import java.util.Map;

public class PlacementScope {
    public final Map<Placeable, Long> offsets = new IdentityHashMap<>();

    public static void placeItem(PlacementScope scope, Placeable placeable, long offset) {
        scope.offsets.put(placeable, offset);
    }

    /** The density of the layout being placed (1 unless a layout says otherwise). */
    public float density = 1f;

    /** place(x, y): puts a placeable at (x, y), under the minified name f. */
    public static void f(PlacementScope scope, Placeable placeable, int x, int y) {
        placeItem(scope, placeable, ((long) x << 32) | (y & 0xFFFFFFFFL));
    }
}
