package app.report

/** The event code of a report (event_code), as analytics.EventType of the older code. */
enum class EventAction(val code: String) {
    imp("dt_imp"),
    click("dt_clck"),
    pageOut("dt_pgout"),
    impEnd("dt_imp_end"),
    // Sent for BI card events; the program names no other code for it.
    bi_event("bi_event"),
}
