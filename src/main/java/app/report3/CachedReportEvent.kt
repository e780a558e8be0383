/*
 * Report event that records its name, common parameters and creation time in milliseconds; because
 * equality and hashing include the timestamp and prop is always empty, events created in different
 * milliseconds never compare equal.
 */
package app.report3

class CachedReportEvent(
    @JvmField
    val eventName: String,
    @JvmField
    val common: Map<*, *>
) {
    @JvmField
    val prop: Map<String, String> = emptyMap<String, String>()

    val timestamp: Long = System.currentTimeMillis()
    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is CachedReportEvent) &&
                eventName == other.eventName &&
                prop == other.prop &&
                common == other.common &&
                timestamp == other.timestamp
    }

    override fun hashCode() =
        ((eventName.hashCode() * 31 + prop.hashCode()) * 31 + common.hashCode()).let {
            // The 64-bit timestamp is folded into an Int by XORing its high and low halves.
            it * 31 + (timestamp xor (timestamp ushr 32)).toInt()
        }

    override fun toString() =
        "CachedReportEvent(eventName=$eventName, prop=$prop, common=$common, timestamp=$timestamp)"
}
