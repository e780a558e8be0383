// Stand-in for Jetpack Compose runtime's Operation.MoveNode (Compose is not served), under its binary name:
// the applier moves count nodes from one index to another (3 int and 0 object arguments). The stand-in composer applies no change list, so
// applying it changes nothing.
package androidx.compose.runtime.changelist;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.f2_2;

public final class Operation$MoveNode extends app.compose.changelist.Operation {
    public static final Operation$MoveNode c = new Operation$MoveNode();

    private Operation$MoveNode() {
        super(3, 0);
    }

    @Override
    public void a(Operations.OpIterator iterator, Applier applier, f2_2 slots, RememberManager rememberManager, OperationErrorContext operationErrorContext) {
    }
}
