// Stand-in for the Bugly crash SDK's crash strategy (Bugly is not served on Maven Central): the default switches.
package app.monitor5;

public final class ConfigHolder {
    private static ConfigHolder defaults;

    public boolean crashEnabled = true;
    public boolean nativeCrashEnabled = true;
    public boolean uploadEnabled = true;

    public static synchronized ConfigHolder getDefault() {
        if (defaults == null) {
            defaults = new ConfigHolder();
        }
        return defaults;
    }
}
