// Stand-in for Jetpack Compose UI's SuspendingPointerInputModifierNode (not served; input.CallbackElement
// in the context-menu code): a node that runs its pointer-input handler with the pointer events of
// its layout. The stand-in Compose delivers no pointer events, so the handler is only kept.
package input;

import kotlin.jvm.functions.Function1;

public final class CallbackElement extends compose.layout.BaseNode {
    public final Object key1;
    public final Object key2;
    /** Gets the node's PointerInputScope. */
    public final Function1<Object, Object> handler;

    public CallbackElement(Object key1, Object key2, Function1<Object, Object> handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
    }
}
