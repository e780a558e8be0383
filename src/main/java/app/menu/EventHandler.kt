// Roles of EventHandler that nothing builds or calls, set aside unchanged (out of the build).
package app.menu

import android.app.RemoteAction
import android.graphics.RectF
import android.view.WindowManager
import androidx.compose.runtime.i0
import androidx.compose.runtime.k
import androidx.compose.runtime.o
import androidx.compose.runtime.u
import androidx.compose.ui.geometry.Offset
import app.boost.dialog.AdLoadFailDialog
import app.booster.task3.CallbackAdapter
import app.boosttime.RetryCallback
import app.dfm.MiniGameRuntimeHolder
import app.launch.SwitchLambda
import app.minigame.InitTask
import app.reward.RewardAdHelper
import app.settings.DebugCallback
import app.tools.LotteryItem
import com.obsator.page.motivate.BoostTimeDetailsActivity
import com.obsator.page.motivate.MyBoostTimeActivity
import com.obsator.page.settings.DebugActivity
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError
import kotlin.jvm.internal.Ref
import app.ui.compose.f0
import app.ui.compose.q1_2
import app.ui.compose.r1_2
import y2.x
import app.splash2.v1_2
import app.splash2.w1_2
import kotlinx.coroutines.launch

/**
 * Dispatches a two-argument call on kind, casting target, first and second to the types that
 * branch expects, so a mismatched pair fails with ClassCastException; kind 3 has no branch of its
 * own and lands in the else branch.
 */
class EventHandlerRoles(val target: Any, val kind: Int) : (Any?, Any?) -> Any {
    /**
     * The middle Int is discarded; only target and kind are kept.
     */
    constructor(target: Any, ignored: Int, kind: Int) : this(target, kind)

    override fun invoke(first: Any?, second: Any?): Any {
        var shownDialog: AdLoadFailDialog? = null
        when (kind) {
            0 -> {
                val action = target as RemoteAction
                val composer = first as u
                val changed = second as Int
                return TabRegistry.renderAction(action, composer)
            }
            1 -> {
                val lotteryItem = target as LotteryItem
                val composer = first as u
                val changed = second as Int
                // The layout is emitted only when composer.O, given changed and 1 and whether the
                // low two bits of changed differ from 2, returns true; otherwise composer.R() runs
                // instead.
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    val arrangement = d2.i.g(6)
                    val alignment = o3.c_2.k
                    val baseModifier = d2.k1_2.a
                    val rememberedCallback = composer.L()
                    val empty = o.a
                    // A stored value identical to the sentinel o.a means nothing is stored yet, so
                    // an InitTask(21) is created and stored with h0, and later calls reuse the
                    // stored one.
                    val callback = (if (rememberedCallback === empty) {
                        val task = InitTask(21)
                        composer.h0(task)
                        task
                    } else {
                        rememberedCallback
                    }) as () -> Any?
                    val modifier = l4.b0.k(baseModifier, callback)
                    val itemChanged = composer.h(lotteryItem)
                    val rememberedContent = composer.L()
                    // Unlike the callback, the content lambda is also rebuilt when
                    // composer.h(lotteryItem) returns true, not only when the sentinel is found.
                    val content = (if (itemChanged || rememberedContent === empty) {
                        val lambda = SwitchLambda(lotteryItem, 25)
                        composer.h0(lambda)
                        lambda
                    } else {
                        rememberedContent
                    }) as (Any?) -> Unit
                    sx.x2_2.b(modifier, null, null, arrangement, alignment, null, false, null, content, composer, 221184, 462)
                } else {
                    composer.R()
                }
                return Unit
            }
            2 -> {
                val activity = target as BoostTimeDetailsActivity
                val code = first as Int?
                val message = second as String?
                activity.logger.logRaw(5, "getRecord failed, code=$code, message=$message")
                // The list is cleared before the adapter is notified, so both the refresh and
                // updateEmptyState see the empty list; a null adapter is skipped.
                activity.recordList.clear()
                val adapter = activity.adapter
                adapter?.notifyDataSetChanged()
                activity.updateEmptyState()
                return Unit
            }
            4 -> {
                val content = target as v1.d0
                val composer = first as u
                val changed = second as Int
                // Only the composer is passed through; content.a always gets k.J(1), whatever
                // changed holds.
                content.a(k.J(1), composer)
                return Unit
            }
            5 -> {
                val offsetRef = target as Ref.LongRef
                val change = first as h4.s
                val delta = second as Offset
                // change.a() runs before the offset is stored, and offsetRef keeps only the latest
                // delta.a, overwriting any earlier value.
                change.a()
                offsetRef.element = delta.a
                return Unit
            }
            6 -> {
                val content = target as f0
                val composer = first as u
                val changed = second as Int
                // Same call as kind 4, made on an f0 content.
                content.a(k.J(1), composer)
                return Unit
            }
            7 -> {
                val sheetState = target as q1_2
                val size = first as k5.l
                val constraints = second as k5.a_2
                val packedConstraints = constraints.a_5
                // maxHeight comes from k5.a_2.g of the packed constraints, and the sheet height is
                // the low 32 bits of size.a.
                val maxHeight = k5.a_2.g(packedConstraints).toFloat()
                // Anchor offsets for each sheet value, measured from the top.
                val map = LinkedHashMap<r1_2, Float>()
                map.put(r1_2.Hidden, maxHeight)
                // Worked example: maxHeight 1000 and height 700 give Hidden at 1000,
                // PartiallyExpanded at 500 (700 > 500 and sheetState.a false) and Expanded at 300;
                // a height of 1200 clamps Expanded to 0.
                if ((size.a and 0xFFFFFFFFL).toInt() > maxHeight / 2 && !sheetState.a) {
                    map.put(r1_2.PartiallyExpanded, maxHeight / 2.0f)
                }
                val height = (size.a and 0xFFFFFFFFL).toInt()
                // A zero height also fails the half-height check above, so only Hidden is left.
                if (height != 0) {
                    map.put(r1_2.Expanded, Math.max(0.0f, maxHeight - height))
                }
                val anchors = x(map)
                val currentState = sheetState.d.h_2
                val ordinal = ((currentState as i0).value as r1_2).ordinal
                // Keep the current value if it still has an anchor, otherwise fall back.
                return Pair(anchors, when (ordinal) {
                    0 -> r1_2.Hidden
                    1 -> {
                        if (map.containsKey(r1_2.Expanded)) r1_2.Expanded else r1_2.Hidden
                    }
                    // When PartiallyExpanded has no anchor, ordinal 2 falls back first to
                    // Expanded, then to Hidden; an ordinal above 2 throws
                    // NoWhenBranchMatchedException.
                    2 -> {
                        when {
                            !map.containsKey(r1_2.PartiallyExpanded) -> if (map.containsKey(r1_2.Expanded)) r1_2.Expanded else r1_2.Hidden
                            else -> r1_2.PartiallyExpanded
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                })
            }
            8 -> {
                val adapter = target as CallbackAdapter
                val firstRect = first as RectF
                val secondRect = second as RectF
                val rect = v3.d0.x(firstRect)
                val otherRect = v3.d0.x(secondRect)
                // Both RectF values are converted with v3.d0.x; adapter.kind 7 uses
                // rect.g(otherRect), any other kind uses otherRect.a(rect.b()), and the result is
                // returned boxed.
                val result = when (adapter.kind) {
                    7 -> rect.g(otherRect)
                    else -> otherRect.a(rect.b())
                }
                return java.lang.Boolean.valueOf(result)
            }
            else -> {
                val node = target as w1_2
                val deltaX = first as Float
                val deltaY = second as Float
                val scope = node.l0()
                // The coroutine is launched on node.l0() and TRUE is returned at once, without
                // waiting for v1_2 to run with deltaX and deltaY.
                scope.launch(block = v1_2(node, deltaX, deltaY, null))
                return java.lang.Boolean.TRUE
            }
        }
    }
}
