// Stand-in for Jetpack Compose runtime's SlotReader (Compose is not served) under the minified name
// c2_2: its place in the slot table as the change-list writer reads it: c the table's group count,
// g the current group, i the parent group; a(index) the anchor of a group.
package androidx.compose.runtime;

public final class c2_2 {
    public int c;
    public int g;
    public int i = -1;

    /** anchor(index): a stable mark of the group at index. */
    public a_2 a(int index) {
        return new a_2(index);
    }
}
