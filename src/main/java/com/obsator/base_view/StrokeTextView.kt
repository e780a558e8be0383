/*
 * Draws text with an outline by running the normal TextView drawing twice per frame. The first
 * pass draws a black stroke, and the second draws the usual fill in the view's own text colour.
 * The stroke width comes from the strokeWidth attribute, with 8f as the default. onMeasure widens
 * the view so the shifted drawing still fits.
 */
package com.obsator.base_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Serves only as a holder for the stroke settings, which are then copied onto the view's own
     * paint, the one super.onDraw actually uses.
     */
    private val strokePaint = Paint()
    private var strokeWidth = 8f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        strokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_strokeWidth, 8f)
        typedArray.recycle()
        // 将文字居中，和文字描边配合
        gravity = Gravity.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        val originColor = currentTextColor
        val p = strokePaint
        p.isAntiAlias = true
        p.style = Paint.Style.STROKE
        p.strokeWidth = strokeWidth // 描边宽度
        p.color = Color.BLACK // 描边颜色
        p.textSize = textSize
        p.typeface = typeface
        // The text colour is swapped temporarily because super.onDraw draws with the current text
        // colour. It is restored before the fill pass.
        setTextColor(p.color)
        paint.style = p.style
        paint.strokeWidth = p.strokeWidth
        // 微移描边
        canvas.translate(strokeWidth, 0f)
        super.onDraw(canvas)
        setTextColor(originColor)
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The stroke width is truncated to an int and added on both sides. For example, a measured
        // width of 100 with the 8f default gives 116, and a width of 2.5f adds only 4.
        val desiredWidth = measuredWidth + strokeWidth.toInt() * 2
        setMeasuredDimension(desiredWidth, measuredHeight)
    }

}
