package report

/**
 * The host's report hook (zennenix.MonitorConfig.reporter). Nothing in the program sets one, so it
 * stays null; when set, its counter tallies the reports dealt, by kind (LagReportTask adds kind 2).
 */
interface ReportBridge {
    val counter: ReportCounter?
}

/** Tallies reports by kind. */
interface ReportCounter {
    fun add(kind: Int, count: Int)
}
