// Stand-in for Jetpack Compose runtime's Operation.Ups (Compose is not served), under its binary name:
// the applier goes up the node tree a number of times (1 int and 0 object arguments). The stand-in composer applies no change list, so
// applying it changes nothing.
package androidx.compose.runtime.changelist;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.f2_2;

public final class Operation$Ups extends app.compose.changelist.Operation {
    public static final Operation$Ups c = new Operation$Ups();

    private Operation$Ups() {
        super(1, 0);
    }

    @Override
    public void a(Operations.OpIterator iterator, Applier applier, f2_2 slots, RememberManager rememberManager, OperationErrorContext operationErrorContext) {
    }
}
