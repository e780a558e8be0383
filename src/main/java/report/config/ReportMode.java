package report.config;

/**
 * Only two states; unlike ReportLevel there is no middle option.
 */
public enum ReportMode {
    REPORT_NONE,  //全部不上报
    REPORT_ALL  //全部上报
}
