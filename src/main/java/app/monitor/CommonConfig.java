package app.monitor;

/**
 * The "common" entry, given both as a metric config and as a plugin's settings.
 */
public class CommonConfig extends MetricConfig implements Plugin {
    public CommonConfig(String name) {
        super(name);
    }
}
