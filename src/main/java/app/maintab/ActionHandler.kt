// Roles of ActionHandler that nothing builds or calls, set aside unchanged (out of the build).
package app.maintab

import actions.ActionLambda
import androidx.compose.foundation.lazy.layout.k1_2
import androidx.compose.runtime.t2_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import boost.AppGridSection
import boost.FunctionGridSection
import effects.EffectResult
import grid.GridItemContent
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import n4.h0
import outline.Outlines
import report.CountdownTracker
import tasks.SuspendTask
import thread.MainThread
import v1.c1
import v1.d0
import v1.d1
import v1.y0
import v3.q0
import app.ui.compose.f2_2
import app.ui.compose.q1_2
import app.ui.compose.u0
import app.splash2.b2_2
import app.splash2.d2_2
import app.splash2.f1_2
import app.splash2.m2_2

// One-argument callback whose body is selected by the variant in [i]; arg1 and arg2 are its captured values.
class ActionHandlerRoles(val i: Int, val arg1: Any?, val arg2: Any?) : (Any?) -> Any? {

    /**
     * Each branch casts arg1, arg2 and, where used, p1 to the types its variant expects, so a
     * handler built with a variant that does not match its arguments fails with ClassCastException
     * on the first invoke, not when it is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (i) {
            // Removes the in-flight entry for key only while the map still holds this exact
            // pending object, compared by identity, so a newer request stored later under the same
            // key is left in place; locking the shared map keeps the check and the removal
            // together.
            0 -> {
                val key = this.arg1 as String
                val pending = this.arg2
                val inFlight = AndroidCacheStore.inFlight
                synchronized(inFlight) {
                    if (inFlight[key] === pending) {
                        inFlight.remove(key)
                    }
                }
                return Unit
            }
            4 -> {
                val minIndex = this.arg1 as Ref.IntRef
                val maxIndex = this.arg2 as Ref.IntRef
                val match = p1 as MatchResult
                // The -1 sentinel keeps minIndex at the start of the first match seen, while
                // maxIndex moves to one past the end of each later match; matches at 2..4 and 7..9
                // leave minIndex 2 and maxIndex 10.
                if (minIndex.element == -1) {
                    minIndex.element = match.range.first
                }
                maxIndex.element = match.range.last + 1
                // The empty string is this callback's result for each match, so as a Regex.replace
                // transform it drops every matched span.
                return ""
            }
            6 -> {
                val interactionState = this.arg1 as d0
                val interaction = this.arg2 as v1.b0
                interactionState.a.b(interaction)
                (interactionState.b as t2_2<Boolean>).value = true
                return k1_2(8, interactionState, interaction)
            }
            7 -> {
                val scope = this.arg1 as CoroutineScope
                val target = this.arg2 as d1
                // UNDISPATCHED runs the new coroutine on the current thread up to its first
                // suspension point before launch returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = c1(target, null) as suspend CoroutineScope.() -> Unit)
                return EffectResult(3)
            }
            8 -> {
                val parent = this.arg1 as d1
                val child = this.arg2 as d1
                // Unlike variant 10, variants 8 and 9 add to a list on the owner before returning
                // a k1_2 built from the same pair.
                parent.j.add(child)
                return k1_2(9, parent, child)
            }
            9 -> {
                val owner = this.arg1 as d1
                val entry = this.arg2 as v1.b1
                owner.i.add(entry)
                return k1_2(11, owner, entry)
            }
            10 -> {
                val owner = this.arg1 as d1
                val entry = this.arg2 as y0
                return k1_2(10, owner, entry)
            }
            11 -> {
                val onDismiss = this.arg1 as Function0<*>
                val shouldClose = this.arg2 as Function0<*>?
                val closeable = p1 as n2.g
                onDismiss.invoke()
                // shouldClose is optional: when it is absent the closeable is always closed, and
                // onDismiss has already run in either case; a non-Boolean result from shouldClose
                // throws on the cast.
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    closeable.close()
                }
                return Unit
            }
            12 -> {
                val registry = this.arg1 as b2.i
                val entry = this.arg2 as b2.j
                registry.b(entry)
                return Unit
            }
            13 -> {
                val path = this.arg1 as v3.k
                val brush = this.arg2 as Brush
                val drawScope = p1 as h0
                drawScope.a()
                v1.d_2.l(drawScope, path, brush, 0.0f, null, 60)
                return Unit
            }
            14 -> {
                val outline = this.arg1 as v3.j0
                val brush = this.arg2 as Brush
                val drawScope = p1 as h0
                drawScope.a()
                // Draws in the same way as variant 13, but the path comes from the outline's f
                // field.
                v1.d_2.l(drawScope, outline.f, brush, 0.0f, null, 60)
                return Unit
            }
            15 -> {
                val registry = this.arg1 as b2.i
                val entry = this.arg2 as b2.h
                registry.b(entry)
                return Unit
            }
            16 -> {
                val layoutState = this.arg1 as q1_2
                val progressState = this.arg2 as v1.b_2
                val graphics = p1 as q0
                val offset = layoutState.d.i()
                // graphics.n packs two floats into one Long, and its low 32 bits, read as float
                // bits, serve as the height.
                val height = java.lang.Float.intBitsToFloat((graphics.n and 0xffffffffL).toInt())
                // Skipping NaN values and a zero height avoids dividing by zero below; for offset
                // 50 and height 200, the last value passed is (50 + 200) / 200 = 1.25.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val progress = (progressState.d() as Number).toFloat()
                    graphics.g(u0.d(graphics, progress))
                    graphics.j(u0.e(graphics, progress))
                    graphics.o(v3.d0.h(0.5f, (offset + height) / height))
                }
                return Unit
            }
            17 -> {
                val label = this.arg1 as String
                val onClick = this.arg2 as Function0<*>
                val semantics = p1 as v4.a0
                semantics.b(v4.w.t, 1.0f)
                v4.y.b(semantics, label)
                semantics.b(v4.m.b, v4.a_2(null, ActionLambda(8, onClick)))
                return Unit
            }
            18 -> {
                val scope = this.arg1 as CoroutineScope
                val target = this.arg2 as f2_2
                val event = p1 as t3.x
                scope.launch(block = SuspendTask(event, target, null, 22) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            19 -> {
                val holder = this.arg1 as x3.c_2
                val entry = this.arg2 as z1.e
                (holder.b as c3.e).j(entry)
                return Unit
            }
            20 -> {
                val scrollState = this.arg1 as y2.i
                val node = this.arg2 as z1.l0
                val delta = Offset.h((p1 as z1.s).a, 1.0f)
                val orientation = node.K
                // The Long from Offset.h packs x in the high 32 bits and y in the low 32 bits, so
                // a vertical node scrolls by the y part and any other orientation scrolls by the x
                // part.
                val amount = java.lang.Float.intBitsToFloat(
                    if (orientation == f1_2.Vertical) (delta and 0xffffffffL).toInt() else (delta shr 32).toInt()
                )
                val target = scrollState.a
                Outlines.applyDelta(target.n as y2.h, target.p(amount))
                return Unit
            }
            21 -> {
                val dispatcher = this.arg1 as b2_2
                val node = this.arg2 as d2_2
                val event = p1 as z1.s
                // event.b flips the sign of the dispatched offset, and the node's orientation
                // decides which Offset.a form builds it.
                val sign = if (event.b) -1.0f else 1.0f
                val offset = event.a
                dispatcher.a(
                    1,
                    Offset.h(
                        if (node.d == f1_2.Horizontal) Offset.a(1, offset, 0.0f) else Offset.a(2, offset, 0.0f),
                        sign
                    )
                )
                return Unit
            }
            else -> {
                // Covers every variant without its own branch. The pending amount is read and
                // state.e is cleared before onDelta runs, so a call from onDelta that leads back
                // here does not deliver the same amount again.
                val state = this.arg1 as m2_2
                val onDelta = this.arg2 as Function1<Float, *>
                val pending = state.e
                state.e = 0.0f
                onDelta.invoke(pending)
                return Unit
            }
        }
    }
}
