/*
 * Adapts many single-argument callbacks to one function type: each instance pairs a captured
 * target with an integer kind, and invoke chooses a branch by kind, casts target and argument to
 * that branch's types, and either passes both to a static helper (kinds 0–24) or runs inline
 * logic. Kinds 25–28 apply a drag delta, rebuild a FloatRange from a saved pair, turn a scroll
 * offset into an item step, and reconcile set-valued preference entries with today. Every other
 * kind handles a boost-type response for a ConnectCallback.
 */
package app.dispatch4

import android.graphics.Bitmap
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import app.booster2.ConnectCallback
import app.booster2.SolteZoManager
import app.analytics.ApiResponse
import app.splash2.LayoutParams
import app.stats.DailyUsageStore
import app.tracking.LayoutController
import app.ui.pulltorefresh.FloatRange
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.BoostRsp
import kotlin.math.roundToInt
import v1.Interpolator
import yads.az1
import yads.c51
import yads.dp0
import yads.f81
import yads.h70_2
import yads.h73
import yads.l70_2
import yads.lt_2
import yads.mc1
import yads.mf1
import yads.mq
import yads.na3
import yads.o83
import yads.oj3
import yads.oo1
import yads.p83
import yads.r70_2
import yads.rd3
import yads.rh1
import yads.t95
import yads.tb1
import yads.tt1
import yads.uk1
import yads.uy1
import yads.uy2
import yads.vl2
import yads.vu1
import yads.w22
import yads.wl2
import yads.wu1
import yads.wz3
import yads.xh1
import yads.xu1
import yads.y61
import yads.yh4
import yads.yr3
import yads.z32
import yads.z41
import yads.za3
import yads.zv0

/**
 * 单参数回调转发器 —— [kind] 决定把捕获的 [target] 与参数交给哪段逻辑。
 */
class ActionDispatcher2(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fixes kind at 27, so invoking this instance runs the scroll step with controller as its
     * target.
     */
    constructor(controller: LayoutController, params: LayoutParams) : this(controller, 27)

    /**
     * Each branch casts before doing anything else, so a kind that does not match its target type,
     * or a call with the wrong argument type, throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> h70_2.a(target as r70_2, o as Throwable)
            1 -> h70_2.a(target as l70_2, o as Throwable)
            2 -> h73.a(target as h73, o as oj3)
            3 -> mf1.a(target as dp0, o as az1)
            4 -> mq.a(target as ViewGroup, o as Boolean)
            5 -> mq.a(target as View, o as Double)
            6 -> na3.a(target as na3, o as MediatedAdRequestError)
            7 -> oo1.a(target as oo1, o as String)
            8 -> p83.a(target as p83, o as o83)
            9 -> rh1.a(target as xh1, o as Boolean)
            10 -> tb1.a(target as mc1, o as Boolean)
            11 -> uk1.a(target as tt1, o as Spanned)
            12 -> uy1.a(target as uy1, o as t95)
            13 -> uy2.a(target as uy2, o as String)
            14 -> vu1.a(target as vu1, o as wu1)
            15 -> w22.a(target as w22, o as Throwable)
            16 -> wl2.a(target as sc0.d_2, o as vl2)
            17 -> wz3.a(target as Set<*>, o as yads.p5_2)
            18 -> xu1.a(target as xu1, o as lt_2)
            19 -> y61.a(target as f81, o as Boolean)
            20 -> yr3.a(target as yr3, o as oj3)
            21 -> z32.a(target as z32, o as Int)
            22 -> z41.a(target as c51, o as Long)
            23 -> za3.a(target as za3, o as rd3)
            24 -> zv0.a(target as yh4, o as Bitmap)

            // 拖拽增量累加到当前值，返回实际变化量
            25 -> {
                // The result is read back after the assignment rather than taken from delta. With
                // value 2.0 and delta 0.5 it returns 0.5, and it differs from delta only if the
                // value property does not store the plain sum.
                val range = target as FloatRange
                val delta = o as Float
                val previous = range.value
                range.value = range.value + delta
                range.value - previous
            }

            // 由保存的 [p, q] 恢复 FloatRange
            26 -> {
                val interpolator = target as Interpolator
                val list = o as List<*>
                // Needs a list of at least two Numbers, each narrowed to Float. A shorter list
                // throws IndexOutOfBoundsException, and a non-number entry throws
                // ClassCastException.
                FloatRange((list[0] as Number).toFloat(), (list[1] as Number).toFloat(), interpolator)
            }

            // 按滚动位移换算出条目数，定位到目标 index
            27 -> {
                val controller = target as LayoutController
                val delta = o as Float
                val state = controller.state
                // Rounds the offset to whole items: itemSize 100 with delta 240 gives 2.4, so 2
                // steps, and -160 gives -2. A zero item size yields 0 steps, so the scroll goes to
                // the coerced current index instead of dividing by zero.
                val steps = (if (state.itemSize() != 0) delta / state.itemSize() else 0.0f).roundToInt()
                val targetIndex = state.coerceIndex(state.position.index() + steps)
                state.scroller.scrollTo(targetIndex)
                Unit
            }

            // 只保留包含今天的记录，并写入保留的条数
            28 -> {
                val store = target as DailyUsageStore
                val prefs = o as k7.b_2
                val countKey = DailyUsageStore.COUNT_KEY
                var count = 0L
                for (entry in prefs.a().entries) {
                    if (entry.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = entry.key as k7.e<Any?>
                        val value = entry.value as Set<*>
                        val today = store.formatDay(System.currentTimeMillis())
                        if (value.contains(today)) {
                            // A set containing today is rewritten to hold only today. The continue
                            // skips the prefs.d call that the other sets get.
                            prefs.e(key, java.util.Set.of(today))
                            count += 1L
                            continue
                        }
                        prefs.d(key)
                    }
                }
                // Three matching sets store 3L under the count key. With none, prefs.d is called
                // on that key instead of storing zero.
                if (count == 0L) {
                    prefs.d(countKey)
                } else {
                    prefs.e(countKey, count)
                }
                null
            }

            else -> {
                // Any kind outside 0–28 ends up here. On every path callback is called exactly
                // once: with rsp.boostType only when code and retcode are both 0, and with an
                // empty string otherwise.
                val callback = target as ConnectCallback
                val response = o as ApiResponse
                val logger = SolteZoManager.log
                val code = response.code
                val data = response.body
                if (data == null) {
                    logger.log(4, "fetchSolteZoType, response.data is null")
                    callback.invoke("")
                } else {
                    if (code == 0) {
                        // Any non-null body must be a BoostRsp, since the error log below casts it
                        // too. The return exits invoke itself, which skips that log.
                        val rsp = data as BoostRsp
                        if (rsp.retcode == 0) {
                            callback.invoke(rsp.boostType)
                            return Unit
                        }
                    }
                    logger.log(4, "fetchSolteZoType, $code ${(data as BoostRsp).retcode} error.")
                    callback.invoke("")
                }
                Unit
            }
        }
    }
}
