// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** The locals in force at one point of the composition. */
public interface CompositionLocalMap {
    <T> T get(CompositionLocal<T> key);
}
