// Stand-in: the Bugly monitor SDK's plugin factory slot, filled at start-up.
package plugin;

public final class PluginFactoryHolder {
    public static final PluginFactoryHolder instance = new PluginFactoryHolder();

    public volatile Object factory;
}
