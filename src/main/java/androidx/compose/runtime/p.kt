// Roles of p that nothing builds or calls, set aside unchanged (out of the build).
package androidx.compose.runtime

import android.app.Activity
import android.content.Context
import android.net.VpnService
import android.os.SystemClock

import androidx.compose.foundation.lazy.LazyListScope
import androidx.work.impl.WorkDatabase_Impl

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.obsator.booster.ConnectCloseReason
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.StartSolteZoSource
import com.obsator.dialog.SelectNodeBottomDialog
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult
import com.yandex.varioqub.config.Varioqub

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

import app.monitor5.b4_2
import kotlinx.coroutines.launch

import yads.g81
import yads.lj2
import yads.m54
import yads.ny1
import yads.sl3
import yads.ty1
import yads.xx3

/**
 * The kinds of p that nothing builds (0-2, 4-8, 11, 12, 15-18, 25 and the default branch; 20 and 24 are built by
 * OpenGameAction and SelectNodeCallback, which nothing builds), with the constructor of kind 0; the built kinds stay in p.
 */
class pRoles {
    /**
     * Builds kind 0, storing composition, state and value as the three untyped arguments; marker
     * is not stored.
     */
    constructor(composition: u, state: b3.a_2, value: i2_2, marker: a1) {
        id = 0
        arg0 = composition
        arg1 = state
        arg2 = value
    }

    /**
     * Selects the branch of invoke; each branch casts arg0 to arg2 back to the types its kind was
     * built with, so an id paired with other arguments fails there with a ClassCastException.
     */
    @JvmField val id: Int
    @JvmField val arg0: Any?
    @JvmField val arg1: Any?
    @JvmField val arg2: Any?

    // branches of the kind switch
    fun invoke(): Any? = when (id) {
        0 -> {
            val composition = arg0 as u
            val state = arg1 as b3.a_2
            val value = arg2 as i2_2
            // holder.b is replaced by state for the whole call, and the outermost finally puts the
            // previous value back even when an inner step throws.
            val holder = composition.M
            val previousState = holder.b
            holder.b = state
            try {
                // G, o_2 and v are saved before o_2 and v are cleared, so the finally below
                // restores all three in every case.
                val savedG = composition.G
                val savedO = composition.o_2
                val savedV = composition.v
                composition.o_2 = null
                composition.v = null
                try {
                    composition.G = value
                    val savedE = holder.e
                    try {
                        holder.e = false
                        // the wrapped call never completes normally; the saved state is restored on the way out
                        throw NullPointerException()
                    } finally {
                        holder.e = savedE
                    }
                } finally {
                    composition.G = savedG
                    composition.o_2 = savedO
                    composition.v = savedV
                }
            } finally {
                holder.b = previousState
            }
        }
        1 -> {
            // anchor may be null, in which case slots are read from their current position without
            // the adjustment below.
            val anchor = arg0 as a_2?
            val slots = arg1 as m2_2
            val provider = arg2 as b3.k0
            if (anchor != null) {
                // Passes the anchor's index from slots.c, minus slots.t, to slots.a before the
                // following entries are collected.
                slots.a(slots.c(anchor) - slots.t)
            }

            val following = x00.h.f(slots, null, slots.t, null)
            // key is the b of the n3.b_2 that j0 picks from following, or null when j0 yields
            // nothing.
            val key = (xb0.p.j0(following) as n3.b_2?)?.b
            var preceding: List<*> = provider.a(key)
            // With a key and a non-empty preceding list, the element Z picks is rebuilt with key
            // as its third argument and appended after the rest U leaves.
            if (key != null && !preceding.isEmpty()) {
                val edge = xb0.p.Z(preceding) as n3.b_2
                val rest = xb0.p.U(preceding as Iterable<*>, 1)
                preceding = (rest as Iterable<*>).plus(listOf(n3.b_2(edge.a, null, key)) as Collection<*>)
            }
            // The result lists preceding first and following after it.
            n3.a_2((preceding as Iterable<*>).plus(following as Collection<*>))
        }
        2 -> {
            val updater = arg0 as cc.s
            val workId = arg1 as UUID
            val data = arg2 as sb.i
            val workSpecId = workId.toString()
            val tag = cc.s.c
            val database = updater.a

            // The outer transaction covers both the lookup and the progress write, so it commits
            // only when neither throws.
            database.beginTransaction()
            try {
                // A missing work spec throws, which the catch below logs before rethrowing.
                val workSpec = (database.workSpecDao() as bc.t).m(workSpecId)
                    ?: throw IllegalStateException(
                        "Calls to setProgressAsync() must complete before a " + "ListenableWorker signals completion of work by returning an " + "instance of Result."
                    )
                // Progress is stored only when the spec's state code is 2; any other state only
                // logs a message and still commits the empty transaction.
                if (workSpec.b == 2) {
                    val progress = bc.m(workSpecId, data)
                    val progressDao = database.workProgressDao() as pm.k
                    val progressDatabase = progressDao.c as WorkDatabase_Impl
                    // The progress write runs in its own transaction on the progress DAO's
                    // database, committed before the outer one.
                    progressDatabase.assertNotSuspendingTransaction()
                    progressDatabase.beginTransaction()
                    try {
                        (progressDao.d as bc.c_2).insert(progress)
                        progressDatabase.setTransactionSuccessful()
                    } finally {
                        progressDatabase.endTransaction()
                    }
                } else {
                    sb.v.c().f(
                        tag,
                        "Ignoring setProgressAsync(...). WorkSpec ($workSpecId)" + " is not in a RUNNING state."
                    )
                }
                database.setTransactionSuccessful()
            } catch (throwable: Throwable) {
                sb.v.c().b(tag, "Error updating Worker progress", throwable)
                // Rethrowing means setTransactionSuccessful was skipped, so the endTransaction in
                // finally ends the outer transaction without committing it.
                throw throwable
            } finally {
                database.endTransaction()
            }
            // Returns null in every case that does not throw.
            null
        }
        4 -> {
            val state = arg0 as i0
            val provider = arg1 as f2.a0
            val scope = arg2 as f2.c_2
            val info = state.value as LazyListScope
            // The current range from the provider's state and the LazyListScope from state build
            // the item provider that f2.k receives.
            val range = provider.e.f.value as IntRange
            val itemProvider = androidx.compose.foundation.lazy.layout.o1_2(range, info)
            f2.k(provider, info, scope, itemProvider)
        }
        // Kinds 5 to 7 pass their three arguments unchanged to the static helper of the matching
        // class and return its result.
        5 -> ny1.a(arg0 as (Any?) -> Any?, arg1 as ny1, arg2 as ty1)
        6 -> sl3.a(arg0 as m54, arg1 as lj2, arg2 as sl3)
        7 -> xx3.a(arg0 as xx3, arg1 as g81, arg2 as List<*>)
        8 -> {
            val first = arg0 as b1
            val second = arg1 as b1
            val counter = arg2 as () -> Any?
            val value = first.value as mc0.r
            val value1 = second.value as (Any?) -> Any?
            val intValue = (counter.invoke() as Number).toInt()
            h2.s(value, value1, intValue)
        }
        11 -> {
            val node = arg0 as i2.h
            val bounds = i2.h.z0(node, arg1 as n4.e1_2, arg2 as cc.b_2)
            if (bounds != null) {
                val coordinates = node.p
                // Reports when the coordinates' w still equals 0L, then goes on to compute the
                // offset anyway.
                if (k5.l.a(coordinates.w, 0L)) {
                    c2.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // XOR with both sign bits negates the two packed coordinates of the offset
                bounds.i(coordinates.C0(bounds, coordinates.w, 0L) xor -0x7fffffff80000000L)
            } else {
                // Without bounds the branch yields null and bounds.i is never called.
                null
            }
        }
        12 -> {
            val scope = arg0 as i3.b_2
            val owner = arg1 as a20.b_2
            val ref = arg2 as kotlin.jvm.internal.Ref.IntRef
            // scope.a() runs before the counter is touched.
            scope.a()
            val counter = owner.e_3 as i3.a_2
            val expected = ref.element
            // decrement only while the 4-bit field at bit 27 still matches
            do {
                // Example: with expected 3 and bits 27-30 of current equal to 3, current - 1 is
                // written; with any other value current is written back, and the loop repeats only
                // if another thread changed the counter in between.
                val current = counter.get()
            } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))
            // Returns Unit whether or not the decrement happened.
            Unit
        }
        15 -> {
            val attribution = arg0 as b1
            val payContext = arg1 as b1
            val attemptId = arg2 as b1
            val value = attribution.value as qu.b_2?
            if (value != null) {
                val params = nw.k2_2.h(payContext.value as nw.c1, value.id())
                nw.k2_2.j(
                    "dt_imp/top_up/payment_pop/pop",
                    xb0.z.C(params, wb0.l("attempt_id", attemptId.value as String?)),
                    null,
                    4
                )
            }
            Unit
        }
        16 -> {
            val order = arg0 as nw.t1_2
            val fields = arg1 as MutableMap<Any?, Any?>
            val discardReason = arg2 as String?
            val orderId = order.b
            val purchaseUid = order.a
            val checkResult = fields.get("check_result")
            val costMs = fields.get("cost_ms")
            // A null discard reason prints as "none".
            val reason = discardReason ?: "none"
            val responseSource = fields.get("response_source")
            // Missing member_source, expire_time and remain_seconds print as "unknown", while
            // missing check_result, cost_ms and response_source print as "null"; the branch
            // returns the built text.
            val memberSource = (fields.get("member_source") as String?) ?: "unknown"
            val expireTime = (fields.get("expire_time") as String?) ?: "unknown"
            val remainSeconds = (fields.get("remain_seconds") as String?) ?: "unknown"
            (("VIPPaymentEntitlementObservation.complete order_id=$orderId purchase_uid=$purchaseUid check_result=$checkResult cost_ms=$costMs " + "discard_reason=$reason response_source=$responseSource member_source=${memberSource} expire_time=${expireTime} " + "remain_seconds=$remainSeconds"))
        }
        17 -> {
            val tracker = arg0 as nw.f3_2
            val pending = arg1 as wb0.l
            val status = arg2 as dt.e
            // All checks run under tracker.g, and the && chain stops at the first mismatch, so
            // tracker.j is called only when the request, status, counter s and o all match.
            synchronized(tracker.g) {
                val request = pending.b as nw.q2_2?
                request != null && request.c === status && tracker.r === request &&
                    tracker.s == (pending.c as Number).toLong() && tracker.o == request.b &&
                    tracker.j(request.b, request.a)
            }
        }
        18 -> {
            val pinner = arg0 as CertificatePinner
            val handshake = arg1 as Handshake
            val address = arg2 as Address
            // The !! throws a NullPointerException when the pinner has no b set.
            val cleaner = pinner.b!!
            // Passes the handshake's a() and the address's i.d to the pinner's b.
            cleaner.a(handshake.a(), address.i.d)
        }
        25 -> {
            val sheetState = arg0 as x2.q1_2
            val scope = arg1 as kotlinx.coroutines.CoroutineScope
            val target = arg2 as x2.q1_2

            // The launch happens only when the sheet state's predicate accepts Expanded.
            if ((sheetState.d.d as (Any?) -> Any?).invoke(x2.r1_2.Expanded) as Boolean) {
                scope.launch(block = x2.p0(target, null, 6))
            }
            // The branch returns true whether or not a launch happened.
            true
        }
        20 -> {
            val callback = arg0 as gi0.k2_2
            val gameId = arg1 as String
            val error = arg2 as Throwable
            // The launch result carries code -1 and falls back to a fixed message when the
            // throwable has none.
            callback.invoke(LaunchGameResult(gameId, -1, error.message ?: "启动小游戏失败"))
            Unit
        }
        24 -> {
            val dialog = arg0 as SelectNodeBottomDialog
            val booster = arg1 as ht.m
            val activity = arg2 as Activity

            com.bumptech.glide.f.r("changeConnectingNode")
            val gameInfo = dialog.i
            if (gameInfo != null) {
                // Node info is built and shown only when the dialog has a game info set in i.
                val info = zk.q.p(gameInfo, booster.a_5)
                com.bumptech.glide.f.w(activity, info, false)
            }
            Unit
        }
        else -> {
            val controller = arg0 as x2.f2_2
            val scope = arg1 as kotlinx.coroutines.CoroutineScope
            val visible = arg2 as b1
            // Launches b30.d_2 and sets visible to false only when controller.b() is true;
            // otherwise nothing changes.
            if (controller.b()) {
                scope.launch(block = b30.d_2(controller, null, 20))
                visible.value = false
            }
            Unit
        }
    }
}
