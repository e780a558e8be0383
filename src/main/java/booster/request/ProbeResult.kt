/*
 * Holds the outcome of one probe of a URL: an alive flag, a delay, a timestamp and an optional
 * error reason. It uses value equality over all five fields, so matching results compare and hash
 * alike.
 */
package booster.request

class ProbeResult(
    val probeUrl: String,
    val alive: Boolean,
    val delay: Long,
    val timestamp: Long,
    val errorReason: String?
) {
    /**
     * Compares field by field, not by identity. The identity check is only a shortcut. Any other
     * type, and null, is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProbeResult) {
            return false
        }
        return probeUrl == other.probeUrl &&
            alive == other.alive &&
            delay == other.delay &&
            errorReason == other.errorReason &&
            timestamp == other.timestamp
    }

    /**
     * Mixes the same five fields that equals compares, so equal results always hash equally. A
     * null errorReason contributes 0.
     */
    override fun hashCode(): Int {
        var result = probeUrl.hashCode()
        result = 31 * result + alive.hashCode()
        result = 31 * result + delay.hashCode()
        result = 31 * result + (errorReason?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String =
        "ProbeResult(probeURL=$probeUrl, alive=$alive, delay=$delay, errorReason=$errorReason, timestamp=$timestamp)"
}
