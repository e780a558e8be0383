/*
 * Applies the style to the TextPaint each time the spanned text is drawn. The value g selects
 * FILL. An h instance selects STROKE, taking width, miter, join and cap from its fields. Any other
 * style throws NoWhenBranchMatchedException.
 */
package app.text2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import kotlin.NoWhenBranchMatchedException
import x3.d_2
import x3.g
import x3.h

/**
 * 将绘制样式应用到 TextPaint，支持填充与描边（含 join/cap/miter/线宽）。
 */
class PaintStyleSpan(
    val style: d_2
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is ignored.
        tp ?: return
        when (val s = style) {
            // The FILL branch leaves the stroke settings on the paint untouched.
            g -> {
                tp.style = Paint.Style.FILL
            }

            is h -> {
                tp.style = Paint.Style.STROKE
                // 线宽
                tp.strokeWidth = s.b
                // 斜接限制（仅对 MITER 有效）
                tp.strokeMiter = s.c
                // join 映射
                tp.strokeJoin = when (s.e) {
                    // Join codes 0/1/2 map to MITER/ROUND/BEVEL; any other code falls back to
                    // MITER.
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // cap 映射
                tp.strokeCap = when (s.d) {
                    // Cap codes 0/1/2 map to BUTT/ROUND/SQUARE; any other code falls back to BUTT.
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // 路径效果保持为空
                tp.pathEffect = null
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
