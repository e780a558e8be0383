package remoteconfig;

/**
 * The monitor's remote config manager; the settings it keeps per metric are in
 * config.MetricSettings.
 */
public final class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();

    private ConfigManager() {
    }
}
