// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt): the context a change
// list's operation gives to the errors it raises. The stand-in composer applies no change lists.
package androidx.compose.runtime.changelist;

public interface OperationErrorContext {
}
