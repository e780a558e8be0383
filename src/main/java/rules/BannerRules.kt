package rules

import app.banner3.BannerPlacementConfig
import banner.BannerLoadResult

/**
 * Applies the "banner" placement config: it must be enabled; a non-empty country list must hold
 * [country] (upper case) and a non-empty version list the app's version code; then the gray
 * [ratio][app.banner3.BannerTargeting.ratio] is rolled. Each check is logged through [checkLog].
 */
fun resolveLoadResult(
    config: BannerPlacementConfig,
    country: String?,
    checkLog: (String) -> Any?,
    ratioRoll: (Double) -> Boolean,
): BannerLoadResult {
    val targeting = config.targeting
    val result = when {
        !config.enabled -> BannerLoadResult.DISABLED
        targeting.countries.isNotEmpty() &&
            targeting.countries.none { it.equals(country ?: "", ignoreCase = true) } -> BannerLoadResult.COUNTRY_NOT_MATCHED
        targeting.versionCodes.isNotEmpty() && 108100 !in targeting.versionCodes -> BannerLoadResult.VERSION_NOT_MATCHED
        !ratioRoll(targeting.ratio) -> BannerLoadResult.RATIO_MISSED
        else -> BannerLoadResult.ALLOWED
    }
    checkLog("enabled[${config.enabled}], country[$country], countries[${targeting.countries}], " +
        "versionCodes[${targeting.versionCodes}], ratio[${targeting.ratio}], result[$result]")
    return result
}
