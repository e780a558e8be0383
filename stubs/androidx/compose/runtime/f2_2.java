// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt): the SlotWriter (the
// writer of a composition's slot table) under the minified name f2_2. The stand-in composer keeps no
// slot table, so no writer is made.
package androidx.compose.runtime;

public final class f2_2 {
    private f2_2() {
    }
}
