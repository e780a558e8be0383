package report.config;

/**
 * Two report scopes, REPORT_NONE and REPORT_ALL, with no other values.
 */
public enum ReportScope {
    REPORT_NONE,
    REPORT_ALL
}
