package app.monitor5;

/**
 * Takes the frame metrics that a FrameMetricsWatcher gathers, while active.
 */
public abstract class MetricsConsumer {
    public boolean active;

    public abstract void handleMetrics(MetricsBuffer buffer);
}
