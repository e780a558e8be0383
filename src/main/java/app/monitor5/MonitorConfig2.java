package app.monitor5;

/**
 * The net-quality monitor's limits: how many calls are tracked at once, how many finished calls
 * make a batch, and after how long (ms) a call still open is ended by force: once an error or 204
 * answer came, once a 2xx answer came, and otherwise.
 */
public final class MonitorConfig2 {
    public int maxTrackedCalls = 100;
    public int maxBatchCount = 20;
    public long errorTimeout = 10_000L;
    public long successTimeout = 30_000L;
    public long defaultTimeout = 60_000L;
}
