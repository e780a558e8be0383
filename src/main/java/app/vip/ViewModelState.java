package app.vip;

import app.auth2.AuthOutcome;

public final class ViewModelState extends androidx.lifecycle.c1 {
    public LoadHandle job;
    public final kf0.i1_2 stateFlow = kf0.k.c(null);
    public final kf0.i1_2 stateFlowView = stateFlow;
    public boolean pending = false;
    public AuthOutcome pendingResult = null;
    public boolean loaded = false;
    public long version = 0;
    public boolean cancelled = false;

    /**
     * Bumping version makes every earlier StateToken stale, so late results are dropped; nothing
     * here resets cancelled.
     */
    public final void invalidate() {
        this.cancelled = true;
        this.version++;
        this.loaded = false;
        this.stateFlow.j(null);
    }

    @Override
    public final void onCleared() {
        invalidate();
        super.onCleared();
    }
}
