// Stand-in: Jetpack Compose's LazyLayoutItemAnimator under the minified name x: a(placeableIndex, key)
// gives the running placement animation of an item's placeable. Compose is not served and animates
// nothing: no animation runs, so a() gives null.
package androidx.compose.foundation.lazy.layout;

public class x {
    public Object a(int placeableIndex, Object key) {
        return null;
    }
}
