package app.report

/**
 * The event codes that ObsaTorReporter's default ES filter passes besides its fixed list. The
 * program names no such codes, so none are added; the filter init hands over replaces the default.
 */
internal object TabRegistry {
    val eventCodes: List<String> = emptyList()
}
