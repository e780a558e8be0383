package app.monitor;

/** The "error_report" plugin's settings. */
public class ErrorReportConfig implements Plugin {
    public boolean enabled;
}
