/*
 * Collects grid intervals: the constructor makes a scope pointing back at this object and an empty
 * interval list, then runs the builder block, whose additions k() later exposes.
 */
package lazygrid;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.foundation.lazy.layout.o1_2;

public final class LazyGridIntervalContent extends androidx.compose.foundation.lazy.layout.l {
    public static final j1_2 itemPool;
    public final Endpoint scope;
    public final o1_2 intervals;

    static {
        itemPool = new j1_2(10);
    }

    @Override // androidx.compose.foundation.lazy.layout.l
    public final o1_2 k() {
        return this.intervals;
    }

    public LazyGridIntervalContent(app.function.ResultCallback block) {
        this.scope = new Endpoint(this);
        this.intervals = new o1_2();
        // Runs last so that scope and intervals already exist when the block uses them.
        block.invoke(this);
    }


}
