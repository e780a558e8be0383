// Stand-in names: Jetpack Compose UI's ComposeUiNode constructor and setters (Compose is not served)
// under the names the mini-game tab's composables use (compose.node: CONSTRUCTOR, SET_MEASURE_POLICY,
// SET_LOCALS, SET_KEY_HASH, UPDATE, SET_MODIFIER); each is the stand-in's node.NodeUpdaters member.
package compose.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import node.NodeUpdaters;

public final class NodeSetters {
    public static final NodeConstructor CONSTRUCTOR = new NodeConstructor();
    public static final Function2<Object, Object, Unit> SET_MEASURE_POLICY = NodeUpdaters.setMeasurePolicy;
    public static final Function2<Object, Object, Unit> SET_LOCALS = NodeUpdaters.setLocals;
    public static final Function2<Object, Object, Unit> SET_KEY_HASH = NodeUpdaters.setKeyHash;
    public static final Function1<Object, Unit> UPDATE = NodeUpdaters.onReuse;
    public static final Function2<Object, Object, Unit> SET_MODIFIER = NodeUpdaters.setModifier;

    private NodeSetters() {
    }
}
