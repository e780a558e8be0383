package app.vip

/** Where a VIP recommendation leads: the server's jump_entry 1 (rewarded ad) or 2 (subscription). */
enum class RecommendationTarget {
    REWARDED_AD,
    SUBSCRIPTION,
}
