// Stand-in for Jetpack Compose runtime's Operation.EnsureGroupStarted (Compose is not served), under its binary name:
// the slot writer starts the group of the given anchor if it has not (0 int and 1 object arguments). The stand-in composer applies no change list, so
// applying it changes nothing.
package androidx.compose.runtime.changelist;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.f2_2;

public final class Operation$EnsureGroupStarted extends app.compose.changelist.Operation {
    public static final Operation$EnsureGroupStarted c = new Operation$EnsureGroupStarted();

    private Operation$EnsureGroupStarted() {
        super(0, 1);
    }

    @Override
    public void a(Operations.OpIterator iterator, Applier applier, f2_2 slots, RememberManager rememberManager, OperationErrorContext operationErrorContext) {
    }
}
