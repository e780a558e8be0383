package androidx.compose.runtime;

import kotlin.Unit;
import flows.SharedState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class r1_2 implements Function0, Function1 {
    public final int b;
    public final Recomposer c;

    public r1_2(Recomposer recomposer, int i) {
        this.b = i;
        this.c = recomposer;
    }

    /** The placement block's modifier, measured content and size along the scroll (kind 4). */
    public Object modifier;
    public Object placeable;
    public int size;

    /**
     * Kind 4: places the content of a text field that scrolls vertically (modifier = its
     * VerticalScrollLayoutModifier, size = the field's height).
     */
    public r1_2(Object modifier, Object placeable, int size, int i) {
        this.b = i;
        this.c = null;
        this.modifier = modifier;
        this.placeable = placeable;
        this.size = size;
    }

    /** The placement block (run in the placement scope). */
    @Override
    public final Object invoke(Object scope) {
        if (this.b == 4) {
            app.continuation.VerticalScrollLayoutModifier scroll = (app.continuation.VerticalScrollLayoutModifier) this.modifier;
            l4.e1_2 content = (l4.e1_2) this.placeable;
            androidx.compose.ui.geometry.Rect cursorRect = g0.cursorRectInScroller(false, content.b);
            scroll.getScrollerPosition().update(z1.f1_2.Vertical, cursorRect, this.size, content.c);
            l4.d1.j((l4.d1) scope, content, 0, Math.round(-scroll.getScrollerPosition().a()));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // The two branches are identical: both call O on the recomposer and return Unit. The index
        // only tells call sites apart.
        switch (this.b) {
            case 0:
                SharedState state = Recomposer.B;
                this.c.O();
                return Unit.INSTANCE;
            default:
                SharedState state2 = Recomposer.B;
                this.c.O();
                return Unit.INSTANCE;
        }
    }
}
