package app.monitor5;

/**
 * The listener that a FrameMetricsWatcher hands each frame's metrics to.
 */
public abstract class FrameMetricsListener extends MetricsConsumer {
}
