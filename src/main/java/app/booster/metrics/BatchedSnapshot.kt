/*
 * Carries report batches under one snapshot id and expands them into per-batch report parameters
 * that repeat the snapshot-wide totals.
 */
package app.booster.metrics

import app.parcel.HashHelper

data class BatchedSnapshot(
    val batches: ArrayList<ReportBatch>,
    val total: Int,
    val omitReason: String?
) {
    val snapshotId: String = HashHelper.newSnapshotId()

    val reportedCount: Int get() = batches.sumOf { it.count }

    fun toReportParams(index: Int): Map<String, Any> = buildMap<String, Any> {
        put("booster_snapshot_id", snapshotId)
        // The index comes in 0-based and goes out 1-based, and the batch count never drops below
        // 1, so an empty batch list still reports batch 1 of 1.
        put("booster_batch_index", index + 1)
        put("booster_batch_count", batches.size.coerceAtLeast(1))
        put("booster_detail_total_count", total)
        put("booster_detail_reported_count", reportedCount)
        // For example, total 10 with batch counts 4 and 3 gives reported 7, omitted 3 and complete
        // 0.
        put("booster_detail_omitted_count", total - reportedCount)
        put("booster_details_complete", if (total == reportedCount) 1 else 0)
        omitReason?.let { put("booster_detail_omit_reason", it) }
    }

    override fun toString(): String =
        "Snapshot(batches=$batches, total=$total, omitReason=$omitReason)"
}
