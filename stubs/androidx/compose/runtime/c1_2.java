// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** Type of the empty-slot marker under its minified name (see h). */
public class c1_2 {
    c1_2() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
