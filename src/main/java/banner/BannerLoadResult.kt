package banner

/**
 * Outcome of one banner eligibility round (app.banner3.BannerEligibilityJob): only ALLOWED creates
 * or keeps the ad; every other value releases it and the business banner shows instead.
 */
enum class BannerLoadResult {
    ALLOWED,
    DISABLED,
    COUNTRY_NOT_MATCHED,
    VERSION_NOT_MATCHED,
    RATIO_MISSED,
    INVALID_CONFIG,
}
