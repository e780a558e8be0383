package ads.interstitial2

/**
 * The interstitial frequency limits: at most maxTimes shows in a window of step days, and at most
 * intervalMaxTimes shows within intervalSeconds.
 */
class Frequency {
    val step: Float
    val maxTimes: Int
    val intervalSeconds: Float
    val intervalMaxTimes: Int

    // Bits of seen mark the fields present in the decoded input; missing ones take their defaults,
    // which FrequencySerializer.serialize skips.
    constructor(seen: Int, maxTimes: Int, step: Float, intervalSeconds: Float, intervalMaxTimes: Int) {
        this.step = if ((seen and 1) == 0) 1.0f else step
        this.maxTimes = if ((seen and 2) == 0) 3 else maxTimes
        this.intervalSeconds = if ((seen and 4) == 0) 60.0f else intervalSeconds
        this.intervalMaxTimes = if ((seen and 8) == 0) 1 else intervalMaxTimes
    }

    /** The same values as decoding an empty object. */
    constructor() : this(0, 0, 0f, 0f, 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Frequency) return false
        return step.compareTo(other.step) == 0 && maxTimes == other.maxTimes &&
            intervalSeconds.compareTo(other.intervalSeconds) == 0 && intervalMaxTimes == other.intervalMaxTimes
    }

    override fun hashCode(): Int {
        var result = step.hashCode() * 31 + maxTimes
        result = result * 31 + intervalSeconds.hashCode()
        return result * 31 + intervalMaxTimes
    }

    override fun toString(): String =
        "Frequency(step=$step, maxTimes=$maxTimes, intervalSeconds=$intervalSeconds, intervalMaxTimes=$intervalMaxTimes)"
}
