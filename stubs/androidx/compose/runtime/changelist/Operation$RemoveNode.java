// Stand-in for Jetpack Compose runtime's Operation.RemoveNode (Compose is not served), under its binary name:
// the applier removes count nodes at an index (2 int and 0 object arguments). The stand-in composer applies no change list, so
// applying it changes nothing.
package androidx.compose.runtime.changelist;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.f2_2;

public final class Operation$RemoveNode extends app.compose.changelist.Operation {
    public static final Operation$RemoveNode c = new Operation$RemoveNode();

    private Operation$RemoveNode() {
        super(2, 0);
    }

    @Override
    public void a(Operations.OpIterator iterator, Applier applier, f2_2 slots, RememberManager rememberManager, OperationErrorContext operationErrorContext) {
    }
}
