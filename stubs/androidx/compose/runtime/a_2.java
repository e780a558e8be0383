// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt): the Anchor (a stable
// position in a slot table) under the minified name a_2. The stand-in composer keeps no slot table, so
// no anchor is made.
package androidx.compose.runtime;

public final class a_2 {
    /** The slot-table group the anchor marks (its index when made). */
    public final int location;

    private a_2() {
        this(-1);
    }

    public a_2(int location) {
        this.location = location;
    }
}
