package callbacks

import app.banner3.BannerAdManager
import kotlin.random.Random

/**
 * A callback bound to its [target]; [kind] picks the role. Kind 23 (the banner config read,
 * app.billing.bannerConfigReadTask) rolls the banner's gray ratio for [BannerAdManager] target: a
 * ratio of 0 or less never hits, 1 or more always hits, otherwise it hits with that probability.
 */
class BoundCallback(private val target: Any?, private val kind: Int) : (Double) -> Boolean {
    override fun invoke(ratio: Double): Boolean = when (kind) {
        23 -> {
            val manager = target as BannerAdManager
            when {
                ratio <= 0.0 -> false
                ratio >= 1.0 -> true
                else -> {
                    val r = Random.nextDouble()
                    manager.log.logRaw(3, "banner gray ratio, adUnitId[" + manager.adUnitId + "], random[" + r + "], ratio[" + ratio + "]")
                    r < ratio
                }
            }
        }
        else -> throw IllegalStateException("BoundCallback kind $kind")
    }
}
