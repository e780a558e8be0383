// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** Holds the empty-slot marker under one of its minified names. */
public final class o {
    public static final h a = h.a;

    private o() {
    }
}
