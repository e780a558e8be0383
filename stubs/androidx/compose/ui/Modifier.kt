// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui), which the code calls by readable and
// minified names that no served Compose artifact has: values, modifiers and layout descriptions
// that composition hands to nodes. It measures and draws nothing.
package androidx.compose.ui

import androidx.compose.runtime.Composer

/** An ordered chain of elements that decorate a layout node. */
interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun <R> foldOut(initial: R, operation: (Element, R) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean
    fun all(predicate: (Element) -> Boolean): Boolean

    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    /** One link of the chain. */
    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = operation(this, initial)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
        override fun all(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    /** The empty modifier. */
    companion object : Modifier {
        /** The same empty modifier, under the name that minified Java code reads. */
        @JvmField
        val Companion_2: Companion = this

        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = initial
        override fun any(predicate: (Element) -> Boolean): Boolean = false
        override fun all(predicate: (Element) -> Boolean): Boolean = true
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

/** Two modifiers one after the other. */
class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        outer.foldOut(inner.foldOut(initial, operation), operation)

    override fun any(predicate: (Modifier.Element) -> Boolean) = outer.any(predicate) || inner.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean) = outer.all(predicate) && inner.all(predicate)
    override fun equals(other: Any?) = other is CombinedModifier && outer == other.outer && inner == other.inner
    override fun hashCode() = outer.hashCode() + 31 * inner.hashCode()
    override fun toString() = "[" + foldIn("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}

/** A modifier made by a composable factory when the node that carries it is composed. */
class ComposedModifier(val factory: Function3<*, *, *, *>) : Modifier.Element

/** Modifier.composed: the factory runs (with the composer) when the modifier is materialized. */
fun Modifier.composed(factory: Function3<*, *, *, *>): Modifier = this.then(ComposedModifier(factory))

/** Runs the factories of the ComposedModifiers in modifier, so that only plain elements are left. */
@Suppress("UNCHECKED_CAST")
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier {
    if (modifier.all { it !is ComposedModifier }) return modifier
    composer.startReplaceGroup(0x48ae8da7)
    val result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        acc.then(
            if (element is ComposedModifier) {
                val made = (element.factory as Function3<Any?, Any?, Any?, Any?>).invoke(Modifier, composer, 0) as Modifier
                materializeModifier(composer, made)
            } else {
                element
            },
        )
    }
    composer.endReplaceGroup()
    return result
}

/** ComposedModifierKt under its minified name. */
object h_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = materializeModifier(composer, modifier)

    @JvmStatic
    fun a(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier = modifier.composed(factory)
}

/** Where to put content of one size in a space of another. */
interface Alignment {
    /** The offset of the content in the space: x in the high and y in the low 32 bits. */
    fun align(sizeWidth: Int, sizeHeight: Int, spaceWidth: Int, spaceHeight: Int, rtl: Boolean): Long

    interface Horizontal {
        fun align(size: Int, space: Int, rtl: Boolean): Int
    }

    interface Vertical {
        fun align(size: Int, space: Int): Int
    }

    companion object {
        @JvmStatic val TopStart: Alignment = b.a
        @JvmStatic val TopCenter: Alignment = b.b
        @JvmStatic val TopEnd: Alignment = b.c
        @JvmStatic val CenterStart: Alignment = b.d
        @JvmStatic val Center: Alignment = b.e
        @JvmStatic val CenterEnd: Alignment = b.f
        @JvmStatic val BottomStart: Alignment = b.g
        @JvmStatic val BottomCenter: Alignment = b.h
        @JvmStatic val BottomEnd: Alignment = b.i
        @JvmStatic val Top: Vertical = b.j
        @JvmStatic val CenterVertically: Vertical = b.k
        @JvmStatic val Bottom: Vertical = b.l
        @JvmStatic val Start: Horizontal = b.m
        @JvmStatic val CenterHorizontally: Horizontal = b.n
        @JvmStatic val End: Horizontal = b.o
    }
}

/** An alignment by bias: -1 is the start (top), 0 the centre, 1 the end (bottom). */
data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment {
    override fun align(sizeWidth: Int, sizeHeight: Int, spaceWidth: Int, spaceHeight: Int, rtl: Boolean): Long {
        val x = Horizontal(horizontalBias).align(sizeWidth, spaceWidth, rtl)
        val y = Vertical(verticalBias).align(sizeHeight, spaceHeight)
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }

    data class Horizontal(val bias: Float) : Alignment.Horizontal {
        override fun align(size: Int, space: Int, rtl: Boolean): Int {
            val center = (space - size) / 2f
            return Math.round(center * (1 + if (rtl) -bias else bias))
        }
    }

    data class Vertical(val bias: Float) : Alignment.Vertical {
        override fun align(size: Int, space: Int): Int = Math.round((space - size) / 2f * (1 + bias))
    }
}

/**
 * The Alignment constants under their minified names, in the order Alignment.Companion declares
 * them: a to i the nine two-way ones (TopStart ... BottomEnd), j to l the vertical ones (Top,
 * CenterVertically, Bottom), m to o the horizontal ones (Start, CenterHorizontally, End).
 */
object b {
    @JvmField val a = BiasAlignment(-1f, -1f)
    @JvmField val b = BiasAlignment(0f, -1f)
    @JvmField val c = BiasAlignment(1f, -1f)
    @JvmField val d = BiasAlignment(-1f, 0f)
    @JvmField val e = BiasAlignment(0f, 0f)
    @JvmField val f = BiasAlignment(1f, 0f)
    @JvmField val g = BiasAlignment(-1f, 1f)
    @JvmField val h = BiasAlignment(0f, 1f)
    @JvmField val i = BiasAlignment(1f, 1f)
    @JvmField val j = BiasAlignment.Vertical(-1f)
    @JvmField val k = BiasAlignment.Vertical(0f)
    @JvmField val l = BiasAlignment.Vertical(1f)
    @JvmField val m = BiasAlignment.Horizontal(-1f)
    @JvmField val n = BiasAlignment.Horizontal(0f)
    @JvmField val o = BiasAlignment.Horizontal(1f)
}
