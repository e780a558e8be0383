/*
 * Mutable per-timer state. Pending is volatile and TimerJob clears it after the callback.
 */
package timing.sync;

import java.util.Timer;

public final class TimerState {
    public Timer timer;
    public AdDecision callback;
    public Long deadline;
    public volatile boolean pending;
}
