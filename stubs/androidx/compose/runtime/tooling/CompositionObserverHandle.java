// Stand-in for Jetpack Compose runtime's tooling CompositionObserverHandle (Compose is not served):
// disposing it stops the observation.
package androidx.compose.runtime.tooling;

public interface CompositionObserverHandle {
}
