/*
 * Serialized report JSON paired with the number of records.
 */
package app.booster.metrics

data class ReportBatch(
    val json: String,
    val count: Int,
) {
    override fun toString(): String = "Batch(json=$json, count=$count)"
}
