/*
 * Compose lambda for an AppGridItem whose mode depends on the constructor: two arguments give kind
 * 0 and three give kind 1, with the int itself discarded. Kind 0 prepares a three-column
 * GridColumns, two radius-6 CornerSpecs and ShapeDefaults.DEFAULT, and hands them with an
 * ActionHandler(2, item, callback) click handler to c_2.a. Kind 1 forwards item and callback to
 * AppGridCardHost.showCard.
 */
package app.appgrid;

import androidx.compose.runtime.k;
import androidx.compose.runtime.o;
import androidx.compose.runtime.u;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import lazygrid.GridColumns;
import app.maintab.ActionHandler;
import shape.CornerSpec;
import shape.Corners;
import shape.ShapeDefaults;
import shape.ShapeSpec;
import app.tools.AppGridItem;

public final class StartupComposable implements Function2 {

    // 0 renders the content, 1 recomposes through AppGridCardHost.
    public final int kind;
    public final AppGridItem item;
    public final Function1 callback;

    public StartupComposable(AppGridItem item, Function1 callback) {
        kind = 0;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                u composer = (u) o1;
                int changed = (Integer) o2;
                // Only the two low bits of changed decide the second argument: value 2 gives
                // false, so the branch calls composer.R(); values 0, 1 or 3 give true.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    GridColumns columns = new GridColumns(3);
                    float radius = 6;
                    CornerSpec corner = Corners.of(radius);
                    CornerSpec corner1 = Corners.of(radius);
                    ShapeSpec defaultShape = ShapeDefaults.DEFAULT;
                    AppGridItem item = this.item;
                    boolean itemChanged = composer.h(item);
                    Function1 callback = this.callback;
                    // Both composer.h(item) and composer.f(callback) always run because | does not
                    // short-circuit.
                    boolean invalid = itemChanged | composer.f(callback);
                    Object onClick = composer.L();
                    // The click handler is rebuilt and handed to composer.h0 when either check is
                    // true or composer.L() yields o.a; in every other case the L result is passed
                    // to c_2.a as is.
                    if (invalid || onClick == o.a) {
                        onClick = new ActionHandler(2, item, callback);
                        composer.h0(onClick);
                    }
                    com.bumptech.glide.c_2.a(columns, defaultShape, null, null, corner1, corner, null, false, null, (Function1) onClick, composer, 1769520);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                u composer = (u) o1;
                int flags = k.J(1);
                AppGridCardHost.showCard(this.item, this.callback, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public StartupComposable(AppGridItem item, Function1 callback, int marker) {
        kind = 1;
        this.item = item;
        this.callback = callback;
    }
}
