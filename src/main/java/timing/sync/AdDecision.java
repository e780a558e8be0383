package timing.sync;

/** The callback a TimerState holds: TimerJob kind 0 runs it when the timer fires. */
public interface AdDecision {
    void run();
}
