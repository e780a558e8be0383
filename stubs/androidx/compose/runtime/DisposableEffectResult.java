// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** What a DisposableEffect's body returns: dispose() runs when the effect leaves the composition. */
public interface DisposableEffectResult {
    void dispose();
}
