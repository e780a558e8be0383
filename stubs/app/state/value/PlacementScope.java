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
}
