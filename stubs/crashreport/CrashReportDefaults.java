// Stand-in: the Bugly crash SDK's default log level (android.util.Log.INFO).
package crashreport;

public final class CrashReportDefaults {
    public static int logLevel = 4;

    private CrashReportDefaults() {
    }
}
