/*
 * Converts report payloads into Gson JSON with size limits. deepPublicJson turns maps, lists and
 * scalars into JSON trees and reshapes known entry-list fields into positional rows via
 * transposeColumns. chunkPayloads serializes each entry and packs the results into bracketed array
 * batches under a per-batch and an overall cap, and records why any entries were left out.
 * toJsonString and limitPayload hold single elements to a 16384 budget. validateCounts checks a
 * versioned histogram object against LatencyHistogram.BOUNDS.
 */
package app.booster.metrics

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonParser
import app.booster.metrics.ReportValidator.utf8Length

object BoosterJsonUtils {
    private val gson = Gson()
    /**
     * Map keys whose list values deepPublicJson rewrites as rows of stage, reason and count
     * arrays.
     */
    private val BOOSTER_LIST_KEYS = setOf(
        "booster_connection_entries",
        "booster_dns_entries",
        "booster_udp_entries",
    )
    private val COLUMN_NAMES = listOf("stage","reason","count")
    val BOOSTER_HISTOGRAM_KEYS = setOf(
        "booster_connect_success_cost_hist",
        "booster_connect_fail_cost_hist",
        "booster_dns_success_cost_hist",
        "booster_dns_fail_cost_hist",
        "booster_probe_delay_hist",
        "booster_probe_fail_cost_hist",
        "booster_report_dispatch_delay_hist",
    )
    val HISTOGRAM_KEYS = setOf(
        "connect_success_cost_hist",
        "connect_fail_cost_hist",
        "dns_success_cost_hist",
        "dns_fail_cost_hist",
    )

    /**
     * Serializes through a writer built with a 16384 limit; a SchedulerException raised while
     * writing becomes an IllegalArgumentException, so callers see one failure type for oversized
     * details.
     */
    fun toJsonString(element: JsonElement): String = LimitedWriter(16384).let { writer ->
        try {
            gson.toJson(element, writer)
        } catch (e: SchedulerException) {
            throw IllegalArgumentException("Structured details exceed JSON byte budget")
        }
        writer.toString()
    }
    /**
     * Returns the counts array only when the object has exactly the keys v, upper_ms and counts, v
     * is 1, upper_ms equals LatencyHistogram.BOUNDS element by element, and all ten counts are
     * non-negative; any mismatch fails a require.
     */
    fun JsonElement.validateCounts(): JsonArray {
        require(this is JsonObject)
        require(keySet() == setOf("v", "upper_ms", "counts") && get("v").asInt == 1)
        require(getAsJsonArray("upper_ms").map { it.asLong } == LatencyHistogram.BOUNDS.toList())
        return getAsJsonArray("counts").also { counts -> require(counts.size() == 10 && counts.all { it.asLong >= 0L }) }
    }
    /**
     * Each row object becomes an array in columns order, e.g. {count:3, stage:"dns", reason:"x"}
     * with columns stage, reason, count gives ["dns","x",3]; a row with a missing or extra key
     * fails, and an empty input gives an empty array.
     */
    fun transposeColumns(rows: JsonElement, columns: List<String>): JsonArray {
        require(rows is JsonArray)
        val allowedColumns = columns.toSet()
        val transposed = JsonArray()
        rows.forEach { row ->
            require(row is JsonObject && row.keySet() == allowedColumns)
            transposed.add(JsonArray().also { out -> columns.forEach { out.add(row[it]) } })
        }
        return transposed
    }
    // Packs entries into JSON array batches of at most 16384 bytes, stopping after 256 entries or 65536 bytes overall.
    fun chunkPayloads(entries: ArrayList<Any?>, gson: Gson): BatchedSnapshot {
        var reason: String? = null
        var pendingReason: String? = null
        var currentItems = ArrayList<String>()
        val batches = ArrayList<ReportBatch>()
        // Two characters for the brackets of the batch being built.
        var currentBytes = 2
        var totalBytes = 0
        var currentEntries = 0
        fun flush() {
            if (currentItems.isEmpty()) return
            batches.add(ReportBatch(currentItems.joinToString(",", "[", "]"), currentItems.size))
            totalBytes += currentBytes
            currentItems = ArrayList()
            currentBytes = 2
        }
        for (entry in entries) {
            // The check runs before the next entry is serialized, so exactly 256 entries finish
            // with no reason; only a 257th sets entry_limit, unless an oversize skip is already
            // pending.
            if (currentEntries == 256) {
                reason = pendingReason ?: "entry_limit"
                break
            }
            // 16382 leaves room for the two brackets, so any entry that serializes fits in a batch
            // on its own.
            val writer = LimitedWriter(16382)
            try {
                gson.toJson(entry.publicEntryJson(), writer)
            } catch (e: SchedulerException) {
                // An entry too large by itself is skipped and the loop goes on; byte_limit is
                // reported only if nothing else ends the loop.
                pendingReason = "byte_limit"
                continue
            }
            val entryJson = writer.toString()
            val entryBytes = writer.charsWritten
            // A comma is needed only after the first item; if the entry would push the batch past
            // 16384, the open batch is closed first.
            if (currentBytes + entryBytes + (if (currentItems.isEmpty()) 0 else 1) > 16384) flush()
            // Computed after the possible flush, so an entry that starts a new batch pays no
            // comma: a 100-char entry into an empty batch makes currentBytes 102, and a second one
            // makes it 203.
            val additionalBytes = entryBytes + (if (currentItems.isEmpty()) 0 else 1)
            // totalBytes counts only flushed batches, so the open batch is added in to check the
            // 65536 overall cap.
            if (totalBytes + currentBytes + additionalBytes > 65536) {
                reason = "byte_limit"
                break
            }
            currentItems.add(entryJson)
            currentBytes += additionalBytes
            currentEntries++
        }
        if (reason == null) reason = pendingReason
        flush()
        // total counts every input entry, including skipped and unreached ones.
        return BatchedSnapshot(batches = batches, total = entries.size, omitReason = reason)
    }
    /**
     * A map whose columns and rows are both lists becomes {cols, rows}, with each column name
     * turned into text by toString.
     */
    private fun Any?.publicEntryJson(): JsonElement =
        if (this is Map<*, *> && get("columns") is List<*> && get("rows") is List<*>) {
            JsonObject().also { table ->
                table.add("cols", JsonArray().also { cols -> (get("columns") as List<*>).forEach { cols.add(it.toString()) } })
                table.add("rows", (get("rows") as List<*>).deepPublicJson())
            }
        } else {
            deepPublicJson()
        }
    /**
     * Map keys must be Strings or the cast throws; Int, Long, Boolean and Double stay typed, and
     * every other value becomes its toString text.
     */
    private fun Any?.deepPublicJson(): JsonElement = when (this) {
        is Map<*, *> -> JsonObject().also { output ->
            forEach { (key, value) ->
                val name = key as String
                output.add(name, if (name in BOOSTER_LIST_KEYS) transposeColumns(value.deepPublicJson(), COLUMN_NAMES) else value.deepPublicJson())
            }
        }

        is List<*> -> JsonArray().also { output -> forEach { output.add(it.deepPublicJson()) } }
        null -> JsonNull.INSTANCE
        is Int -> JsonPrimitive(this)
        is Long -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is Double -> JsonPrimitive(this)
        else -> JsonPrimitive(toString())
    }
    /**
     * Strings are measured by content, other elements by serialized JSON; both the char count and
     * utf8Length must be at most 16384. Only primitives are parsed again.
     */
    fun limitPayload(element: JsonElement): JsonElement =
        (if (element.isJsonPrimitive && element.asJsonPrimitive.isString) element.asString else element.toString()).let { text ->
            require(text.length <= 16384 && text.utf8Length() <= 16384)
            // Primitives are rebuilt by parsing the measured text; objects, arrays and JSON null
            // come back as the same instance.
            if (element.isJsonPrimitive) JsonParser.parseString(text) else element
        }
}
