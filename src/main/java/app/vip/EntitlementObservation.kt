/*
 * Gathers the outcome of one membership check for an order and hands it to a callback as a string
 * map. recordFailure may store failure details until the observation completes. complete runs at
 * most once, guarded by the atomic flag, and builds fields for the check result, elapsed time,
 * failure info and summary details. Errors while building the map or inside the callback are
 * logged, not thrown.
 */
package app.vip

import app.log.LogUtils
import com.google.android.gms.internal.measurement.e5_2
import java.util.concurrent.atomic.AtomicBoolean
import app.vip.MembershipResult.MembershipNone

class EntitlementObservation(
    val uid: Long,
    val orderId: String,
    val callback: (Map<String, String>) -> Unit,
) {
    /**
     * Elapsed time for cost_ms is measured from this monotonic start.
     */
    val startNanos = System.nanoTime()
    /**
     * The first complete call sets this flag. Later calls return at once, and recordFailure stops
     * storing once it is set.
     */
    val completed = AtomicBoolean(false)

    /**
     * Volatile, so a value written by recordFailure on another thread is seen by complete.
     */
    @Volatile
    var extraFields: Map<String, String>? = null

    /** The failure fields of the membership query (MemberApi.reportFailure), kept until the observation completes. */
    @Suppress("UNCHECKED_CAST")
    fun recordFailure(details: Any?) {
        // A null argument clears any details stored earlier.
        if (!completed.get()) extraFields = details as Map<String, String>?
    }

    fun complete(result: MembershipResult, dropReason: String?) {
        if (!completed.compareAndSet(false, true)) return

        try {
            val fields = buildMap<String, String> {
                put("uid", uid.toString())
                put("order_id", orderId)
                put("report_source", "VIPStateRepository.refreshForAccount")
                put(
                    "check_result",
                    when {
                        // A drop reason outranks the result, so a dropped active result still
                        // reports discarded.
                        dropReason != null -> "discarded"
                        result is ActiveResult -> "active"
                        result is InactiveResult -> "inactive"
                        else -> "unavailable"
                    },
                )
                // For example, 2,500,000 ns elapsed gives "2". A negative difference is clamped to
                // 0.
                put(
                    "cost_ms",
                    ((System.nanoTime() - startNanos) / 1_000_000L).coerceAtLeast(0L).toString(),
                )
                put("response_source", "unknown")
                if (dropReason != null) put("discard_reason", dropReason)
                // Failure fields are added for any drop, or when the result is MembershipNone or
                // Unavailable.
                if (dropReason != null || result == MembershipNone || result == MembershipResult.Unavailable) {
                    putAll(
                        e5_2.s(
                            dropReason ?: "entitlement_unavailable",
                            "VIPStateRepository.refreshForAccount",
                            dropReason?.let { "Entitlement observation discarded: $it" }
                                ?: "Entitlement query returned no confirmed result; inspect VIPMemberApi.fetch/parse logs",
                            null,
                        )
                    )
                    // Stored details are merged only when nothing was dropped. They come after the
                    // generic failure fields, so their keys override them.
                    if (dropReason == null) {
                        extraFields?.let { putAll(it) }
                    }
                }
                // A dropped observation reports no summary, even when the result carries one.
                val summary = when {
                    dropReason != null -> null
                    result is ActiveResult -> result.summary
                    result is InactiveResult -> result.summary
                    else -> null
                }
                summary?.let {
                    put("member_source", it.memberSource.toString())
                    // The expiry is reported in whole seconds, so 5,999 ms becomes 5.
                    it.expiresAtEpochMillis?.let { expiresAtMillis ->
                        put("expire_time", (expiresAtMillis / 1000L).toString())
                    }
                    it.remainingSeconds?.let { seconds ->
                        put("remain_seconds", seconds.toString())
                    }
                }
            }
            LogUtils.debug(
                "VIPPaymentEntitlementObservation",
                "entitlement observation completed orderId=$orderId discardReason=$dropReason fields=$fields",
            )
            callback(fields)
        } catch (e: Exception) {
            // The flag stays set after a failure, so this observation is never completed again.
            VipReportHelper.logError(e, "VIPPaymentEntitlementObservation.complete", "orderId=$orderId")
        }
    }
}
