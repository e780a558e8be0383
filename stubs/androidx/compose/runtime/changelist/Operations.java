// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt): Operations, a
// composition's change list, and OpIterator, the walk over its operations that hands each its
// arguments. The stand-in composer records and applies no change lists, so none is made.
package androidx.compose.runtime.changelist;

public final class Operations {
    private Operations() {
    }

    public static final class OpIterator {
        private OpIterator() {
        }
    }
}
