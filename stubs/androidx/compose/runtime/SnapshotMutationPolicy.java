// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** Tells when a new value of a state is the same as the old one, so that nothing recomposes. */
public interface SnapshotMutationPolicy<T> {
    boolean equivalent(T a, T b);
}
