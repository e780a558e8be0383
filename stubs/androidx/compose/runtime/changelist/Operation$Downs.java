// Stand-in for Jetpack Compose runtime's Operation.Downs (Compose is not served), under its binary name:
// the applier goes down into the given nodes (0 int and 1 object arguments). The stand-in composer applies no change list, so
// applying it changes nothing.
package androidx.compose.runtime.changelist;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.f2_2;

public final class Operation$Downs extends app.compose.changelist.Operation {
    public static final Operation$Downs c = new Operation$Downs();

    private Operation$Downs() {
        super(0, 1);
    }

    @Override
    public void a(Operations.OpIterator iterator, Applier applier, f2_2 slots, RememberManager rememberManager, OperationErrorContext operationErrorContext) {
    }
}
