// Stand-in: Jetpack Compose's LazyLayoutMeasureScopeImpl under the minified name l0: c is the
// subcompose measure scope (its layout direction), a(index, constraints) measures the item at index
// and gives its placeables. Compose is not served and measures nothing: an item has no placeables.
package androidx.compose.foundation.lazy.layout;

import app.unit.LayoutDirection;

import java.util.Collections;
import java.util.List;

public class l0 {
    public interface Scope {
        LayoutDirection getLayoutDirection();
    }

    public final Scope c;

    public l0(Scope c) {
        this.c = c;
    }

    public List a(int index, long constraints) {
        return Collections.emptyList();
    }
}
