// Roles of SwitchLambda that nothing builds or calls, set aside unchanged (out of the build).
package app.launch

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.datastore.core.CorruptionException

import com.obsator.LoginActivity
import com.obsator.ObsaTorApp
import com.obsator.R
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.ResourceItem
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetRecordRsp
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.OpenAppRsp
import com.obsator.page.feedback.FeedbackActivity
import com.obsator.page.minigame.MiniGameFragment
import com.obsator.page.motivate.BoostTimeDetailsActivity
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult

import java.util.Date

import app.report.MiniGameTracker
import app.report.MiniGameReporter
import app.account.UserInfo2
import app.auth2.LoginManager
import app.auth2.ScreenLambda
import app.dispatch4.ArgSupplier
import app.format.AigcToastUtil
import toast.ToastType
import app.minigame.WxMiniGameLauncher
import app.minigame.InitResult
import app.policy.CommercialPolicy
import app.splash.ShortcutHelper
import app.tools.LotteryItem
import app.vip.ActivityRegistry
import app.vip.OpenAppGates
import app.vip.TrialGiftInfo2
import app.vip.TrialGiftPrefs
import app.vip.TrialGiftStore
import app.vip.LoadState
import app.vip.VIPStateRepository
import app.vip.StateRefreshJob
import app.boosttime.BoostTimeRecord
import app.task5.DispatchTask
import app.feedback.FeedbackUploadTracker

import app.continuation.f1_2

import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.launch

import n4.b2_2

import okhttp3.internal.cache.DiskLruCache

import org.json.JSONObject

import wf0.p1_2

import yads.rd3

/**
 * Bundles many unrelated one-argument actions behind a single class: kind selects the branch and
 * receiver is the object that branch acts on, so the pair passed at construction must match, or
 * the cast at the start of the branch throws ClassCastException.
 */
class SwitchLambdaRoles(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
) {
    /**
     * Runs the branch chosen by kind with p1 as its argument; branches that only cause effects
     * return Unit, while others return the computed value.
     */
    fun invoke(p1: Any?): Any? {
        // Kinds 22 and 26 have no branch of their own, so they fall to the last branch, as does
        // any kind above 28.
        return when (kind) {
            0 -> {
                val receiver = receiver as MiniGameTracker
                val code = p1 as String
                // Reports the tracker as finished unsuccessfully, with p1 passed on as the code.
                receiver.finish(false, code)
                Unit
            }

            1 -> {
                val receiver = receiver as DiskLruCache
                receiver.l = true
                Unit
            }

            2 -> {
                val receiver = receiver as v2.l
                val semantics = p1 as v4.a0
                semantics.b(v2.g0.c, v2.f0(k2.b0.Cursor, receiver.a(), v2.e0.Middle, true))
                Unit
            }

            3 -> {
                val receiver = receiver as f1_2
                var delta = p1 as Float
                // Clamps the change so the offset stays between 0 and maximum.i(): with a() at 80,
                // maximum 100 and delta 30, delta is cut to 20, the stored offset becomes 100 and
                // 20 is returned; with a() at 10 and delta -25, delta becomes -10 and the offset
                // lands on 0.
                val newOffset = receiver.a() + delta
                val maximum = receiver.b
                if (newOffset > maximum.i()) {
                    delta = maximum.i() - receiver.a()
                } else if (newOffset < 0.0f) {
                    delta = -receiver.a()
                }
                receiver.a.k(receiver.a() + delta)
                delta
            }

            4 -> {
                val projection = p1 as tc0.b0
                val variance = projection.a
                val type = projection.b
                // A null variance renders as a star projection; otherwise ordinals 0, 1 and 2 give
                // the bare type, "in T" and "out T", so ordinal 1 with type text Int yields "in
                // Int".
                if (variance == null) {
                    "*"
                } else {
                    val typeString = (type as? kotlin.jvm.internal.i0)?.a(true) ?: type.toString()
                    when (variance.ordinal) {
                        0 -> typeString
                        1 -> "in $typeString"
                        2 -> "out $typeString"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            5 -> com.monetization.ads.mediation.appopenad.b_2.a(
                receiver as com.monetization.ads.mediation.appopenad.b_2,
                p1 as rd3
            )

            6 -> {
                val predicate = (receiver as l3.d_2).d
                // With no predicate set, every argument is accepted.
                if (predicate != null) predicate.b(p1) else true
            }

            7 -> {
                val receiver = receiver as m3.q
                // The lazy creation of the values container and the call that uses it both run
                // under the lock on receiver.g, so concurrent callers see and register only one
                // container; i_2 and its b must be non-null here or !! throws
                // NullPointerException.
                synchronized(receiver.g) {
                    val scope = receiver.i_2!!
                    val scopeValue = scope.b!!
                    val token = scope.d
                    var values = scope.c
                    if (values == null) {
                        values = s1.b0()
                        scope.c = values
                        scope.f.m(scopeValue, values)
                    }
                    scope.b(p1, token, scopeValue, values)
                }
                Unit
            }

            8 -> com.monetization.ads.mediation.interstitial.c_2.a(
                receiver as com.monetization.ads.mediation.interstitial.c_2,
                p1 as rd3
            )

            9 -> {
                val receiver = receiver as nc.d_2
                receiver.l = true
                Unit
            }

            10 -> {
                val receiver = receiver as ObsaTorApp
                val response = p1 as OpenAppRsp

                val tg = response.trialGift

                // Turns the gift's second-based timestamps into milliseconds and maps non-positive
                // ones to 0, so grantedAt 5 becomes 5000; a non-positive expireAt becomes null
                // instead.
                val request = tg?.let {
                    TrialGiftInfo2(
                        shouldShow = it.shouldShow,
                        giftId = it.giftId ?: "",
                        durationSeconds = it.durationSeconds,
                        grantedAtEpochMillis = if (it.grantedAt <= 0L) 0L else it.grantedAt * 1000L,
                        presentUntilEpochMillis = if (it.presentUntil <= 0L) 0L else it.presentUntil * 1000L,
                        expireAtEpochMillis = it.expireAt.takeIf { value -> value > 0L }?.let { value -> if (value <= 0L) 0L else value * 1000L },
                        remainingSeconds = it.remainingSeconds,
                    )
                }

                // The payload is persisted only when the response carries a trial gift, and an
                // existing payload is left untouched otherwise; apply() writes it asynchronously.
                if (request != null) {
                    JSONObject().apply {
                        put("should_show", request.shouldShow)
                        put("gift_id", request.giftId)
                        put("duration_seconds", request.durationSeconds)
                        put("granted_at", request.grantedAtEpochMillis)
                        put("present_until", request.presentUntilEpochMillis)
                        // A null expiry is stored as 0 so the JSON always contains the key.
                        put("expire_at", request.expireAtEpochMillis ?: 0L)
                        put("remaining_seconds", request.remainingSeconds)
                    }.toString().let { payload ->
                        TrialGiftPrefs.getPopupPrefs(receiver)
                            .edit()
                            .putString("open_app_gift_payload", payload)
                            .apply()
                    }
                }

                TrialGiftStore.logger.log(Log.DEBUG, "state=SETTLED")
                // The state moves to SETTLED whether or not a gift was present, so waiters are
                // released in both cases.
                TrialGiftStore.state.k(null, LoadState.SETTLED)
                // Logged at priority 4, which is Log.INFO on Android.
                OpenAppGates.logger.log(4, "request success free_second=${response.freeSecond} trial_gift=${request?.let { "should_show=${it.shouldShow} gift_id=${it.giftId} duration_seconds=${it.durationSeconds} remaining_seconds=${it.remainingSeconds} present_until=${it.presentUntilEpochMillis} expire_at=${it.expireAtEpochMillis}" } ?: "none"}")
                Unit
            }

            11 -> {
                val receiver = receiver as ComponentActivity
                // Drops the activity from the shared registry so the registry no longer holds it.
                ActivityRegistry.activities.remove(receiver)
                Unit
            }

            12 -> {
                val receiver = receiver as VIPStateRepository
                val result = p1 as UserInfo2
                // A refresh coroutine is launched in the repository's scope only when applying the
                // user info returns a job.
                val job = receiver.applyUserInfo(result, true)
                if (job != null) {
                    receiver.scope.launch(
                        block = StateRefreshJob(receiver, job, null, 0)
                    )
                }
                Unit
            }

            13 -> {
                val receiver = receiver as j1_2
                val result = p1 as InitResult

                // Hands the init result to the launcher's post method wrapped in a TaskLambda of
                // kind 18 that carries the receiver, instead of acting on it here.
                WxMiniGameLauncher.post(
                    TaskLambda(
                        18,
                        result,
                        receiver
                    )
                )
                Unit
            }

            14 -> {
                val receiver = receiver as ScreenLambda
                val result = p1 as InitResult

                // Prefers the explicit message and otherwise uses the code, except that code "0"
                // yields null: a null message with code "-2" passes "-2", and with code "0" passes
                // null.
                val msg = result.message ?: result.code.takeUnless { it == "0" }

                receiver.invoke(result.success, msg)
                Unit
            }

            15 -> {
                val receiver = receiver as ArgSupplier
                val result = p1 as LaunchGameResult

                // Only when the supplier returns true is the probe state reset: target, trace and
                // timeout are cleared, and any pending timeout is removed from the main handler.
                if (receiver.invoke() as Boolean) {
                    WxMiniGameLauncher.probeTarget = null
                    WxMiniGameLauncher.probeTrace = null
                    WxMiniGameLauncher.probeTimeout?.let {
                        WxMiniGameLauncher.mainHandler.removeCallbacks(it)
                    }
                    WxMiniGameLauncher.probeTimeout = null

                    val callbacks = WxMiniGameLauncher.probeCallbacks

                    // The callbacks are copied and the shared list cleared before any is invoked,
                    // so each queued callback fires once with this result, and one added during
                    // the loop stays queued for later instead of being run here or changing the
                    // list mid-iteration.
                    callbacks.toList().also {
                        callbacks.clear()
                    }.forEach { cb ->
                        (cb as (Any?) -> Any?).invoke(result)
                    }
                }
                Unit
            }

            16 -> {
                val receiver = receiver as Drawable
                val drawScope = p1 as x3.e

                run { // 变量作用域
                    val drawContext = drawScope.J()
                    val canvas = drawContext.e()

                    // The size is packed into one Long with the width's float bits in the upper 32
                    // bits and the height's in the lower 32, so each half is unpacked with
                    // Float.fromBits.
                    val w = (drawScope.b() shr 32).toInt()
                    val h = (drawScope.b() and 0xFFFFFFFF).toInt()

                    val width = Float.fromBits(w)
                    val height = Float.fromBits(h)

                    // Bounds are reset on every draw from the current size, truncated toward zero,
                    // so a 120.7 by 48.2 area gives bounds of 120 by 48.
                    receiver.setBounds(0, 0, width.toInt(), height.toInt())
                    receiver.draw(v3.d_2.a(canvas))
                }
                Unit
            }

            17 -> {
                val receiver = receiver as FeedbackUploadTracker
                val activity = p1 as FeedbackActivity
                // Clears the pending runnable and the sending flag before updating the submit
                // state, so the control reflects that the send has ended.
                activity.clearPendingRunnable()
                activity.sending = false

                activity.updateSubmitState()
                Toast.makeText(activity, activity.getString(R.string.feedback_sent_successfully), Toast.LENGTH_SHORT)
                    .show()

                // One second after the success toast, a DispatchTask of kind 15 carrying the
                // activity and the tracker is posted on the main handler.
                activity.mainHandler.postDelayed(DispatchTask(15, activity, receiver), 1000L)
                Unit
            }

            18 -> {
                val receiver = receiver as q2.c_2
                val menuData = p1 as m2.a_2

                receiver.r.invoke(menuData, n4.k.h(receiver, o4.m0.b))
                Unit
            }

            19 -> {
                val receiver = receiver as m2.a_2
                val res = p1 as (Any?) -> Any?

                res.invoke(receiver)
                Unit
            }

            20 -> {
                val receiver = receiver as SwitchLambda
                val node = p1 as b2_2

                // Only that node type is accepted: its p is forwarded to the receiver and true is
                // returned, while any other node throws IllegalStateException.
                if (node is q2.a_2) {
                    receiver.invoke(node.p)
                    true
                } else {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
            }

            21 -> {
                val receiver = receiver as qf0.c_2

                receiver.f(null)
                Unit
            }

            23 -> {
                val receiver = receiver as r2.c_2
                androidx.compose.foundation.lazy.layout.a0(receiver, 9)
            }

            24 -> {
                val receiver = receiver as sf0.d_2
                val builder = p1 as uf0.a_2

                // Builds the descriptor name from the wrapped class's name, then adds the two
                // elements "type" and "value", which is the shape kotlinx.serialization uses for
                // polymorphic values.
                val name = "kotlinx.serialization.Polymorphic<" + receiver.a.i() + ">"

                uf0.a_2.a(builder, "type", p1_2.b)
                uf0.a_2.a(builder, "value", x00.h.e(name, uf0.i.f, arrayOf<uf0.g>()))
                builder.b = xb0.u.b
                Unit
            }

            25 -> {
                val receiver = receiver as LotteryItem
                val scope = p1 as LazyListScope

                val items = receiver.resourceGroup.items
                val visibleItems = ArrayList<Any?>()

                // An item is shown only if its icon URL is non-blank and starts with "http",
                // case-sensitively, and its amount is non-blank; an item whose URL begins with
                // "HTTP" or has an empty amount is skipped.
                for (element in xb0.o.v0(items) as Iterable<*>) {
                    val item = element as ResourceItem
                    val iconUrl = item.iconUrl
                    if (iconUrl != null && !iconUrl.isBlank()) {
                        val url = item.iconUrl
                        if (url != null && url.startsWith("http", false)) {
                            val amount = item.amount
                            if (amount != null && !amount.isBlank()) {
                                visibleItems.add(element)
                            }
                        }
                    }
                }

                // The list is given the filtered count, so it holds exactly the items that passed
                // the checks above.
                scope.p(
                    visibleItems.size,
                    null,
                    f2.s.b,
                    i3.h(1836938213, true, f2.h(visibleItems, 3))
                )
                Unit
            }

            27 -> {
                val receiver = receiver as t2.u

                receiver.a(p1 as d5.g)
                Unit
            }

            28 -> {
                val receiver = receiver as tm.h0
                val exception = p1 as CorruptionException

                // The corruption is logged as a warning and not rethrown; the branch returns a new
                // value built from receiver.a.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)

                tm.g0(
                    receiver.a.a(null),
                    null,
                    null
                )
            }

            else -> {
                val receiver = receiver as BoostTimeDetailsActivity
                val response = p1 as GetRecordRsp

                val timeRecords = receiver.records

                // The list is cleared first so each response replaces the previous rows instead of
                // adding to them, and null records leave it empty.
                timeRecords.clear()

                val records = response.records

                if (records != null) {
                    val length = records.size
                    var index = 0

                    while (index < length) {
                        val record = records[index]

                        // A record without a name falls back to the watch_ads string.
                        val gameName = if (!record.name.isNullOrEmpty()) record.name else receiver.getString(R.string.watch_ads)

                        // Timestamps arrive in seconds and are scaled to milliseconds for Date; a
                        // non-positive timestamp shows as an empty string.
                        val formattedTime = if (record.timestamp > 0L) receiver.dateFormat.format(Date(record.timestamp * 1000L)) else ""

                        // A non-positive duration shows "--"; otherwise at most two units are used
                        // and the smallest is dropped when hours and minutes are both present:
                        // 3661 gives "+1h1min", 3605 gives "+1h5s", 3600 gives "+1h", 125 gives
                        // "+2min" and 45 gives "+45s".
                        val duration = if (record.second <= 0L) "--" else {
                            val seconds = record.second

                            val hours = seconds / 3600
                            val min = (seconds % 3600) / 60
                            val s = seconds % 60

                            when {
                                hours > 0 && min > 0 -> "+" + hours + "h" + min + "min"
                                hours > 0 && s > 0 -> "+" + hours + "h" + s + "s"
                                hours > 0 -> "+" + hours + "h"
                                min > 0 -> "+" + min + "min"
                                else -> "+" + s + "s"
                            }
                        }

                        timeRecords.add(
                            BoostTimeRecord(
                                gameName,
                                formattedTime,
                                duration
                            )
                        )
                        index++
                    }
                }

                val adapter = receiver.adapter
                // The adapter is refreshed only if it exists, but loading is hidden either way, so
                // the loading state ends even before the list is attached.
                adapter?.notifyDataSetChanged()

                receiver.hideLoading()
                Unit
            }
        }
    }
}
