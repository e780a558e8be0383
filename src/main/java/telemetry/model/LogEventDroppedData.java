package telemetry.model;

/** How many events of a log source were dropped, and the reason code (EventsDroppedEncoder). */
public final class LogEventDroppedData {
    public final long eventsDroppedCount;
    public final int reason;

    public LogEventDroppedData(long eventsDroppedCount, int reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
