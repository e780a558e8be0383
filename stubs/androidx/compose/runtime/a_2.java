// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt): the Anchor (a stable
// position in a slot table) under the minified name a_2. The stand-in composer keeps no slot table, so
// no anchor is made.
package androidx.compose.runtime;

public final class a_2 {
    private a_2() {
    }
}
