/*
 * Pure helpers for probe data: a session-match test and an RTT metrics builder.
 */
package app.booster.metrics

import kotlin.math.abs

object ProbeMetrics {
    private val SESSION_KEYS = listOf("booster_app_session_id", "booster_acc_entry_ip", "booster_network_type",
        "booster_primary_net", "booster_sdk_version", "booster_setup_version", "booster_xray_version", "node_id")

    /**
     * True only when link has a non-blank session id and all eight session keys are equal in both
     * maps; a key absent from both counts as equal.
     */
    fun sameSession(link: Map<String, Any?>, ping: Map<String, Any?>): Boolean =
        !(link["booster_app_session_id"] as? String).isNullOrBlank() && SESSION_KEYS.all { link[it] == ping[it] }

    fun buildRttMetrics(rawRtt: Double, lossRate: Double, obsDelay: Int, pingSampleMs: Long, linkSampleMs: Long): Map<String, Any> {
        // Any out-of-range input yields an empty map rather than partial metrics.
        if (!rawRtt.isFinite() || rawRtt <= 0.0 || !lossRate.isFinite() || lossRate < 0.0 || lossRate >= 100.0 || obsDelay < 0 || pingSampleMs !in 0..5000 || linkSampleMs !in 0..5000) return emptyMap()
        // e.g. rawRtt 40.0 and obsDelay 15 give 55.0; ping age 1200 and link age 900 give a pair
        // delta of 300.
        val estimatedTotalRtt = rawRtt + obsDelay
        return mapOf(
            "booster_estimated_total_rtt_ms" to estimatedTotalRtt,
            "booster_ping_probe_avg_rtt" to rawRtt,
            "booster_obs_delay" to obsDelay,
            "booster_probe_data_age_ms" to pingSampleMs,
            "booster_pair_time_delta_ms" to abs(pingSampleMs - linkSampleMs),
        )
    }
}
