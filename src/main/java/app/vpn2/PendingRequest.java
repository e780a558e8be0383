/*
 * Holds one BoosterTask, an active flag and the elapsed-realtime timestamp of the last refresh,
 * with every method taking the object lock. attach stores a task and restamps the time.
 * takeRequest hands the task out only once active is set, and clears it, so a second call returns
 * null.
 */
package app.vpn2;

import app.work.BoosterTask;

public final class PendingRequest {

    public BoosterTask request;
    public volatile boolean active;
    public long timestamp;

    public final synchronized void refreshTimestamp() {
        this.timestamp = ((Number) ElapsedRealtimeRef.INSTANCE.invoke()).longValue();
    }

    public final synchronized void attach(BoosterTask request) {
        this.request = request;
        refreshTimestamp();
    }

    /** The worker's start was confirmed (16): the progress check stops. */
    public final synchronized void complete() {
        this.active = true;
    }

    public final synchronized void clear() {
        this.request = null;
    }

    public final synchronized BoosterTask takeRequest() {
        BoosterTask request;
        if (this.active) {
            request = this.request;
            this.request = null;
        } else {
            request = null;
        }
        return request;
    }

}
