package app.monitor;

/**
 * Settings of the custom event monitor: a batch is sent once it holds batchCount events, or
 * flushIntervalSeconds after its first event.
 */
public class CustomEventMetric extends MetricConfig {
    public int batchCount = 20;
    public int flushIntervalSeconds = 300;

    public CustomEventMetric(String name) {
        super(name);
    }
}
