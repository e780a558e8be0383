// Stand-in for a Play services ads internal event (a value with the ad's entries) under its minified name.
package ux;

public class a_2 {
    public final Object value;
    public final android.util.SparseArray<?> entries;

    public a_2(Object value, android.util.SparseArray<?> entries) {
        this.value = value;
        this.entries = entries;
    }
}
