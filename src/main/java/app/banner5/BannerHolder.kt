package app.banner5

/**
 * One tab's banner list as a BannerWorker keeps it: items is null until a fetch gives a non-empty
 * list (a failed fetch yields an empty one, which is not kept, so the next call asks again).
 */
class BannerHolder(@JvmField val tab: String) {
    @Volatile
    @JvmField
    var items: List<BannerAd>? = null
}
