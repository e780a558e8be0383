/*
 * Base for change-list operations: a counts the int arguments and b the object arguments an
 * operation reserves, a(...) runs it against the applier, slots and remember manager, b(iterator)
 * may report an anchor, and toString gives the simple class name.
 */
package app.compose.changelist;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.f2_2;

import vo.Reflection;

public abstract class Operation {
    public final int a;
    public final int b;

    public abstract void a(final Operations.OpIterator iterator, final Applier applier, final f2_2 slots, final RememberManager rememberManager, final OperationErrorContext operationErrorContext);

    public Operation(final int ints, final int objects) {
        this.a = ints;
        this.b = objects;
    }

    // Arguments whose bit is set in defaultMask fall back to zero.
    public Operation(final int ints, final int objects, final int defaultMask) {
        // Example: Operation(2, 1, 1) reserves no ints and one object.
        this((defaultMask & 1) != 0 ? 0 : ints, (defaultMask & 2) != 0 ? 0 : objects);
    }

    public androidx.compose.runtime.a_2 b(final Operations.OpIterator iterator) {
        return null;
    }

    @Override
    public String toString() {
        final String value = Reflection.a(this.getClass()).getSimpleName();
        String string;
        if (value == null) {
            string = "";
        } else {
            string = value;
        }
        return string;
    }
}
