// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt): Operations, a
// composition's change list, and OpIterator, the walk over its operations that hands each its
// arguments. The stand-in composer records and applies no change lists itself; a change-list writer
// (app.compose.changelist.ChangeTracker) pushes operations and their arguments here.
package androidx.compose.runtime.changelist;

public final class Operations {
    /** The operations pushed, in order (opCodes), and how many there are (opCodesSize). */
    public app.compose.changelist.Operation[] b = new app.compose.changelist.Operation[16];
    public int c;
    /** The int arguments of the operations (intArgs), and how many are used (intArgsSize). */
    public int[] d = new int[16];
    public int e;
    /** The object arguments of the operations (objectArgs), and how many are used (objectArgsSize). */
    public Object[] f = new Object[16];
    public int g;

    private Operations() {
    }

    /** An empty list of operations of the given starting room. */
    public Operations(int capacity) {
        b = new app.compose.changelist.Operation[Math.max(capacity, 1)];
    }

    /**
     * push(operation): appends the operation and makes room for its int (operation.a) and object
     * (operation.b) arguments, which the caller then writes at the end of d and f.
     */
    public void I(app.compose.changelist.Operation operation) {
        if (c == b.length) {
            b = java.util.Arrays.copyOf(b, c * 2);
        }
        b[c++] = operation;
        if (e + operation.a > d.length) {
            d = java.util.Arrays.copyOf(d, Math.max(d.length * 2, e + operation.a));
        }
        e += operation.a;
        if (g + operation.b > f.length) {
            f = java.util.Arrays.copyOf(f, Math.max(f.length * 2, g + operation.b));
        }
        g += operation.b;
    }

    public static final class OpIterator {
        private OpIterator() {
        }
    }
}
