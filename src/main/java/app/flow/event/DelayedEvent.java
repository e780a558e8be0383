/*
 * Sequenced event that holds a TimedEvent and adds no data.
 */
package app.flow.event;

public final class DelayedEvent implements SequencedEvent {
    public final TimedEvent wrapped;

    public DelayedEvent(TimedEvent timedEvent) {
        this.wrapped = timedEvent;
    }
}
