/*
 * Pairs a ViewModelState with the version number it was issued at, so an auth outcome is delivered
 * only while that state is still current.
 */
package app.vip;

import app.auth2.AuthOutcome;

public final class StateToken {
    public final ViewModelState state;
    public final long token;

    public StateToken(ViewModelState viewModelState, long j) {
        this.state = viewModelState;
        this.token = j;
    }

    public final void deliver(AuthOutcome authOutcome) {
        ViewModelState viewModelState = this.state;
        // Delivery needs the state not cancelled, its version unchanged since this token was
        // taken, and loaded set; a token taken before invalidate fails the version check.
        if (!viewModelState.cancelled && viewModelState.version == this.token && viewModelState.loaded) {
            viewModelState.loaded = false;
            viewModelState.pending = true;
            viewModelState.pendingResult = authOutcome;
            kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = viewModelState.stateFlow;
            // compareAndSet writes only when the flow holds null, so an outcome already in the
            // flow is not replaced.
            mutableStateFlow.compareAndSet(null, authOutcome);
        }
    }
}
