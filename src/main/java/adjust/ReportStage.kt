package adjust

/**
 * The Adjust events the app reports (AdjustReporter.doReport). The dashboard's event tokens are not
 * in the code, so each event goes by its own name as token.
 */
enum class ReportStage {
    /** The main page opened. */
    start,

    /** A membership checkout began. */
    member_checkout,

    /** A membership was bought. */
    member_purchase,

    /** A rewarded ad was watched to its reward. */
    ad_rewarded_completed,

    /** A game boost was started (SolteZoManager.startConnect). */
    boost_star,

    /** A game boost connected (SolteZoManager.onConnecting). */
    boost_successful;

    val token: String get() = name
}
