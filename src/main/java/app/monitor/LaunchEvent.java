package app.monitor;

/**
 * One SLA event as the crash SDK's SLA reporter takes it (PoolHolder.pool.report): its id, its
 * code (e.g. "BuglySLALaunchEvent"), when it happened, whether it succeeded, what it cost (ms),
 * where it came from (param_0) and an optional upload message (param_3).
 */
public final class LaunchEvent {
    public final String eventId;
    public final String eventCode;
    public final long eventTime;
    public final boolean success;
    public final long cost;
    public final String source;
    public final String uploadMsg;

    public LaunchEvent(String eventId, String eventCode, long eventTime, boolean success, long cost, String source,
            String uploadMsg) {
        this.eventId = eventId;
        this.eventCode = eventCode;
        this.eventTime = eventTime;
        this.success = success;
        this.cost = cost;
        this.source = source;
        this.uploadMsg = uploadMsg;
    }
}
