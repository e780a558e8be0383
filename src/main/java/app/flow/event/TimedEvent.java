/*
 * Sequenced event that carries a single time value in milliseconds.
 */
package app.flow.event;

public final class TimedEvent implements SequencedEvent {
    public final long timeMillis;

    public TimedEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
