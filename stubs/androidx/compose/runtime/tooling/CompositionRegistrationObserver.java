// Stand-in for Jetpack Compose runtime's tooling CompositionRegistrationObserver (Compose is not
// served): told of each composition a Recomposer registers.
package androidx.compose.runtime.tooling;

public interface CompositionRegistrationObserver {
    void onCompositionRegistered(ObservableComposition composition);
}
