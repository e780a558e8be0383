// Stand-in name: one of Jetpack Compose UI's ComposeUiNode setters (node, value) under the type name
// the tools page's composables declare; hands on to the stand-in's node.NodeUpdaters setter it wraps.
package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeSetter implements Function2<Object, Object, Unit> {
    private final Function2<Object, Object, Unit> setter;

    public NodeSetter(Function2<Object, Object, Unit> setter) {
        this.setter = setter;
    }

    @Override
    public Unit invoke(Object node, Object value) {
        return setter.invoke(node, value);
    }
}
