package app.report

/**
 * The mini-game payment stages IapPaymentReport.reportStage reports (its pay_stage and
 * result_source). Only CHANNEL_OPTIONS is named by the program; its texts follow its name
 * (the failure code it reports is CLIENT_CHANNEL_OPTIONS_UNAVAILABLE: a client-side stage).
 */
enum class AnalyticsTracker(val payStage: String, val resultSource: String) {
    CHANNEL_OPTIONS("channel_options", "client"),
}
