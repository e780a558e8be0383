package report.config;

/**
 * Three report levels, declared in order REPORT_NONE, REPORT_FIRST, REPORT_ALL.
 */
public enum ReportLevel {
    REPORT_NONE,
    REPORT_FIRST,
    REPORT_ALL
}
