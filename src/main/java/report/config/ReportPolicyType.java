package report.config;

/** Which element events the reporting configuration reports; Configuration2 sets REPORT_POLICY_ALL. */
public enum ReportPolicyType {
    REPORT_POLICY_ALL
}
