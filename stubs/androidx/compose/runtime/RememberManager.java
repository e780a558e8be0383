// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt): RememberManager, what
// a change list's operations tell about values entering and leaving the composition. The stand-in
// composer applies no change lists, so nothing implements or calls it.
package androidx.compose.runtime;

public interface RememberManager {
}
