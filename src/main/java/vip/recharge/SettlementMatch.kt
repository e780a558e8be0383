package vip.recharge

/** Loading state of the main screen: COMPLETED once its pages are set up. */
enum class SettlementMatch {
    LOADING,
    COMPLETED,
}
