package reports

/** A failure to report: its code, what it concerns (e.g. a package name) and its cause. */
data class ErrorReport(val code: Int, val subject: String, val cause: Throwable?)
