package com.bumptech.glide

import app.booster.metrics.ReportValidator
import app.booster3.GameUserIdDecision
import app.parcel.HashHelper
import app.report.ObsaTorReporter
import com.applovin.mediation.MaxAd
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.runBlocking
import alsara.AlsaraManager

/**
 * Shared helpers the program calls (ids, report sizes, MAX ad fields, ...). The grab-bag's other
 * members (http fields, event log, text scanning, holders, and the abstract atomic helper that
 * nothing extends) are set aside unchanged in eRoles.
 */
public abstract class e {
    public companion object {
        public fun c(): String {
            // Any exception from AlsaraManager, or a null id, yields an empty string. The result is
            // never null and is trimmed.
            val id = runCatching { AlsaraManager.getInstance().getAlsara36Cache() }.getOrNull()
            return (id ?: "").trim()
        }

        /**
         * Picks the game user id: the first non-blank of [provided] (the account's id), [restored]
         * (the id stored before) and [androidId]; with none, a new random id. Only a provided id is
         * final (cached for the process); every id that is not the restored one is to be stored.
         */
        public fun d(provided: String?, restored: String?, androidId: String?): GameUserIdDecision {
            if (provided != null && !provided.isBlank()) {
                return GameUserIdDecision(userId = provided, isFinal = true, shouldPersist = true)
            }
            if (restored != null && !restored.isBlank()) {
                return GameUserIdDecision(userId = restored, isFinal = false, shouldPersist = false)
            }
            if (androidId != null && !androidId.isBlank()) {
                return GameUserIdDecision(userId = androidId, isFinal = false, shouldPersist = true)
            }
            return GameUserIdDecision(userId = HashHelper.newSnapshotId(), isFinal = false, shouldPersist = true)
        }

        // Rough byte estimate: about 3 bytes per character plus a fixed overhead per event and per field
        public fun e(event: String, params: Map<String, Any>): Long {
            // Starts with 3 per event-name char plus 4096.
            var size: Long = event.length * 3L + 4096L
            for (entry in params.entries) {
                val key: String = entry.key
                val value: Any = entry.value
                // fieldLen already includes the running total, so the assignment below adds key
                // length * 3 + 96 + the value estimate.
                val fieldLen: Long = key.length * 3L + 96 + size
                val utf8Len: Long
                if (value is CharSequence) {
                    // booster_msg is measured HTML-escaped, as BoosterReporter sends it, not as
                    // given.
                    if (key == "booster_msg") {
                        utf8Len = with(ReportValidator) { ReportValidator.escapeHtml(value.toString()).utf8Length() }
                    } else {
                        utf8Len = with(ReportValidator) { value.utf8Length() }
                    }
                } else {
                    // Numbers and booleans count a flat 16. Other objects count 3 per toString
                    // char.
                    if ((value !is Number && value !is Boolean)) {
                        utf8Len = value.toString().length * 3L
                    } else {
                        utf8Len = 16L
                    }
                }
                // For example, event "ab" gives 4102. Adding "n" to 5 gives 4102 + 3 + 96 + 16 =
                // 4217.
                size = utf8Len + fieldLen
            }
            return size
        }

        public fun g(id: String, name: String, url: String?, type: String) {
            val fromMap = mapOf(
                "curpage" to "mini_game_launch",
                "curlocation" to "scene",
                "pg_id" to "mini_game_launch",
                "scene" to 9020.toString(),
                "report_element" to "scene",
                "event_code" to "dt_imp"
            )
            val toMap = buildMap<String, String> {
                put("game_id", id)
                put("game_name", name)
                put("game_source", url ?: "")
                put("game_type", type)
            }
            // On duplicate keys the right-hand map wins, and module_name is added last. A null url
            // is sent as an empty value.
            val reportData = fromMap + toMap
            val map = reportData + ("module_name" to "banner")
            ObsaTorReporter.reportEvent(
                "dt_imp/mini_game_launch/scene",
                emptyMap(),
                map
            )
        }

        public fun k(ad: MaxAd?): Map<String, String> {
            // A null ad gives an empty map, and null fields become empty strings. adUnitId is
            // reported under both adUnitId and placementId.
            if (ad == null) return emptyMap()
            val placementId = ad.adUnitId ?: ""
            return mapOf(
                "mediation" to "max",
                "networkName" to (ad.networkName ?: ""),
                "adUnitId" to placementId,
                "placementId" to placementId,
                "networkPlacement" to (ad.networkPlacement ?: ""),
                "placement" to (ad.placement ?: ""),
                "dspName" to (ad.dspName ?: ""),
                "format" to (ad.format?.label ?: ""),
                "revenue" to ad.revenue.toString(),
                "revenuePrecision" to (ad.revenuePrecision ?: ""),
                "creativeId" to (ad.creativeId ?: ""),
                "requestLatencyMillis" to ad.requestLatencyMillis.toString()
            )
        }

        // Sends without blocking when the channel accepts the element at once, otherwise blocks until it is sent
        public fun <E> l(channel: SendChannel<E>, element: E) {
            channel.trySend(element).onSuccess { return }
            // runBlocking blocks the calling thread while send suspends for capacity. On a closed
            // channel trySend fails and send throws.
            runBlocking {
                channel.send(element)
            }
        }

        /**
         * The line (row when vertical, column otherwise) of the visible grid item at [index]: both are
         * the item's main-axis index.
         */
        @JvmStatic
        public fun m(isVertical: Boolean, result: lazygrid.LazyGridMeasureResult, index: Int): Int {
            val item = (result.items as List<*>)[index] as lazygrid.LazyGridMeasuredItem
            return item.mainAxisIndex
        }
    }
}
