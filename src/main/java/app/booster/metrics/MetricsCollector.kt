/*
 * Collects the SDK's self-monitoring counters, capped error tallies and a dispatch delay
 * histogram, then returns them and resets them in a single drain call. Counting and draining
 * synchronize on the collector, so counting threads and the draining thread share one consistent
 * state. incrementError re-enters the same monitor through incrementCounter. The companion
 * functions and the delta-first methods only forward to the instance methods.
 */
package app.booster.metrics

import com.google.gson.Gson

class MetricsCollector {
    private val counters = linkedMapOf<String, Long>()
    private val errors = linkedMapOf<Pair<String, String>, Long>()

    /** Dispatch delay histogram; reported and reset by [drain]. */
    var dispatchDelayHist = LatencyHistogram()
        private set

    /**
     * Synchronized, since counting and drain() may run on different threads.
     */
    @Synchronized
    fun incrementCounter(name: String, delta: Long = 1L) {
        // A missing name starts at delta, so a first call with delta 3 stores 3.
        counters[name] = counters[name]?.plus(delta) ?: delta
    }

    @Synchronized
    fun incrementError(name: String, message: String, delta: Long = 1L) {
        incrementCounter("booster_collection_error_count", delta)
        val key = name to message
        // Keeps at most 32 distinct (name, message) pairs: known pairs keep counting and new pairs
        // beyond the cap are dropped, while booster_collection_error_count above still counts
        // them.
        if (key in errors || errors.size < 32) {
            errors[key] = (errors[key] ?: 0L) + delta
        }
    }

    /** incrementCounter with the delta first, as the report pipeline calls it. */
    fun addCounter(delta: Long, name: String) = incrementCounter(name, delta)

    /** incrementError with the delta first, as the report pipeline calls it. */
    fun addCollectionError(delta: Long, name: String, message: String) = incrementError(name, message, delta)

    @Synchronized
    fun drain(): LinkedHashMap<String, Any?> {
        val out = linkedMapOf<String, Any?>()
        // Only the fixed COUNTER_KEYS are emitted, each defaulting to 0; counters under other
        // names are discarded by the clear below.
        COUNTER_KEYS.forEach { out[it] = counters[it] ?: 0L }
        // The histogram is emitted as a JSON array of its bucket counts, and only when it has
        // recorded something.
        if (dispatchDelayHist.total() > 0) {
            out["booster_report_dispatch_delay_hist"] = Gson().toJson(dispatchDelayHist.counts)
        }
        if (errors.isNotEmpty()) {
            // Serialized as a JSON array of [name, message, count] triples in insertion order.
            out["booster_collection_errors"] = Gson().toJson(
                errors.map { (key, count) -> listOf(key.first, key.second, count) },
            )
        }
        counters.clear()
        errors.clear()
        // A fresh histogram replaces the old one, so anyone holding the previous instance no
        // longer feeds this collector.
        dispatchDelayHist = LatencyHistogram()
        return out
    }

    companion object {
        /** Counts on collector (the static form the SDK's callers use). */
        @JvmStatic
        fun incrementCounter(collector: MetricsCollector, name: String, delta: Long = 1L) =
            collector.incrementCounter(name, delta)

        @JvmStatic
        fun incrementError(collector: MetricsCollector, name: String, message: String, delta: Long = 1L) =
            collector.incrementError(name, message, delta)

        /**
         * Fixed set and order of the counter keys in every drained map.
         */
        private val COUNTER_KEYS = listOf(
            "booster_report_created_count",
            "booster_report_sampled_out_count",
            "booster_report_dispatched_count",
            "booster_report_dispatch_error_count",
            "booster_delegate_error_count",
            "booster_text_truncated_count",
            "booster_detail_omitted_count",
            "booster_collection_error_count",
            "booster_report_oversized_count",
        )
    }
}
