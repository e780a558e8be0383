/*
 * Holds the decoded interstitial settings: an on/off flag, optional frequency and targeting
 * blocks, and a blocked-pages map. ConfigSerializer builds it through the bit-mask constructor.
 * The no-argument constructor gives the same values as a mask of 0, and InterstitialGate uses that
 * as its fallback.
 */
package ads.interstitial2

import kotlinx.serialization.KSerializer

class Config2 {
    val enabled: Boolean
    val frequency: Frequency?
    val targeting: Targeting?
    val blockedPages: Map<String, *>?

    // Bits of seen mark the fields present in the decoded input; missing ones take their defaults.
    constructor(seen: Int, enabled: Boolean, frequency: Frequency?, targeting: Targeting?, blockedPages: Map<String, *>?) {
        // Example: seen = 0b0110 keeps the passed frequency and targeting, but forces enabled to
        // true and blockedPages to an empty map.
        this.enabled = if ((seen and 1) == 0) true else enabled
        this.frequency = if ((seen and 2) == 0) null else frequency
        this.targeting = if ((seen and 4) == 0) null else targeting
        // A blocked_pages key that is present with null stays null; only an absent key becomes an
        // empty map.
        this.blockedPages = if ((seen and 8) == 0) emptyMap<String, Nothing>() else blockedPages
    }

    constructor() {
        enabled = true
        frequency = null
        targeting = null
        blockedPages = emptyMap<String, Nothing>()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Config2) return false
        if (enabled != other.enabled) return false
        if (frequency != other.frequency) return false
        if (targeting != other.targeting) return false
        if (blockedPages != other.blockedPages) return false
        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode() * 31
        result = (result + (frequency?.hashCode() ?: 0)) * 31
        result = (result + (targeting?.hashCode() ?: 0)) * 31
        return blockedPages.hashCode() + result
    }

    override fun toString(): String =
        "Config(enabled=$enabled, frequency=$frequency, targeting=$targeting, blockedPages=$blockedPages)"

    companion object {
        /**
         * Slot 3 matches the blocked_pages element index. Slots 0–2 stay null because
         * ConfigSerializer names their serializers directly. In PUBLICATION mode, concurrent first
         * reads may each run the factory, and the first result is kept.
         */
        val typeSerializers: Array<Lazy<*>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, ServiceFactory(0)),
        )

        fun serializer(): KSerializer<Config2> = ConfigSerializer
    }
}
