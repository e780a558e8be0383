// Stand-in: Jetpack Compose's lazy layout measured-item provider (the base of the lazy grid's item
// factory): y(scope, index, constraints) measures the item at index in the scope and gives its
// placeables. Compose is not served.
package androidx.compose.foundation.lazy.layout;

import java.util.List;

public abstract class LazyLayoutMeasuredItemProvider {
    /** The value the subclass hands up (the grid's factory gives 0); nothing reads it. */
    public final int flags;

    protected LazyLayoutMeasuredItemProvider(int flags) {
        this.flags = flags;
    }

    public final List y(l0 scope, int index, long constraints) {
        return scope.a(index, constraints);
    }
}
