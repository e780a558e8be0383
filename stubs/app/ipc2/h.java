// Stand-in for a Compose runtime internal under its minified name (Compose is not served): the data a slot
// writer holds for a group; no composition runs here, so there is none.
package app.ipc2;

public final class h {
    private h() {
    }

    public static java.util.Collection f(androidx.compose.runtime.m2_2 writer, Integer group, int parent, int address) {
        return java.util.Collections.emptyList();
    }
}
