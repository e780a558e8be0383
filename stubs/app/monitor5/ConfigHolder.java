// Stand-in for the Bugly crash SDK's crash strategy (Bugly is not served on Maven Central): the default switches.
package app.monitor5;

public final class ConfigHolder {
    private static ConfigHolder defaults;

    public boolean crashEnabled = true;
    public boolean nativeCrashEnabled = true;
    public boolean uploadEnabled = true;

    /** The context the strategy loads with, the strategy loaded from the record database (null until one is
     *  stored) and the listeners told when it is (re)loaded. */
    public android.content.Context context;
    public com.tencent.bugly.crashreport.common.strategy.StrategyBean strategy;
    public java.util.List<StrategyListener> listeners = new java.util.ArrayList<>();

    public static synchronized ConfigHolder getDefault() {
        if (defaults == null) {
            defaults = new ConfigHolder();
        }
        return defaults;
    }
}
