// Stand-in for Jetpack Compose UI graphics: Color under the minified name x1.o_2 that the code
// calls (a boxed colour; the colour constants and copy-with-alpha as packed longs, as Java reads them).
// The constants' letters follow the callers' uses (a judgement): c is the text colour on the app's
// dark cards (White), b_3 the border/shade colour (Black), f_3 a button's container default
// (Transparent), g the "no colour given" default (Unspecified).
package x1

import androidx.compose.ui.graphics.Color

class o_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b_3: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val f_3: Long = Color.Transparent.value.toLong()
        @JvmField val g: Long = Color.Unspecified.value.toLong()

        /** The colour with another alpha (Color.copy(alpha = alpha)). */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
