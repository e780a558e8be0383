/*
 * Timestamped value with byte size and periodic flag; hashCode covers all four fields, matching
 * the generated equals.
 */
package app.booster.metrics

data class TimedEntry(val atMs: Long, val bytes: Long, val value: Any?, val periodic: Boolean) {
    override fun hashCode(): Int =
        (((value?.hashCode() ?: 0) * 31 + atMs.hashCode()) * 31 + bytes.hashCode()) * 31 + periodic.hashCode()

    override fun toString(): String = "Entry(value=$value, atMs=$atMs, bytes=$bytes, periodic=$periodic)"
}
