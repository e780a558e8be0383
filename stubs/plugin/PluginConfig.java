// Stand-in: the RMonitor performance SDK's plugin config (the SDK reads its plugin list from its
// own config service, not rebuilt); the plugin factory (app.bridge.StatReporter kind 9) reads the
// configured plugin name.
package plugin;

public class PluginConfig {
    public String name;

    public PluginConfig(String name) {
        this.name = name;
    }
}
