/*
 * Text view that paints its glyphs with a three-color linear gradient instead of a flat color. The
 * shader is rebuilt on each non-zero size change, so it spans the current width and height.
 */
package com.obsator.vip

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.obsator.R

import kotlin.math.cos
import kotlin.math.sin

class VIPBadgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero size, as before the first layout, skips the rebuild, and any earlier shader stays
        // in place.
        if (w != 0 && h != 0) {
            val degrees = 211.77
            val radians = Math.toRadians(degrees)
            val cosTheta = cos(radians).toFloat()
            val sinTheta = sin(radians).toFloat()

            // Gradient line through the view's center, long enough to span the view at this angle
            val hw = w / 2f
            val hh = h / 2f
            // This is the view's extent projected onto the gradient direction. For example, 100×40
            // at this angle gives about 52.6 + 34.0 = 86.6, which puts the end points near (72.8,
            // −16.8) and (27.2, 56.8).
            val diagonal = kotlin.math.abs(w * sinTheta) + kotlin.math.abs(h * cosTheta)
            val cx = hw + sinTheta * diagonal / 2f
            val cy = hh - cosTheta * diagonal / 2f
            val tx = hw - sinTheta * diagonal / 2f
            val ty = hh + cosTheta * diagonal / 2f

            // Stops are fractions along the line from tx,ty to cx,cy. CLAMP fills the part before
            // the first stop with the first color and the part beyond the last stop with the
            // third.
            paint.shader = LinearGradient(
                tx, ty, cx, cy,
                intArrayOf(
                    context.getColor(R.color.boost_vip_text_gold),
                    context.getColor(R.color.boost_vip_text_light),
                    context.getColor(R.color.boost_vip_text_dark),
                ),
                floatArrayOf(0.4902f, 0.6553f, 0.8595f),
                Shader.TileMode.CLAMP,
            )
        }
    }
}
