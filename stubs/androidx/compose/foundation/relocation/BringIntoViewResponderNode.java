// Stand-in: Compose foundation's BringIntoViewResponderNode (Compose is not served): p its responder.
// The stand-in lays nothing out, so a child's rect is the one its bounds give.
package androidx.compose.foundation.relocation;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function0;

public final class BringIntoViewResponderNode {
    public final BringIntoViewResponder p;

    public BringIntoViewResponderNode(BringIntoViewResponder p) {
        this.p = p;
    }

    /** The child's bounds in this node's coordinates (no offset: nothing is placed). */
    public static w1.c_2 m(BringIntoViewResponderNode node, LayoutCoordinates child, Function0 bounds) {
        return (w1.c_2) bounds.invoke();
    }
}
