// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** MutableState under its minified name (the minified code holds its values as Object). */
public interface b1 extends c3_2, MutableState<Object> {
}
