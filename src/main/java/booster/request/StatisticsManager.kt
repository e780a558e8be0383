/*
 * Gates event submission on a one-time sampling decision held in statsSampler. recordEvent and
 * applySamplingRate both lock statsSampler. An event is therefore either queued before the
 * decision or handled according to its outcome; it is never queued after the queue has been
 * drained. Only the first applySamplingRate call decides, initializes when selected, drains the
 * queue and logs. Later calls change nothing. provider is only an alias for statsPipelineState.
 */
package booster.request

import android.util.Log
import app.carrier.CarrierTabMediator
import com.google.android.gms.internal.ads.p0
import com.seldenia.booster.utils.BoosterGlobals.logCallback
import com.seldenia.booster.utils.BoosterGlobals.logger
import java.util.ArrayDeque

/**
 * Sampled statistics submission: the sampling decision is made once at startup;
 * events recorded before that decision are queued and flushed (or dropped) afterwards.
 */
object StatisticsManager {
    val statsSampler = CarrierTabMediator(
        { },
        { _, _ -> },
        { System.currentTimeMillis() },
        { },
    )
    /**
     * Volatile, so a value written on one thread through provider is visible to readers on other
     * threads.
     */
    @Volatile var statsPipelineState: androidx.compose.runtime.p? = null

    /** The name HuHuSolteZo.setup sets the stats pipeline by. */
    var provider: androidx.compose.runtime.p?
        get() = statsPipelineState
        set(value) {
            statsPipelineState = value
        }
    fun applySamplingRate(configured: Double?) {
        val selected: Boolean? =
            synchronized(statsSampler) {
                if (statsSampler.sampled == null) {
                    // Null, NaN, infinite or out-of-range rates fall back to 0.0, which selects
                    // nothing. For example, a configured 1.5 gives rate 0.0 and chosen false.
                    val rate = configured?.takeIf {
                        !it.isInfinite() && !it.isNaN() && 0.0 <= it && it <= 1.0
                    } ?: 0.0
                    // A rate of 1.0 selects without drawing. Otherwise the run is selected when
                    // the random draw is below the rate: 0.25 with a draw of 0.1 gives true.
                    val chosen = rate != 0.0 && (rate == 1.0 || statsSampler.random() < rate)
                    statsSampler.sampled = chosen
                    if (chosen) {
                        try {
                            statsSampler.initializer()
                            statsSampler.initialized = true
                        } catch (e: Exception) {
                            // If the initializer throws, initialized stays false. A selected run
                            // then sends nothing, either from the queue or later in recordEvent.
                            statsSampler.onError(e)
                        }
                    }
                    // Drain events queued before the sampling decision; they are sent only when initialized
                    while ((statsSampler.pendingQueue.h as ArrayDeque<*>).size > 0) {
                        // The loop repeats until the pending queue's size is zero. Batches are
                        // sent only when initialized and are otherwise discarded, so an unselected
                        // decision drops every queued event.
                        val batch = p0.h(statsSampler.pendingQueue, statsSampler.clock())
                        if (statsSampler.initialized) {
                            for ((eventName, tags) in batch) {
                                try {
                                    statsSampler.sender(eventName, tags)
                                } catch (e: Exception) {
                                    statsSampler.onError(e)
                                }
                            }
                        }
                    }
                    chosen
                } else {
                    // A decision already exists, and returning null skips the log below.
                    null
                }
            }
        selected?.let { chosen ->
            val message = "Startup sampling: configuredRate=$configured selected=$chosen"
            logCallback?.invoke(Log.INFO, "StatisticsManager", message)
            logger?.i("StatisticsManager", message) ?: Log.i("StatisticsManager", message)
        }
    }
    /** Sends the event if sampled in, or queues it while the sampling decision is pending. */
    internal fun recordEvent(
        eventName: String,
        tags: Map<String, Any?>?,
    ) {
        // Because sends happen inside this lock, sender calls are serialised with each other and
        // with the drain in applySamplingRate.
        synchronized(statsSampler) {
            when (statsSampler.sampled) {
                null -> {
                    val queue = statsSampler.pendingQueue
                    // toMap copies the tags, so later changes by the caller do not alter the
                    // queued entry. A null tags map stays null here, while the second map built
                    // below drops null values.
                    val entry = Pair(eventName, tags?.toMap())
                    @Suppress("UNCHECKED_CAST")
                    val sized = tags.orEmpty().filterValues { it != null } as Map<String, Any>
                    queue.c(com.bumptech.glide.e.e(eventName, sized), statsSampler.clock(), entry, false)
                }
                // Selected but not initialized: the event is dropped without an error.
                true -> if (statsSampler.initialized) {
                    try {
                        statsSampler.sender(eventName, tags)
                    } catch (e: Exception) {
                        statsSampler.onError(e)
                    }
                }
                // Not selected: every event is dropped.
                false -> Unit
            }
        }
    }
}
