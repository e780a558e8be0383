package config;

import java.util.HashMap;

import app.monitor.MetricConfig;
import app.monitor.MonitorFactory;

/**
 * The monitor's configs by metric name, each in an Entry (value and settings are the same config):
 * a name's default comes from the default-config groups (MonitorFactory kinds 0 to 4), else from
 * MetricSettings; the entry is kept, so every caller sees the same config.
 */
public final class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();
    /** The same manager, under the name the big-bitmap listener reads it by. */
    public static final ConfigManager instance = INSTANCE;

    private final HashMap<String, Entry> entries = new HashMap<>();

    private ConfigManager() {
    }

    public static final class Entry {
        public final MetricConfig value;
        public final MetricConfig settings;
        /** The config's values (thresholdPercent and the rest), as the big-bitmap listener reads them. */
        public final MetricConfig params;

        Entry(MetricConfig config) {
            this.value = config;
            this.settings = config;
            this.params = config;
        }
    }

    public synchronized Entry getConfig(String name) {
        Entry entry = entries.get(name);
        if (entry == null) {
            MetricConfig config = null;
            for (int kind = 0; kind <= 4 && config == null; kind++) {
                config = new MonitorFactory(kind).createConfig(name);
            }
            if (config == null) {
                config = MetricSettings.INSTANCE.getConfig(name);
            }
            entry = new Entry(config);
            entries.put(name, entry);
        }
        return entry;
    }
}
