// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** A remembered value that is told when it enters and leaves the composition. */
public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
