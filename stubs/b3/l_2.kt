// Stand-in for Jetpack Compose UI text (androidx.compose.ui:ui-text): FontWeight under the minified
// name b3.l_2 that the code reads (f is Bold, g the Normal weight an unset weight falls back to, d Medium).
// v0.m2_2.b takes it as the Text's weight.
package b3

import androidx.compose.ui.text.font.FontWeight

class l_2(@JvmField val weight: Int) : TextStyleSpec {
    fun toFontWeight(): FontWeight = FontWeight(weight)

    override fun equals(other: Any?): Boolean = other is l_2 && other.weight == weight

    override fun hashCode(): Int = weight

    companion object {
        @JvmField val f = l_2(700)
        @JvmField val g = l_2(400)
        @JvmField val d = l_2(500)
    }
}
