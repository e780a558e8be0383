package app.monitor5;

import android.view.FrameMetrics;

/**
 * The last frame's metrics that a FrameMetricsWatcher was handed, copied (the window reuses the
 * one it hands out).
 */
public final class MetricsBuffer {
    public FrameMetrics frame;

    public void update(FrameMetrics metrics) {
        frame = new FrameMetrics(metrics);
    }
}
