// Stand-in names: Jetpack Compose UI's ComposeUiNode constructor and setters under the names the
// program's composables use here (compose.node); each hands on to the stand-in's node.NodeUpdaters.
package compose.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import node.NodeUpdaters;

public final class NodeOps {
    public static final NodeFactory factory = new NodeFactory();
    public static final Function2<Object, Object, Unit> setPolicy = NodeUpdaters.setMeasurePolicy;
    public static final Function2<Object, Object, Unit> setLocals = NodeUpdaters.setLocals;
    public static final Function2<Object, Object, Unit> setKeyHash = NodeUpdaters.setKeyHash;
    public static final Function1<Object, Unit> initNode = NodeUpdaters.onReuse;
    public static final Function2<Object, Object, Unit> setModifier = NodeUpdaters.setModifier;

    private NodeOps() {
    }
}
