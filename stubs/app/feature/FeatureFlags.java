// Stand-in: the RMonitor performance SDK's collect gate for a plugin name (the SDK keeps a daily
// report quota per plugin; its reporter, which counts the reports, is not rebuilt, so no quota is
// used up here and only an empty name is refused).
package app.feature;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** Whether the plugin under this name may collect now. */
    public static boolean canCollect(String name) {
        return name != null && !name.isEmpty();
    }

    /** Whether today's report quota of the metric under this name is not used up. */
    public static boolean isReportAllowed(String name) {
        return canCollect(name);
    }
}
