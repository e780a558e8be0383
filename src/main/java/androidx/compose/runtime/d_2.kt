/*
 * Bundles several one-argument callbacks in one class: b picks the body that invoke runs, and c is
 * the Long each body uses. That Long is the value given to a frame callback, a stored counter, an
 * argument to v3.o, an id, or a user id. Each body casts p1 to the type it needs, so a wrong
 * argument throws ClassCastException.
 */
package androidx.compose.runtime

import app.account.SessionHolder
import bridge.CounterStore
import app.vip.PendingOrder
import app.vip.PendingPaymentTracker

// b selects which function body runs; c is the captured value.
class d_2(
    val c: Long,
    val b: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> {
                val me = c
                // Case 0 calls the awaiter's callback with c and resumes its continuation with the
                // outcome. A thrown error reaches the continuation as a failure rather than
                // escaping invoke. Nothing happens when the callback or the continuation is null.
                val awaiter = p1 as e
                val onFrame = awaiter.b
                if (onFrame != null) {
                    val a = awaiter.a
                    a?.also { continuation ->
                        val result = try {
                            Result.success(onFrame.invoke(me))
                        } catch (error: Throwable) {
                            Result.failure(error)
                        }
                        continuation.resumeWith(result)
                    }
                }
                Unit
            }
            1 -> {
                (p1 as k7.b_2)
                    .e(CounterStore.counterKey, c)
                null
            }
            2 -> {
                val ms = c

                val cdrawSc = p1 as s3.d_2
                // The upper 32 bits of the packed size hold the width.
                val width = cdrawSc.b.b() shr 32
                // Half the width, read back from its float bits; for example, a width of 100f
                // gives 50f.
                val go = Float.fromBits(width.toInt()) / 2.0f
                val path = com.bumptech.glide.d_2.k(cdrawSc, go)
                val ch = v3.o(ms, 5)

                // Passes the half width, the path and the v3.o result to a1, and returns whatever
                // cdrawSc.a returns.
                cdrawSc.a(
                    androidx.compose.foundation.lazy.layout.a1(
                        go, path, ch,
                        1
                    )
                )
            }
            3 -> {
                val aa = p1 as v4.a0
                val key = v2.g0.c
                val handle = k2.b0.Cursor
                val anchor = v2.e0.Middle
                val uid = c
                // Sets the entry under v2.g0.c to a v2.f0 built from the cursor handle, id c and
                // the middle anchor.
                aa.b(key, v2.f0(handle, uid, anchor, true))
                Unit
            }
            else -> {
                val slot = p1 as PendingPaymentTracker
                val sesTracker = SessionHolder.process
                // Goes on only when a session exists, its state is set and its user id equals c.
                // Ids whose text is blank or "0" are skipped.
                if (sesTracker != null) {
                    val sesState = sesTracker.sessionState
                    if (sesState != null) {
                        if (sesState.userId == c) {
                            val u = c.toString()
                            if (!u.isBlank() && u != "0") {
                                val allPenders = slot.pendingRecords as Iterable<*>
                                val qualifiedOrders = ArrayList<PendingOrder>()
                                // Orders of the same user left behind by other processes.
                                for (penderItem in allPenders) {
                                    val pdOrd = penderItem as PendingOrder
                                    // Records from this same process are passed over, so only
                                    // orders left by other processes are considered.
                                    if (pdOrd.processId == slot.processId) continue
                                    val orderUid = pdOrd.fields["uid"]
                                    // Compares the order's uid field with c as text, so a uid
                                    // stored as "42" matches only when c is 42.
                                    if (orderUid == u) { qualifiedOrders.add(pdOrd) }
                                }
                                // Cancels each matching order with reason abnormal_exit. The map
                                // is used only for this side effect.
                                qualifiedOrders.map { pending ->
                                    val ordId = pending.orderId
                                    slot.cancel(ordId, "abnormal_exit")
                                }
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
