/*
 * Holds one monitor setup: the caller's name and path, build and device fields that start null or
 * as placeholders, and feature switches that start on. The constructor also builds a
 * MonitorOptions from default constants, with all three flags on and null targets, and fills
 * metricNames. Every field is public, and only a single assignment is made under a lock.
 */
package metric;

import app.monitor.MonitorOptions;
import app.monitor.OptionConstants;

import java.util.ArrayList;

public final class MetricConfig {

    public final String name;
    /**
     * 1,800,000 ms is 30 minutes.
     */
    public final long timeoutMillis = 1800000L;
    public final MonitorOptions options;
    public String appVersion = null;
    public String buildId = null;
    public String deviceModel = "unknown";
    public String deviceBrand = "Unknown";
    /**
     * Modes.firstMode is 2.
     */
    public int logLevel = Modes.firstMode;
    public final ArrayList pendingItems = new ArrayList<>();
    public final String path;
    public String tag = null;
    public final ArrayList<String> metricNames;
    public boolean looperEnabled = true;
    public boolean stackEnabled = true;
    public boolean memoryEnabled = true;
    public String token = null;

    public MetricConfig(String name, String path) {
        this.name = name;
        this.path = path;
        MonitorOptions options = new MonitorOptions();
        options.primary = OptionConstants.PRIMARY_DEFAULT;
        options.secondary = OptionConstants.SECONDARY_DEFAULT;
        options.tertiary = OptionConstants.TERTIARY_DEFAULT;
        options.primaryEnabled = true;
        options.secondaryEnabled = true;
        options.tertiaryEnabled = true;
        options.primaryTarget = null;
        options.secondaryTarget = null;
        this.options = options;
        // This write is made while holding the monitor of the options object.
        synchronized (options) {
            options.secondaryEnabled = true;
        }
        // These run after every option field is assigned and before the two bind calls with null.
        this.options.prepare();
        this.options.commit();
        options.bindPrimary(null);
        options.bindSecondary(null);
        // Holds eleven metric names, kept in this insertion order.
        this.metricNames = new ArrayList<>();
        metricNames.add("looper_metric");
        metricNames.add("looper_stack");
        metricNames.add("launch_metric");
        metricNames.add("memory_quantile");
        metricNames.add("sub_memory_quantile");
        metricNames.add("activity_leak");
        metricNames.add("big_bitmap");
        metricNames.add("net_quality");
        metricNames.add("java_memory_ceiling_hprof");
        metricNames.add("page_launch");
        metricNames.add("custom_event");
    }
}
