package com.google.android.gms.internal.ads

import java.util.ArrayDeque

/**
 * Bounded queue of reports waiting to be sent (booster.request.ReportDispatcher, StatisticsManager,
 * app.booster.metrics.PipelineReporter/Scheduler). Entries older than [ttlMs] expire, one larger than
 * [maxEntryBytes] is refused, and past [maxCount] or [maxBytes] the oldest are dropped, high-frequency
 * ones first. Not thread-safe: callers hold their own lock.
 */
class p0<T> @JvmOverloads constructor(
    private val maxCount: Int = 500,
    private val maxBytes: Long = 1024L * 1024L,
    private val ttlMs: Long = 10 * 60_000L,
    private val maxEntryBytes: Long = 65536L,
) {
    class Entry<T>(val size: Long, val at: Long, val value: T, val highFrequency: Boolean)

    /** Estimated bytes queued. */
    @JvmField var d = 0L

    /** Entries dropped for any reason (capacity, [f] expired, [g] oversized). */
    @JvmField var e = 0L

    /** Entries dropped because they expired. */
    @JvmField var f = 0L

    /** Entries refused because they were too large. */
    @JvmField var g = 0L

    /** Queued entries, oldest first. */
    @JvmField val h = ArrayDeque<Entry<T>>()

    /** Drops the entries that expired by [now]. */
    fun a(now: Long) {
        while (h.isNotEmpty() && now - h.peekFirst()!!.at > ttlMs) {
            d -= h.pollFirst()!!.size
            e++
            f++
        }
    }

    /** Queues [value] of [size] bytes made at [at]; false when it was refused or dropped at once. */
    fun c(size: Long, at: Long, value: T, highFrequency: Boolean): Boolean {
        if (size > maxEntryBytes) {
            e++
            g++
            return false
        }
        val entry = Entry(size, at, value, highFrequency)
        h.addLast(entry)
        d += size
        while (h.size > maxCount || d > maxBytes) {
            val victim = h.firstOrNull { it.highFrequency } ?: h.first()
            h.remove(victim)
            d -= victim.size
            e++
        }
        return h.contains(entry)
    }

    /** Age of the oldest entry at [now], null when empty. */
    fun d(now: Long): Long? = h.peekFirst()?.let { now - it.at }

    /** Takes up to [count] unexpired entries, oldest first, within [bytes] (the first one always). */
    fun g(count: Int, now: Long, bytes: Long): ArrayList<T> {
        a(now)
        val batch = ArrayList<T>()
        var taken = 0L
        while (h.isNotEmpty() && batch.size < count) {
            val next = h.peekFirst()!!
            if (batch.isNotEmpty() && taken + next.size > bytes) break
            h.pollFirst()
            d -= next.size
            taken += next.size
            batch.add(next.value)
        }
        return batch
    }

    companion object {
        /** Takes every unexpired entry of [queue]. */
        @JvmStatic
        fun <T> h(queue: p0<T>, now: Long): ArrayList<T> = queue.g(Int.MAX_VALUE, now, Long.MAX_VALUE)
    }
}
