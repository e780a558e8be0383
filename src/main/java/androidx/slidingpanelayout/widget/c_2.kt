// Roles of c_2 that nothing builds or calls, set aside unchanged (out of the build).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.slidingpanelayout.widget

import android.view.View
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.geometry.Offset
import app.admission.BoostAdmission
import app.admission.PageRequest
import app.ads.BannerAdHolder
import app.boost.BoostListener
import app.booster.task2.AdSlot
import app.config.ConfigItem
import app.config.ConfigUpdate
import app.controller.DefaultController
import app.launch.LaunchEntry
import app.launch.MiniGameLaunchSpec
import app.launch.MiniGameViewModel
import app.state.AdState
import androidx.appcompat.app.ResultChecker
import app.vip.SignedIn
import app.vip.VipMemberState
import com.obsator.R
import com.obsator.page.motivate.MyBoostTimeActivity
import com.obsator.vip.VIPEntryCardView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/**
 * Flow collector whose handling of each emitted value is selected by [caseIndex].
 */
@Suppress("UNCHECKED_CAST")
class c_2Roles : FlowCollector<Any?> {
    /**
     * Chooses the branch of emit for every value; any index without its own branch, including 10,
     * falls through to the admission request branch at the end.
     */
    @JvmField val caseIndex: Int
    /**
     * Its role depends on the case: the downstream collector in cases 0, 2, 3, 4, 6 and 7, but the
     * view model, predicate, banner holder, card view, state object, panel or admission manager in
     * the others.
     */
    @JvmField val target: Any?
    @JvmField val payload: Any?

    constructor(caseIndex: Int, target: Any?, payload: Any?) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
    }

    /**
     * Assigns the same three fields as the other constructor, but with the arguments in a
     * different order and narrower types.
     */
    constructor(payload: java.io.Serializable, target: FlowCollector<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.payload = payload
        this.target = target
    }

    // Emits START once, the first time the count becomes positive.
    suspend fun emitStartOnce(index: Int) {
        // A zero or negative count returns before the flag is read, so a later positive count can
        // still emit; counts 0, 0, 2, 3 emit START once, at 2.
        if (index <= 0) return
        // The flag lives in a shared Ref rather than a field, so every collector built with the
        // same Ref sees the same flag.
        val flushed = payload as Ref.BooleanRef
        if (flushed.element) return
        flushed.element = true
        val collector = target as FlowCollector<Any?>
        collector.emit(SharingCommand.START)
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val collector = target as FlowCollector<Any?>
                val update = value as ConfigUpdate
                // If no item is non-null, or the first non-null one is not a ConfigItem, the
                // update is dropped and nothing is emitted.
                val item = update.items.firstOrNull { it != null } as? ConfigItem
                if (item != null) collector.emit(item)
            }
            1 -> {
                val provider = value as MiniGameLaunchSpec
                val vm = target as MiniGameViewModel
                val emitter = payload as (Any?) -> Unit
                val coordinator = vm.launchCoordinator
                // Specs without a launch id are ignored.
                val launchId = provider.launchId ?: return
                var entry: LaunchEntry? = null
                // Removing the entry and running onTaken both happen while holding the
                // coordinator's monitor, so a repeated id with no new pending entry finds nothing
                // and returns at the next check.
                synchronized(coordinator) {
                    val pending = coordinator.pending.remove(launchId)
                    if (pending != null) {
                        pending.onTaken?.invoke()
                        entry = pending.entry
                    }
                }
                val taken = entry ?: return
                val tracker = taken.tracker
                // A tracker that has already finished gets no dispatch.
                if (!tracker.finished.get()) {
                    try {
                        emitter.invoke(taken.request)
                    } catch (error: Exception) {
                        // A failing dispatch finishes the tracker as unsuccessful and is logged,
                        // but is not rethrown, so collection continues.
                        tracker.finish(false, "CLIENT_LAUNCH_DISPATCH_FAILED", error.message)
                        vm.logger.error("launch event consumer failed", error)
                    }
                }
            }
            2 -> {
                val collector = target as FlowCollector<Any?>
                try {
                    collector.emit(value)
                } catch (error: Throwable) {
                    // Remember the failure of the downstream collector before rethrowing it.
                    (payload as Ref.ObjectRef<Any?>).element = error
                    // The stored error lets the caller tell a downstream failure apart from other
                    // exceptions, while the collection still stops.
                    throw error
                }
            }
            3 -> {
                val seen = payload as Ref.IntRef
                // The first value only raises the counter from 0 to 1; later values pass, so a, b,
                // c forwards b and c.
                if (seen.element >= 1) {
                    val collector = target as FlowCollector<Any?>
                    collector.emit(value)
                } else seen.element += 1
            }
            4 -> {
                val predicate = payload as suspend (Any?) -> Boolean
                // Values are forwarded while the predicate holds; the first false ends collection
                // with an AbortFlowException owned by this collector.
                if (predicate.invoke(value)) {
                    val collector = target as FlowCollector<Any?>
                    collector.emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            5 -> {
                // Here the predicate is in target and the result holder in payload; values that do
                // not match are dropped, and the first match is stored before collection is
                // aborted.
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate.invoke(value)) {
                    val collector = payload as Ref.ObjectRef<Any?>
                    collector.element = value
                    throw AbortFlowException(this)
                }
            }
            6 -> {
                val collector = target as FlowCollector<Any?>
                val transform = payload as suspend (Any?) -> Unit
                // The transform runs before forwarding, so its suspension delays downstream, and
                // if it throws, the value is not forwarded.
                transform.invoke(value)
                collector.emit(value)
            }
            7 -> emitStartOnce((value as Number).toInt())
            8 -> {
                val state = value as AdState
                // Every ad state other than CLOSED is ignored.
                if (state != AdState.CLOSED) return
                // A null holder skips the dismiss, but the controller update still runs.
                val overlay = target as BannerAdHolder?
                overlay?.dismiss()
                (payload as DefaultController).update(8, false, true)
            }
            9 -> {
                val state = value as VipMemberState
                (target as VIPEntryCardView).updateValidityText(state)
                // The badge is shown only for a signed-in state whose entitlement is a
                // ResultChecker; every other state hides it.
                val badge: View = (payload as View).findViewById(R.id.me_user_vip_badge)
                badge.visibility =
                    if ((state as? SignedIn)?.entitlement is ResultChecker) View.VISIBLE else View.GONE
            }
            11 -> {
                val packed = (value as Offset).a
                val state = target as v1.b_2
                // Animate only when both values are specified and their low 32-bit floats differ.
                if (((state.d() as Offset).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((state.d() as Offset).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((0xffffffffL and packed).toInt())
                ) {
                    // The change is launched in the payload scope instead of being applied
                    // directly.
                    val scope = payload as CoroutineScope
                    scope.launch(block = ea0.a_2(state, packed, null, 4) as suspend CoroutineScope.() -> Unit)
                } else {
                    // The packed value is passed straight to state.f whenever the check above
                    // fails.
                    state.f(Offset(packed))
                }
            }
            12 -> {
                val definition = value as b2.h
                val panel = target as w2.a_2
                // Definitions of type b2.m are handed off before any stack is created, either to
                // panel.z0 or to panel.y, depending on panel.x.
                if (definition is b2.m) {
                    if (panel.x) panel.z0(definition) else panel.y.a(definition)
                    return
                }
                val scope = payload as CoroutineScope
                var stack = panel.u
                // The stack is built on the first emission that needs it and kept in panel.u, so
                // later emissions reuse it.
                if (stack == null) {
                    stack = ur.av_2()
                    stack.a = panel.q
                    stack.b = panel.t
                    stack.c = v1.b_2(0f, v1.c_2.j, 0.01f)
                    stack.d = ArrayList<Any?>()
                    n4.k.j(panel)
                    panel.u = stack
                }
                // The slots list behaves as a stack: b2.f, b2.d_2 and b2.b_2 push the definition,
                // the other listed types remove the element held in their field a, and any other
                // type returns before anything is animated.
                val slots = stack.d as ArrayList<Any?>
                when (definition) {
                    is b2.f -> slots.add(definition)
                    is b2.g -> slots.remove(definition.a)
                    is b2.d_2 -> slots.add(definition)
                    is b2.e -> slots.remove(definition.a)
                    is b2.b_2 -> slots.add(definition)
                    is b2.c_2 -> slots.remove(definition.a)
                    is b2.a_2 -> slots.remove(definition.a)
                    else -> return
                }
                // The most recently pushed definition is the one that counts.
                val visibleIndex = slots.lastOrNull() as b2.h?
                if (stack.e as b2.h? == visibleIndex) return
                // Fractions follow the top entry's type: 0.08 for b2.f, 0.1 for b2.d_2, 0.16 for
                // b2.b_2, otherwise 0.
                if (visibleIndex != null) {
                    (stack.b as x2.u).invoke()
                    val hovered = visibleIndex is b2.f
                    val fraction = when {
                        hovered -> 0.08f
                        visibleIndex is b2.d_2 -> 0.1f
                        visibleIndex is b2.b_2 -> 0.16f
                        else -> 0f
                    }
                    // b2.f and other types keep the default spec; b2.d_2 and b2.b_2 use a 45 ms
                    // tween with no delay.
                    var spec: TweenSpec<Any?> = w2.d_2.a
                    if (!hovered) {
                        if (visibleIndex is b2.d_2) {
                            spec = TweenSpec<Any?>(45, 0, v1.v.c)
                        } else if (visibleIndex is b2.b_2) {
                            spec = TweenSpec<Any?>(45, 0, v1.v.c)
                        }
                    }
                    scope.launch(block = v1.c1(stack, fraction, spec, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    // With an empty stack, the spec depends on the entry shown before; only b2.b_2
                    // gets the 150 ms tween.
                    val slot = stack.e as b2.h?
                    var spec: TweenSpec<Any?> = w2.d_2.a
                    if (slot !is b2.f && slot !is b2.d_2 && slot is b2.b_2) {
                        spec = TweenSpec<Any?>(150, 0, v1.v.c)
                    }
                    scope.launch(block = rv.c_2(stack, spec, null, 13) as suspend CoroutineScope.() -> Unit)
                }
                // Recording the shown entry makes a later emission that leaves the same top entry
                // return early.
                stack.e = visibleIndex
            }
            else -> {
                // The request and the listener from payload are passed together to the manager.
                val request = value as PageRequest
                val manager = target as BoostAdmission
                manager.submit(payload as BoostListener, request)
            }
        }
    }
}
