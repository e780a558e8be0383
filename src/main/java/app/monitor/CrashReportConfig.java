package app.monitor;

/** The "crash_report" plugin's settings: whether Java and native crashes are reported. */
public class CrashReportConfig implements Plugin {
    public boolean reportJava;
    public boolean reportNative;
}
