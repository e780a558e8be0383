/*
 * A LinearLayout that clips itself and its children to a rounded rectangle of radius corner and
 * can draw a solid or dashed border. Radius, border colour, size, dash width and dash gap come
 * from the RoundRectLinearLayout styleable. draw() sets the clip around the whole draw pass, and
 * drawChild() strokes the border inside the padding before each child is drawn. The last canvas
 * seen is kept in canvas, and the borderColor setter checks it.
 */
package com.obsator.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.banner.ClipOutlineProvider
import com.obsator.R

class RoundRectLinearLayout @JvmOverloads constructor(
    context: Context?,
    var attrs: AttributeSet? = null,
    var defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * It is set from onDraw and drawChild, and the borderColor setter tests it only for null.
     */
    var canvas: Canvas? = null
    var borderColor: Int = Color.GRAY
        set(value) {
            field = value
            // Before the first draw the paint keeps its old colour, but drawChild sets the colour
            // again on each border draw.
            if (canvas != null) {
                paint.color = value
            }
            postInvalidate()
        }
    val path: Path = Path()
    val paint: Paint = Paint()
    var rectF: RectF = RectF()
    var corner: Int = 0
    /**
     * The setter copies the value into the padding field, not into the view's own padding.
     */
    var borderSize: Int = 0
        set(value) {
            field = value
            padding = value
        }
    var dashGap: Int = 0
        set(value) {
            field = value
            postInvalidate()
        }
    var dashWidth: Int = 0
        set(value) {
            field = value
            postInvalidate()
        }
    var padding = 0

    init {
        // The setters run here while canvas is still null, so they only store values and request a
        // redraw.
        val typeValues = context!!.obtainStyledAttributes(attrs, R.styleable.RoundRectLinearLayout)
        corner = typeValues.getDimensionPixelSize(R.styleable.RoundRectLinearLayout_radius, 0)
        borderColor =
            typeValues.getColor(R.styleable.RoundRectLinearLayout_border_color, Color.parseColor("#efefef"))
        borderSize =
            typeValues.getDimensionPixelSize(R.styleable.RoundRectLinearLayout_border_size, 0)
        dashGap =
            typeValues.getDimensionPixelSize(R.styleable.RoundRectLinearLayout_border_dash_gap, 0)
        dashWidth =
            typeValues.getDimensionPixelSize(R.styleable.RoundRectLinearLayout_border_dash_width, 0)
        typeValues.recycle()

        paint.apply {
            color = borderColor
            isAntiAlias = true
        }

        padding = borderSize
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> setLayoutChanged(true) }
        // ViewGroups skip onDraw by default, and this turns it back on.
        setWillNotDraw(false)

        outlineProvider = ClipOutlineProvider(this, 4)
    }

    fun setLayoutChanged(changed: Boolean) {
    }

    override fun onDraw(canvas: Canvas) {
        this.canvas = canvas
        super.onDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        // The filter adds anti-aliasing and bitmap filtering to everything drawn on this canvas.
        canvas.drawFilter = PaintFlagsDrawFilter(
            0,
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        // A corner of 0 gives a plain rectangle clip.
        path.addRoundRect(rectF, corner.toFloat(), corner.toFloat(), Path.Direction.CCW)
        // Clip the whole view, children included, to the rounded rectangle
        canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }

    /**
     * The border is drawn once per child, just before that child, so a layout with no children
     * draws no border.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        this.canvas = canvas
        canvas.drawFilter = PaintFlagsDrawFilter(
            0,
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        if (borderSize > 0) {
            paint.apply {
                style = Paint.Style.STROKE
                strokeWidth = borderSize.toFloat()
                color = borderColor
                // With dashWidth 6 and dashGap 4 the stroke runs 6 px on and 4 px off, and a gap
                // of 0 gives a solid line.
                if (dashGap > 0) {
                    pathEffect = DashPathEffect(
                        floatArrayOf(dashWidth.toFloat(), dashGap.toFloat()),
                        0f
                    )
                } else {
                    pathEffect = null
                }
            }
            // Border is drawn inside the padding area
            val rectFBorder = RectF(
                rectF.left + paddingLeft,
                rectF.top + paddingTop,
                rectF.right - paddingRight,
                rectF.bottom - paddingBottom
            )
            // For a 200x100 view with padding 10 the border rect is (10,10)-(190,90), and the
            // stroke is centred on that line.
            canvas.drawRoundRect(
                rectFBorder, corner.toFloat(), corner.toFloat(),
                paint
            )
        }
        super.drawChild(canvas, child, drawingTime)
        // True is returned whatever super.drawChild reports.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        const val ZERO: Int = 0
    }
}
