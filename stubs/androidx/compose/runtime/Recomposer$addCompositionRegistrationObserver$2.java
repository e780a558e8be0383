// Stand-in for Jetpack Compose runtime (Compose is not served): the handle that
// Recomposer.addCompositionRegistrationObserver gives; dispose takes the observer off the list.
package androidx.compose.runtime;

import androidx.compose.runtime.tooling.CompositionObserverHandle;
import androidx.compose.runtime.tooling.CompositionRegistrationObserver;

public final class Recomposer$addCompositionRegistrationObserver$2 implements CompositionObserverHandle {
    private final Recomposer recomposer;
    private final CompositionRegistrationObserver observer;

    public Recomposer$addCompositionRegistrationObserver$2(Recomposer recomposer, CompositionRegistrationObserver observer) {
        this.recomposer = recomposer;
        this.observer = observer;
    }
}
