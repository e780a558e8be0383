package telemetry.model;

/** The time window client metrics cover, start and end in milliseconds (TimeWindowEncoder). */
public final class TimeWindowData {
    public final long startMs;
    public final long endMs;

    public TimeWindowData(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
