package plugin;

import registry.PluginList;

/** The custom-data plugins for metric reports and for issue reports. */
public final class PluginRegistry {
    public static final PluginList metricPlugins = new PluginList();
    public static final PluginList issuePlugins = new PluginList();

    private PluginRegistry() {
    }
}
