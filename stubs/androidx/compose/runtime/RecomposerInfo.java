// Stand-in for Jetpack Compose runtime's RecomposerInfo (Compose is not served): what a tool reads
// of a Recomposer, called members only.
package androidx.compose.runtime;

import androidx.compose.runtime.tooling.CompositionObserverHandle;
import androidx.compose.runtime.tooling.CompositionRegistrationObserver;

import streams.ValueStream;

public interface RecomposerInfo {
    ValueStream getState();

    boolean getHasPendingWork();

    long getChangeCount();

    CompositionObserverHandle observe(CompositionRegistrationObserver observer);
}
