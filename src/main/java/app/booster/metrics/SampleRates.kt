/*
 * Decides whether an event is reported, using a per-event count limit (keep one in every N) or,
 * when none is set, a random fractional rate. Limits and counters live in process-wide concurrent
 * maps. init loads the defaults, which displace any rate set for the same event.
 */
package app.booster.metrics

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

object SampleRates {
    private val SAMPLE_LIMITS = ConcurrentHashMap<String, Int>()
    private val COUNTERS = ConcurrentHashMap<String, AtomicLong>()

    // Fractional rates; only used when no count limit is configured.
    private val RATES = ConcurrentHashMap<String, Float>()

    /** Startup: the default per-event limits (HuHuSolteZo.initReportSampler). */
    fun init() = applyDefaultLimits()

    fun applyDefaultLimits() {
        val defaults = mapOf(
            "probe_round:icmp" to 100,
            "probe_round:tcp_connect" to 6,
            "probe_round:http_get" to 6,
            "network_request:GetGameRegion" to 20,
            "huhubooster.ping_probe_success" to 100,
            "huhubooster.ping_probe_fail" to 100,
            "huhubooster.network_probe_rtt_start" to 6,
            "huhubooster.network_probe_rtt_success" to 6,
            "huhubooster.network_probe_rtt_fail" to 6,
            "huhubooster.network_probe_bw_start" to 6,
            "huhubooster.network_probe_bw_success" to 6,
            "huhubooster.network_probe_bw_fail" to 6,
            "huhubooster.network_quality" to 6,
        )
        for ((key, value) in defaults) {
            RATES.remove(key)
            // Limits below 1 are raised to 1, which means every event is kept.
            SAMPLE_LIMITS[key] = value.coerceAtLeast(1)
            // An existing counter keeps its position when the defaults are applied again.
            COUNTERS.putIfAbsent(key, AtomicLong(0))
        }
    }

    fun getSampleRate(event: String): Double {
        val limit = SAMPLE_LIMITS[event]
        // Reports the limit as a fraction; for example, a limit of 6 gives about 0.167.
        if (limit != null) return 1.0 / limit.coerceAtLeast(1)
        return RATES[event]?.toDouble() ?: 1.0
    }

    fun shouldSample(event: String): Boolean {
        val limit = SAMPLE_LIMITS[event]
        if (limit != null) {
            if (limit <= 1) return true
            val counter = COUNTERS.computeIfAbsent(event) { AtomicLong(0) }
            // With limit 6, calls 1, 7, 13 and so on are sampled, so the first event always
            // passes.
            return counter.incrementAndGet() % limit == 1L
        }

        // Events with neither a limit nor a rate are always sampled.
        val rate = RATES[event] ?: return true
        val roll = Random.nextFloat()
        if (roll < rate) {
            return true
        }
        return false
    }
}
