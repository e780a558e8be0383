package metric.report;

import android.content.Context;

import v3.Sampler;

/**
 * Settings for HybridMonitor.init, where a null context throws.
 */
public final class MonitorConfig {
    public Context context;

    public Sampler sampler;

    public String name;

    public boolean debug;

    public long timestamp;
}
