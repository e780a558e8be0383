// Stand-in: the RMonitor performance SDK's plugin base. The SDK's plugin manager (not rebuilt)
// starts and stops each plugin that the factory (app.bridge.StatReporter kind 9) builds for a
// configured name.
package base;

public abstract class BasePlugin {
    /** The config the plugin manager registered this plugin under. */
    public plugin.PluginConfig info;

    public abstract void start();

    public abstract void stop();
}
