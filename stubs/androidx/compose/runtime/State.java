// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** A value that composition reads; a change of it recomposes the readers. */
public interface State<T> {
    T getValue();
}
