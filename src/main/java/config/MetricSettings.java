package config;

import java.util.HashMap;

import app.monitor.BatteryConfig;
import app.monitor.CustomEventMetric;
import app.monitor.JsonFeatureParser;
import app.monitor.MetricConfig;

/**
 * The monitor's settings per metric name. A name the remote config has not set gets its default
 * (off; "custom_event" with its batch defaults; "battery_element" with its limits), kept so that
 * every caller sees the same object.
 * Feature configs (e.g. "emulator") are there only once the remote config gave them.
 */
public final class MetricSettings {
    public static final MetricSettings INSTANCE = new MetricSettings();

    private final HashMap<String, MetricConfig> configs = new HashMap<>();
    private final HashMap<String, JsonFeatureParser> features = new HashMap<>();

    private MetricSettings() {
    }

    public synchronized MetricConfig getConfig(String name) {
        MetricConfig config = configs.get(name);
        if (config == null) {
            if ("custom_event".equals(name)) {
                config = new CustomEventMetric(name);
            } else if ("battery_element".equals(name)) {
                config = new BatteryConfig(name);
            } else {
                config = new MetricConfig(name);
            }
            configs.put(name, config);
        }
        return config;
    }

    /** The feature config under the name, or null while the remote config gave none. */
    public synchronized JsonFeatureParser get(String name) {
        return features.get(name);
    }
}
