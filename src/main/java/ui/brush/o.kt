package ui.brush

import androidx.compose.ui.graphics.Brush

/**
 * How text's foreground is painted: a colour, a brush with an alpha, or unspecified (n.a).
 * a = alpha, b = packed colour, c = this unless unspecified (else the block's), d = merged with
 * another (the other wins where it is specified), e = the brush, if any.
 */
interface o {
    fun a(): Float

    fun b(): Long

    fun c(block: () -> o): o

    fun d(other: o): o

    fun e(): Brush?
}
