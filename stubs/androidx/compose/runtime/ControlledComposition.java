// Stand-in for Jetpack Compose runtime's ControlledComposition (Compose is not served): a
// composition that a Recomposer drives.
package androidx.compose.runtime;

public interface ControlledComposition extends Composition {
}
