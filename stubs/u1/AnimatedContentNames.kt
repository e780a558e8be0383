// Stand-in for Jetpack Compose animation (androidx.compose.animation:animation): AnimatedContent's
// enter/exit transitions under the minified names the code builds them with. Compose is not served;
// the stand-in animates nothing: it keeps what each transition is made of (fade, slide, their specs)
// and the slide offsets compute as slideIntoContainer / slideOutOfContainer do.
// t  AnimatedContentTransitionScope (b: layout direction; the container size, none without layout)
// m  SlideDirection (a: Left 0, Right 1, Up 2, Down 3, Start 4, End 5)
// m0 fadeIn (a), t0 Fade, y0 Slide, a1 TransitionData, r0 EnterTransition (b: None, a: plus),
// s0 ExitTransition (b: None, a: plus), z ContentTransform (enter togetherWith exit),
// c_2 the default offset lambdas of slideIntoContainer (l) / slideOutOfContainer (m): { it },
// s the container slide's offset for one direction, l0 slideIn/OutHorizontally/Vertically's offset,
// i the size-transform value the code reads beside them (unused by its caller).
package u1

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.LayoutDirection

open class t(@JvmField val b: LayoutDirection) {
    /** The container's measured size; the stand-in lays nothing out, so it stays 0. */
    @JvmField var containerWidth: Int = 0
    @JvmField var containerHeight: Int = 0
}

open class m(@JvmField val a: Int) {
    override fun equals(other: Any?) = other is m && other.a == a
    override fun hashCode() = a
    override fun toString() = when (a) {
        0 -> "Left"; 1 -> "Right"; 2 -> "Up"; 3 -> "Down"; 4 -> "Start"; 5 -> "End"; else -> "Invalid"
    }
}

class t0(@JvmField val b: FiniteAnimationSpec<*>, @JvmField val a: Float = 0f)

/** A slide: slideOffset gives the offset (x high, y low) from the content's size (width high, height low). */
class y0(@JvmField val a: (Long) -> Long, @JvmField val b: FiniteAnimationSpec<*>)

/** The parts of a transition; defaults is the call's mask of left-out parameters (they are the nulls passed). */
class a1(@JvmField val a: t0?, @JvmField val b: y0?, @JvmField val c: Any?, @JvmField val d: Any?, defaults: Int = 0)

class r0(@JvmField val c: a1) {
    /** enter + other: this one's parts first. */
    fun a(other: r0): r0 = r0(a1(c.a ?: other.c.a, c.b ?: other.c.b, c.c ?: other.c.c, c.d ?: other.c.d))
    override fun equals(other: Any?) = other is r0 && other.c.a == c.a && other.c.b == c.b && other.c.c == c.c && other.c.d == c.d
    override fun hashCode() = listOf(c.a, c.b, c.c, c.d).hashCode()

    companion object {
        @JvmField val b = r0(a1(null, null, null, null))
    }
}

class s0(@JvmField val c: a1) {
    /** exit + other: this one's parts first. */
    fun a(other: s0): s0 = s0(a1(c.a ?: other.c.a, c.b ?: other.c.b, c.c ?: other.c.c, c.d ?: other.c.d))
    override fun equals(other: Any?) = other is s0 && other.c.a == c.a && other.c.b == c.b && other.c.c == c.c && other.c.d == c.d
    override fun hashCode() = listOf(c.a, c.b, c.c, c.d).hashCode()

    companion object {
        @JvmField val b = s0(a1(null, null, null, null))
    }
}

object m0 {
    /** fadeIn(animationSpec): from alpha 0. */
    @JvmStatic
    fun a(spec: FiniteAnimationSpec<*>): r0 = r0(a1(t0(spec), null, null, null))
}

class z(@JvmField val a: r0, @JvmField val b: s0)

class i private constructor() {
    companion object {
        @JvmField val b = i()
    }
}

object c_2 {
    @JvmField val l: (Int) -> Int = { it }
    @JvmField val m: (Int) -> Int = { it }
}

/**
 * The container slide's offset from the content's full width or height: kinds 0-3 slide in towards
 * Left, Right, Up, Down; 4-7 slide out towards them. The content sits at the container's start
 * (the stand-in keeps no alignment offset).
 */
class s(private val offset: (Int) -> Int, private val scope: t, private val kind: Int) : (Int) -> Int {
    constructor(scope: t, offset: (Int) -> Int, kind: Int) : this(offset, scope, kind)

    override fun invoke(full: Int): Int = when (kind) {
        0 -> offset(scope.containerWidth)
        1 -> offset(-full)
        2 -> offset(scope.containerHeight)
        3 -> offset(-full)
        4 -> offset(-full)
        5 -> offset(scope.containerWidth)
        6 -> offset(-full)
        else -> offset(scope.containerHeight)
    }
}

/** slideIn/OutHorizontally (kinds 0, 2) or Vertically (1, 3): the offset along one axis from the size. */
class l0(private val offset: (Int) -> Int, private val kind: Int) : (Long) -> Long {
    override fun invoke(size: Long): Long {
        val width = (size shr 32).toInt()
        val height = size.toInt()
        return if (kind == 0 || kind == 2) {
            offset(width).toLong() shl 32
        } else {
            offset(height).toLong() and 0xffffffffL
        }
    }
}
