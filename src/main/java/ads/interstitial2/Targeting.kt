/*
 * Holds the probability settings that InterstitialGate rolls against: a base ratio, plus ratio
 * maps keyed by country and by app version. TargetingSerializer builds it through the bit-mask
 * constructor.
 */
package ads.interstitial2

import kotlinx.serialization.KSerializer

class Targeting(seen: Int, baseRatio: Float, regions: Map<String, Float>?, appVersions: Map<String, Float>?) {
    // Bits of seen mark the fields present in the decoded input; missing ones take their defaults.
    val baseRatio: Float = if ((seen and 1) == 0) 1.0f else baseRatio
    /**
     * An absent key gives an empty map, but a key present with null keeps null, and the gate
     * treats that the same as having no entry.
     */
    val regions: Map<String, Float>? = if ((seen and 2) == 0) emptyMap() else regions
    val appVersions: Map<String, Float>? = if ((seen and 4) == 0) emptyMap() else appVersions

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Targeting) return false
        // compareTo matches Float.hashCode, so NaN equals NaN and 0.0 differs from -0.0, unlike
        // ==.
        if (baseRatio.compareTo(other.baseRatio) != 0) return false
        if (regions != other.regions) return false
        if (appVersions != other.appVersions) return false
        return true
    }

    override fun hashCode(): Int {
        val result = (baseRatio.hashCode() * 31 + regions.hashCode()) * 31
        return appVersions.hashCode() + result
    }

    override fun toString(): String =
        "Targeting(baseRatio=$baseRatio, regions=$regions, appVersions=$appVersions)"

    companion object {
        val typeSerializers: Array<Lazy<*>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, ServiceFactory(1)),
            lazy(LazyThreadSafetyMode.PUBLICATION, ServiceFactory(2)),
        )

        fun serializer(): KSerializer<Targeting> = TargetingSerializer
    }
}
