// Stand-in: Jetpack Compose's Recomposer.Companion (the shared state of the running recomposers), under
// the name the code gives it; the code reads it only to start the class. Compose is not served.
package flows;

public final class SharedState {
}
