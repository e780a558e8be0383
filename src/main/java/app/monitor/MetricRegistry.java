/*
 * Looks up MetricType objects by name in a static table that is filled on the first lookup.
 * getMetric rejects empty names and fills the table through registerMetrics, under the table's
 * lock, while it is empty. It then returns the matching entry or null.
 */
package app.monitor;

import android.text.TextUtils;

import java.util.HashMap;

public abstract class MetricRegistry {
    public static final HashMap<String, MetricType> metrics = new HashMap<>();

    public static MetricType getMetric(String name) {
        // A null or empty name returns null before the lock is taken, so it never triggers
        // filling.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            HashMap<String, MetricType> metrics = MetricRegistry.metrics;
            // Lazy fill and lookup are synchronized on the map so concurrent first calls
            // do not race while it is being filled.
            synchronized (metrics) {
                // Emptiness is the only sign that filling is needed, so once any entry exists
                // registerMetrics is not called again from here.
                if (metrics.isEmpty()) {
                    registerMetrics();
                }
                return metrics.get(name);
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Puts 23 entries keyed by the same string given to each MetricType. It takes no lock itself,
     * and a repeat call replaces each entry with a new object under the same key.
     */
    public static void registerMetrics() {
        metrics.put("looper_metric", new MetricType("looper_metric", 16));
        metrics.put("looper_stack", new MetricType("looper_stack", 19));
        metrics.put("work_thread_lag", new MetricType("work_thread_lag", 29));
        metrics.put("java_memory_ceiling_hprof", new MetricType("java_memory_ceiling_hprof", 50));
        metrics.put("activity_leak", new MetricType("activity_leak", 47));
        metrics.put("big_bitmap", new MetricType("big_bitmap", 38));
        metrics.put("fd_leak", new MetricType("fd_leak", 28));
        metrics.put("native_memory", new MetricType("native_memory", 36));
        metrics.put("asan", new MetricType("asan", 53));
        metrics.put("page_launch", new MetricType("page_launch", 45));

        metrics.put("launch_metric", new MetricType("launch_metric", -1));
        metrics.put("memory_quantile", new MetricType("memory_quantile", -1));
        metrics.put("io", new MetricType("io", -1));
        metrics.put("db", new MetricType("db", -1));
        metrics.put("device", new MetricType("device", -1));
        metrics.put("battery", new MetricType("battery", -1));

        metrics.put("traffic", new MetricType("traffic", 42));
        metrics.put("traffic_detail", new MetricType("traffic_detail", 52));
        metrics.put("net_quality", new MetricType("net_quality", 46));

        metrics.put("battery_metric", new MetricType("battery_metric", 22));
        metrics.put("battery_element", new MetricType("battery_element", 26));
        metrics.put("battery_ele_metric", new MetricType("battery_ele_metric", 43));

        metrics.put("custom_event", new MetricType("custom_event", -1));
    }
}
