/*
 * Snapshot of pending-queue count, bytes, drop counters by cause, and oldest age if any.
 */
package app.booster.metrics

data class PendingQueueHealth(
    val count: Int,
    val bytes: Long,
    val capacityDropped: Long,
    val expired: Long,
    val oversized: Long,
    val oldestAgeMs: Long?,
)
