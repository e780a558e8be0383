package ui.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The foreground styles that stand alone: a = unspecified (no colour, no brush, alpha NaN). */
object n {
    @JvmField
    val a: o = object : o {
        override fun a(): Float = Float.NaN

        override fun b(): Long = Color.h_2

        override fun c(block: () -> o): o = block()

        override fun d(other: o): o = hd.c_2.e(this, other)

        override fun e(): Brush? = null

        override fun toString(): String = "Unspecified"
    }
}
