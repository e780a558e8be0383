// Stand-in names: Jetpack Compose UI's ComposeUiNode setters under the names the program's
// composables use here (create, setMeasurePolicy, setLocals, setKeyHash, onReuse, setModifier);
// each hands on to the stand-in's nodes.NodeSetters. The stand-in's node holds only the stand-in's
// Modifier: the program's own modifier type (compose.layout.Modifier2) is not set on it (nothing
// is measured or drawn from it).
package node;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NodeUpdaters {
    public static final NodeFactory create = new NodeFactory();

    public static final Function2<Object, Object, Unit> setMeasurePolicy = (node, value) -> {
        nodes.NodeSetters.setMeasurePolicy.invoke(node, value);
        return Unit.INSTANCE;
    };

    public static final Function2<Object, Object, Unit> setLocals = (node, value) -> {
        nodes.NodeSetters.setCompositionLocals.invoke(node, value);
        return Unit.INSTANCE;
    };

    public static final Function2<Object, Object, Unit> setKeyHash = (node, value) -> {
        nodes.NodeSetters.setCompositeKeyHash.invoke(node, value);
        return Unit.INSTANCE;
    };

    public static final Function1<Object, Unit> onReuse = node -> {
        nodes.NodeSetters.applyOnReuse.invoke(node);
        return Unit.INSTANCE;
    };

    public static final Function2<Object, Object, Unit> setModifier = (node, value) -> {
        if (value instanceof Modifier) {
            nodes.NodeSetters.setModifier.invoke(node, value);
        }
        return Unit.INSTANCE;
    };

    private NodeUpdaters() {
    }
}
