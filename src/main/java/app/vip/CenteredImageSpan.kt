/*
 * Draws an image span centered on the midpoint between the font's ascent and descent rather than
 * on the baseline; getSize enlarges the line's font metrics to make room for the drawable, and
 * draw shifts the canvas to that same center.
 */
package app.vip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import kotlin.math.max
import kotlin.math.min

/**
 * ImageSpan that centers its drawable vertically on the middle of the text line.
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = drawable
        val fm = paint.fontMetricsInt
        val centerY = y + (fm.ascent + fm.descent) / 2f
        val transY = centerY - drawable.bounds.height() / 2f
        val saveCount = canvas.save()
        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val origFm = paint.fontMetricsInt
            val centerY = (origFm.ascent + origFm.descent) / 2
            val halfHeight = drawable.bounds.height() / 2
            // The metrics only grow outward: with ascent -20, descent 6 and a 30px-tall drawable,
            // center is -7, ascent becomes min(-20, -22) = -22 and descent becomes max(6, 8) = 8.
            fm.ascent = min(origFm.ascent, centerY - halfHeight)
            fm.descent = max(origFm.descent, drawable.bounds.height() + centerY - halfHeight)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return drawable.bounds.width()
    }
}
