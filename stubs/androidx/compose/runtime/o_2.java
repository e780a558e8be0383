// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** Holds the empty-slot marker under one of its minified names. */
public final class o_2 {
    public static final c1_2 b = h.a;

    private o_2() {
    }
}
