package fm;

import app.monitor.JsonFeatureParser;

/**
 * The monitor's feature configs under the name the replay manager reads them by: getConfig is
 * config.MetricSettings' get (null while the remote config gave none).
 */
public final class MetricSettings {
    public static final MetricSettings INSTANCE = new MetricSettings();

    private MetricSettings() {
    }

    public JsonFeatureParser getConfig(String name) {
        return config.MetricSettings.INSTANCE.get(name);
    }
}
