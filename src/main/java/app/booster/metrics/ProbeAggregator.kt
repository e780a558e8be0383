/*
 * Folds probe observations into per-group statistics and per-series streak state, both keyed by
 * the values of KEY_FIELDS plus the endpoint flag. recordObservation finds or creates the
 * GroupStats (up to 256 groups) and clears the last RTT of sibling series. It then updates counts,
 * histograms, failure runs and jitter according to the result. Jitter is the absolute difference
 * between consecutive RTTs of one series, so anything that breaks the sequence nulls lastRtt: a
 * failure, a cancellation, a skip, a sibling sample or clearLastRtt.
 */
package app.booster.metrics

import java.util.LinkedHashMap

class ProbeAggregator {
    /**
     * Counts observations refused because 256 groups already exist; their series state is not
     * touched either.
     */
    var droppedCount = 0L
    val groups = linkedMapOf<List<Any?>, GroupStats>()
    val streaks = linkedMapOf<List<Any?>, Streak>()

    /**
     * Clears the last RTT of the endpoint series for this context, so the next
     * sample does not produce a jitter diff across the gap.
     */
    fun clearLastRtt(observationContext: LinkedHashMap<String, Any?>) {
        // Always targets the endpoint series (flag true), whatever series the caller belongs to.
        val streakKey = KEY_FIELDS.map { observationContext[it] } + listOf(true)
        streaks[streakKey]?.lastRtt = null
    }

    fun recordObservation(observation: Observation) {
        val now = observation.atMs
        var latency = observation.costMs
        // Missing context fields become null entries, so two contexts lacking the same fields
        // share a key.
        val groupKey = KEY_FIELDS.map { observation.context[it] } + listOf(observation.endpoint)
        val group = if (groupKey in groups) {
            groups.getValue(groupKey)
        } else if (groups.size >= 256) {
            droppedCount++
            return
        } else {
            // Copied so that later changes to the observation's map do not alter the stored
            // context.
            val context = LinkedHashMap(observation.context)
            GroupStats(context, observation.endpoint).also { groups[groupKey] = it }
        }

        // Other series with the same probe URL and the same trailing key fields
        // lose their last RTT, so their next jitter diff does not span this sample.
        for ((key, gap) in streaks) {
            // Keys have 16 entries. Index 0 is the probe URL, and indices 12 to 15 hold
            // booster_acc_entry_ip, booster_network_type, booster_primary_net and the endpoint
            // flag; all of these must match.
            if (key != groupKey && key[0] == groupKey[0] &&
                (key.size - GROUP_KEYS.size until key.size).all { key[it] == groupKey[it] }
            ) {
                gap.lastRtt = null
            }
        }

        // Created on first use for every result, including unrecognized ones, which count nothing.
        val streak = streaks.getOrPut(groupKey) { Streak() }
        when (observation.result) {
            "success" -> {
                group.success++
                streak.failures = 0
                // A null or negative latency still counts as a success but adds nothing to the
                // sum, the max or the histogram.
                if (latency != null && latency >= 0) {
                    group.sum += latency
                    group.max = maxOf(group.max ?: latency, latency)
                    group.successHist.record(latency)
                }
                // Only icmp, tcp_connect and http_get samples yield an RTT. Other methods leave
                // rtt null, which also ends the jitter chain at the assignment below.
                val rtt = if (latency != null && latency >= 0 &&
                    observation.context["booster_probe_method"] in PROBE_METHODS
                ) latency else null
                if (rtt != null) {
                    val last = streak.lastRtt
                    // A diff needs a gap of 0 to 600000 ms since the last RTT; for example, last
                    // 40 and rtt 55 arriving 3000 ms later add 15 to jitterSum.
                    if (last != null &&
                        (now - streak.lastAtMs).takeIf { it in 0..600_000L } != null
                    ) {
                        group.jitterSum += kotlin.math.abs(rtt - last)
                        group.jitterCount++
                    }
                    streak.lastAtMs = now
                }
                streak.lastRtt = rtt
            }
            "fail" -> {
                group.fail++
                streak.lastRtt = null
                // Skipped results leave this run intact, so fail, skip, fail counts a run of 2; a
                // cancelled result resets it.
                streak.failures++
                group.longestFailureStreak = maxOf(group.longestFailureStreak, streak.failures)
                if (latency != null && latency >= 0) group.failHist.record(latency)
            }
            "cancelled" -> {
                group.cancelled++
                streak.failures = 0
                streak.lastRtt = null
            }
            "skipped" -> {
                group.skipped++
                streak.lastRtt = null
            }
        }
    }

    companion object {
        val GROUP_KEYS = listOf(
            "booster_probe_url",
            "booster_probe_method",
            "booster_probe_scope",
            "booster_probe_route",
        )
        val PROBE_METHODS = setOf("icmp", "tcp_connect", "http_get")
        val KEY_FIELDS = GROUP_KEYS + listOf(
            "booster_app_session_id",
            "game_uid",
            "package_name",
            "node_id",
            "booster_app_version",
            "booster_sdk_version",
            "booster_setup_version",
            "booster_xray_version",
            "booster_acc_entry_ip",
            "booster_network_type",
            "booster_primary_net",
        )
    }
}
