// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt): the SlotWriter (the
// writer of a composition's slot table) under the minified name f2_2. The stand-in composer keeps no
// slot table, so no writer is made.
package androidx.compose.runtime;

public final class f2_2 {
    private f2_2() {
    }

    /** The current group. */
    public int t;

    /** Moves the current group by amount (advanceBy). */
    public void a(int amount) {
        t += amount;
    }

    /** The group an anchor marks (anchorIndex). */
    public int c(a_2 anchor) {
        return anchor.location;
    }
}
