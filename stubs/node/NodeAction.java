// Stand-in name: Jetpack Compose UI's ComposeUiNode reuse action (node) under the type name the tools
// page's composables declare; hands on to the stand-in's node.NodeUpdaters action it wraps.
package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NodeAction implements Function1<Object, Unit> {
    private final Function1<Object, Unit> action;

    public NodeAction(Function1<Object, Unit> action) {
        this.action = action;
    }

    @Override
    public Unit invoke(Object node) {
        return action.invoke(node);
    }
}
