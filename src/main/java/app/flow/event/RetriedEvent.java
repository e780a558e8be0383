/*
 * Sequenced event that holds a TimedEvent, shaped like DelayedEvent.
 */
package app.flow.event;

public final class RetriedEvent implements SequencedEvent {
    public final TimedEvent wrapped;

    public RetriedEvent(TimedEvent timedEvent) {
        this.wrapped = timedEvent;
    }
}
