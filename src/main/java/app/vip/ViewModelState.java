/*
 * Holds the delivery state StateToken checks before writing an auth outcome: a StateFlow, a
 * version counter, and pending, loaded and cancelled flags.
 */
package app.vip;

import app.auth2.AuthOutcome;

public final class ViewModelState extends androidx.lifecycle.ViewModel {
    public kotlinx.coroutines.Job job;
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /**
     * stateFlowView refers to the same flow object as stateFlow.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlowView = stateFlow;
    public boolean pending = false;
    public AuthOutcome pendingResult = null;
    public boolean loaded = false;
    public long version = 0;
    public boolean cancelled = false;

    /**
     * Bumping version makes every earlier StateToken stale, and resetting the flow to null clears
     * any outcome it held.
     */
    public final void invalidate() {
        this.cancelled = true;
        this.version++;
        this.loaded = false;
        this.stateFlow.setValue(null);
    }

    @Override
    public final void onCleared() {
        invalidate();
        super.onCleared();
    }
}
