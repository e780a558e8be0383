package ads

/** The banner's ad provider (its ready flag drives the booster tab's banner). */
typealias BannerAdController = ads.banner.AdProvider
