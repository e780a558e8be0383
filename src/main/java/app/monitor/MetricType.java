package app.monitor;

/** A monitor metric: its name and its plugin id (-1 for metrics without a plugin of their own). */
public final class MetricType {
    public final String name;
    public final int pluginId;

    public MetricType(String name, int pluginId) {
        this.name = name;
        this.pluginId = pluginId;
    }
}
