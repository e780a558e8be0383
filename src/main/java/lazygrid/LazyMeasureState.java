/*
 * Holds measurement state for an owner: constraints start from ConstraintsFactory.create(0, 0,
 * 15), fraction at 0 and no animation spec until one is set.
 */
package lazygrid;

import app.monitor5.ObjectHolder;
import units.ConstraintsFactory;

public final class LazyMeasureState {
    public final androidx.compose.foundation.lazy.layout.y owner;
    public long constraints;
    public float fraction;
    public ObjectHolder animationSpec;

    public LazyMeasureState(androidx.compose.foundation.lazy.layout.y owner) {
        this.owner = owner;
        this.constraints = ConstraintsFactory.create(0, 0, 15);
    }
}
