// Stand-in for Compose runtime's slot table writer under its minified name (Compose is not served): the
// current parent group (v, -1 for none), the group array (b); E gives a group's slot address. No composition
// runs here, so the table stays empty.
package androidx.compose.runtime;

public class m2_2 {
    public int v = -1;
    public int[] b = new int[0];

    public int E(int group, int[] groups) {
        return group;
    }
}
