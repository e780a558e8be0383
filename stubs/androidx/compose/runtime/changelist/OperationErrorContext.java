// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt): the context a change
// list's operation gives to the errors it raises. The stand-in composer applies no change lists.
package androidx.compose.runtime.changelist;

public interface OperationErrorContext {
    /** The frames of the composition's trace down to the group with groupKey; none in the stand-in. */
    default java.util.List buildStackTrace(Integer groupKey) {
        return new java.util.ArrayList();
    }
}
