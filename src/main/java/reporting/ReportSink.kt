package reporting

/** Receives the outcome of a queued report (PrioritizedReportTask); callers pass one or none and call no member. */
interface ReportSink
