// Stand-in for Jetpack Compose runtime's tooling ObservableComposition (Compose is not served): a
// composition that a tool may observe.
package androidx.compose.runtime.tooling;

public interface ObservableComposition {
}
