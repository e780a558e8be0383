/*
 * Pairs a shader brush with an alpha and exposes both through o. Equality and hashing cover both
 * fields. Alpha is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
 * stays consistent with Float.hashCode.
 */
package ui.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import ui.brush.n
import ui.brush.o

internal class BrushStyle(
    val value: ShaderBrush,
    val alpha: Float
) : o {
    override fun a(): Float = alpha

    override fun b(): Long = Color.h_2

    override fun c(block: () -> o): o {
        // Returns the block's result only when this equals n.a.
        return if (this != n.a) this else block()
    }

    override fun d(other: o): o {
        return hd.c_2.e(this, other)
    }

    override fun e(): Brush = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        return value == other.value && alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
