// Stand-in for Jetpack Compose foundation layout (androidx.compose.foundation:foundation-layout),
// which the code calls by readable and minified names that no served Compose artifact has. Box, Row
// and Column emit nodes that keep their modifiers and arrangements; nothing is measured or drawn.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/** How a Row or Column spaces its children. spacing is the gap in dp (0 when none is fixed). */
object Arrangement {
    interface Horizontal {
        val spacing: Float
    }

    interface Vertical {
        val spacing: Float
    }

    interface HorizontalOrVertical : Horizontal, Vertical

    @JvmStatic val Start: Horizontal = e_2.a
    @JvmStatic val Top: Vertical = e_2.b
    @JvmStatic val End: Horizontal = Placed("End")
    @JvmStatic val Bottom: Vertical = Placed("Bottom")
    @JvmStatic val Center: HorizontalOrVertical = Placed("Center")
    @JvmStatic val SpaceBetween: HorizontalOrVertical = Placed("SpaceBetween")

    @JvmStatic
    fun spacedBy(space: Dp): HorizontalOrVertical = e_2.g(space.value)

    @JvmStatic
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = `Arrangement$SpacedAligned`(space.value, true, alignment)

    @JvmStatic
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = `Arrangement$SpacedAligned`(space.value, false, alignment)

    /** An arrangement that places the children by a rule and puts no fixed gap between them. */
    class Placed(val name: String) : HorizontalOrVertical {
        override val spacing: Float get() = 0f
        override fun toString() = "Arrangement#$name"
    }
}

/** The Arrangement constants and spacedBy under their minified names. */
object e_2 {
    @JvmField val a = `Arrangement$Start$1`()
    @JvmField val b = `Arrangement$Top$1`()

    /** Arrangement.Top as a column's vertical arrangement (the same object as [b]). */
    @JvmField val c: Arrangement.Vertical = b

    /** spacedBy(space dp). */
    @JvmStatic
    fun g(space: Float): `Arrangement$SpacedAligned` = `Arrangement$SpacedAligned`(space, true, null)

    @JvmStatic
    fun g(space: Int): `Arrangement$SpacedAligned` = g(space.toFloat())
}
