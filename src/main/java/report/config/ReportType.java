package report.config;

/**
 * Four report types, with REPORT_PGIN and REPORT_PGOUT declared between REPORT_ALL and
 * REPORT_NONE.
 */
public enum ReportType {
    REPORT_ALL,
    REPORT_PGIN,
    REPORT_PGOUT,
    REPORT_NONE
}
