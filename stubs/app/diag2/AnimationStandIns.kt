// Stand-in for Jetpack Compose animation (not served) under the minified names the program's composable
// lambdas in app.diag2 call: t0 Fade, y0 Slide, r0 EnterTransition and s0 ExitTransition (a: their
// TransitionData), e0 the enter/exit graphics-layer block, q0 the enter/exit modifier node that d0
// creates and updates, i.a AnimatedContent, v ChangeSize as a type and, under the same minified name, the
// holder of AnimatedVisibility over a transition (v.a) and Crossfade (v.b). Compose is not served: the
// stand-in measures and draws nothing, so these composables compose nothing.
package app.diag2

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.u
import androidx.compose.ui.Alignment
import i3.h
import o3.p

/** Fade (type only). */
class t0

/** Slide (type only). */
class y0

/** EnterTransition: a is its TransitionData (an a1). */
class r0(@JvmField val a: Any)

/** ExitTransition: a is its TransitionData (an a1). */
class s0(@JvmField val a: Any)

/** The graphics-layer block an enter/exit modifier applies (type only). */
class e0

/** The enter/exit modifier node: the transition (p), its deferred animation (q), enter (r), exit (s),
 * the visibility check (t) and the layer block (u). The stand-in keeps no node tree. */
class q0(
    @JvmField var p: v1.d1<*>,
    @JvmField var q: v1.y0?,
    @JvmField var r: r0,
    @JvmField var s: s0,
    @JvmField var t: () -> Any?,
    @JvmField var u: e0,
) : o3.o()

/** AnimatedContent's holder. */
object i {
    /** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content). */
    @JvmStatic
    fun a(
        targetState: Any?,
        modifier: p,
        transitionSpec: (Any?) -> Any?,
        contentAlignment: Alignment,
        label: String?,
        contentKey: (Any?) -> Any?,
        content: h,
        composer: u,
        changed: Int,
    ) {
    }
}

/** ChangeSize (type only); its companion holds the AnimatedVisibility (a) and Crossfade (b) composables. */
class v {
    companion object {
        /** AnimatedVisibility(transition, visible, modifier, enter, exit, shouldDisposeBlock, content). */
        @JvmStatic
        fun a(
            transition: v1.d1<*>,
            visible: (Any?) -> Any?,
            modifier: p,
            enter: r0,
            exit: s0,
            shouldDisposeBlock: (Any?, Any?) -> Any?,
            content: h,
            composer: u,
            changed: Int,
        ) {
        }

        /** Crossfade(targetState, modifier, animationSpec, label, content). */
        @JvmStatic
        fun b(targetState: Any?, modifier: p, animationSpec: FiniteAnimationSpec<Any?>, label: String?, content: h, composer: u, changed: Int) {
        }
    }
}
