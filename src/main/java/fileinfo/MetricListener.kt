package fileinfo

/** The report builders of another version name the report data (ReportData) MetricListener. */
typealias MetricListener = ReportData
