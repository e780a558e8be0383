// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

/** A part of the composition that can be asked to compose again. */
public interface RecomposeScope {
}
