// Stand-in for the Bugly crash SDK's report parameters (Bugly is not served on Maven Central): init marks them ready once.
package app.monitor5;

public final class ReportParamsUtil {
    public static volatile boolean initialized;

    private ReportParamsUtil() {
    }

    public static void init() {
        initialized = true;
    }
}
