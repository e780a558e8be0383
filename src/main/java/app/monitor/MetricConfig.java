package app.monitor;

/**
 * A monitor plugin's settings under its name (config.MetricSettings hands them out); a plugin does
 * nothing while enabled is off, which it is until the remote config turns it on.
 */
public class MetricConfig {
    public final String name;
    public boolean enabled;

    public MetricConfig(String name) {
        this.name = name;
    }
}
