// Stand-in name: Jetpack Compose UI's ComposeUiNode node-init step (Composer.apply block) under the type
// name the program's chip composables declare; hands on to the stand-in's node.NodeUpdaters action.
package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyBlock implements Function1<Object, Unit> {
    private final Function1<Object, Unit> action;

    public ApplyBlock(Function1<Object, Unit> action) {
        this.action = action;
    }

    @Override
    public Unit invoke(Object node) {
        return action.invoke(node);
    }
}
