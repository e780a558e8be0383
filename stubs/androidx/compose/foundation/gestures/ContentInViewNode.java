// Stand-in: Compose foundation's ContentInViewNode (Compose is not served): t the pending bring-into-
// view requests, s the focused child's bounds, u whether they are tracked. The stand-in lays nothing
// out and scrolls nothing: every rect counts as in view and no scroll is needed.
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.lazy.layout.i_2;

import kotlin.jvm.functions.Function0;

public final class ContentInViewNode {
    public final i_2 t = new i_2();
    public Function0 s = () -> null;
    public boolean u;

    /** Whether bounds lie in the viewport (mask: defaults of the sizes); nothing is laid out. */
    public static boolean n(ContentInViewNode node, w1.c_2 bounds, long size, long viewport, int mask) {
        return true;
    }

    /** The scroll delta that brings the pending requests into view; nothing to scroll. */
    public static float m(ContentInViewNode node, BringIntoViewSpec spec, long viewport) {
        return 0f;
    }
}
