// Stand-in for Jetpack Compose foundation's padding modifiers under the minified names another build's
// composables use (d2.k1_2.i = Modifier.padding(all), d2.d_2.q = Modifier.padding(start, top, end,
// bottom) with its defaults mask, bit 0 start to bit 3 bottom, d2.d_2.p = Modifier.padding(horizontal,
// vertical) with its mask, bit 0 horizontal, bit 1 vertical; d2.k1_2.a = the fillMaxWidth modifier);
// hands on to the stand-in's padding and size modifiers.
package d2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import o3.p

object k1_2 {
    /** The modifier that fills the whole width (Modifier.fillMaxWidth()). */
    @JvmField
    val a: p = p.of(androidx.compose.ui.Modifier.fillMaxWidth())

    /** The modifier that fills the whole size (Modifier.fillMaxSize()). */
    @JvmField
    val c: p = p.of(androidx.compose.ui.Modifier.fillMaxSize())

    @JvmStatic
    fun i(modifier: p, all: Float): p = p.of(modifier.padding(Dp(all)))
}

object d_2 {
    @JvmStatic
    fun q(modifier: p, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): p = p.of(
        modifier.padding(
            start = Dp(if (defaults and 1 != 0) 0f else start),
            top = Dp(if (defaults and 2 != 0) 0f else top),
            end = Dp(if (defaults and 4 != 0) 0f else end),
            bottom = Dp(if (defaults and 8 != 0) 0f else bottom),
        )
    )

    /** Modifier.padding(all) with the padding given as whole dp. */
    @JvmStatic
    fun n(modifier: p, all: Int): p = p.of(modifier.padding(Dp(all.toFloat())))

    @JvmStatic
    fun p(modifier: p, horizontal: Float, vertical: Float, defaults: Int): p = p.of(
        modifier.padding(
            horizontal = Dp(if (defaults and 1 != 0) 0f else horizontal),
            vertical = Dp(if (defaults and 2 != 0) 0f else vertical),
        )
    )
}
