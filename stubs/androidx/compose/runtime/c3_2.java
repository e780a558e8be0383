// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** State under its minified name (the minified code holds its values as Object). */
public interface c3_2 extends State<Object> {
}
