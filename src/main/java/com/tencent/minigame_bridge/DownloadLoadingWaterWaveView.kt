/*
 * Draws an animated water-fill loading icon: a base color clipped to a rounded square, with two
 * filled wave shapes that drift sideways in opposite directions while rising and falling. Both
 * wave paths are built once at construction in a 100-unit coordinate space. onDraw only scales the
 * canvas and translates the paths by offsets worked out from elapsed time. The attach, detach and
 * visibility callbacks set the animating flag, and onDraw keeps posting the next frame while it is
 * set, so redrawing continues only while the view is attached and shown.
 */
package com.tencent.minigame_bridge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator

class DownloadLoadingWaterWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val VIEW_SIZE = 100f

        private const val FRONT_WAVELENGTH = 60f
        private const val FRONT_AMPLITUDE = 6f
        private const val FRONT_OFFSET_Y = 20f
        private const val FRONT_INITIAL_X = -120f

        private const val BACK_WAVELENGTH = 70.799995f
        private const val BACK_INITIAL_X = -176.99998f
        private const val BACK_AMPLITUDE = 4.32f
        private const val BACK_OFFSET_Y = 27f

        private const val BACK_CYCLE_DURATION_MS = 4350L
        private const val FRONT_CYCLE_DURATION_MS = 3000L
        private const val SINE_CYCLE_DURATION_MS = 10000L
        private const val VERTICAL_CYCLE_DURATION_MS = 5000L

        private const val VERTICAL_OFFSET_INITIAL = 65f
        private const val VERTICAL_OFFSET_DELTA = -58f

        private const val BACK_TIME_OFFSET_MS = 700L

        /**
         * Appends a closed wave shape starting at (startX, baseY): alternating arcs of one
         * wavelength each, then down to y=140 and back to startX. The fill therefore stays below
         * the view's bottom edge even when onDraw shifts the path down by 65.
         */
        private fun buildWavePath(
            path: Path,
            amplitude: Float,
            wavelength: Float,
            baseY: Float,
            startX: Float,
            startUp: Boolean
        ) {
            val totalWidth = 400f
            // At least one arc, and enough to span 400 units: front 400/60 rounds up to 7 arcs (x
            // from −120 to 300), back 400/70.8 rounds up to 6.
            val count = kotlin.math.ceil(totalWidth / wavelength).toInt().coerceAtLeast(1)
            var direction = if (startUp) 1f else -1f
            path.moveTo(startX, baseY)
            repeat(count) {
                // A control point at twice the amplitude makes each arc peak at the amplitude.
                // Flipping direction alternates crest and trough, so the shape repeats every two
                // wavelengths.
                path.rQuadTo(wavelength / 2f, amplitude * 2f * direction, wavelength, 0f)
                direction = -direction
            }
            path.lineTo(startX + wavelength * count, VIEW_SIZE + 40f)
            path.lineTo(startX, VIEW_SIZE + 40f)
            path.close()
        }
    }

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.download_loading_wave_back)
    }

    private val frontPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.download_loading_wave_front)
    }

    private val baseColor = context.getColor(R.color.download_loading_wave_base)

    private val cornerRadius =
        resources.getDimension(R.dimen.download_loading_icon_corner_radius)

    private val backWavePath = Path()
    private val frontWavePath = Path()
    private val clipPath = Path()
    private val clipRect = RectF()

    private val waveInterpolator = PathInterpolator(0.45f, 0.05f, 0.55f, 0.95f)
    /**
     * Zero means not started; the first onDraw sets it and nothing resets it, so elapsed keeps
     * counting across detach and reattach.
     */
    private var startTimeMillis = 0L

    init {
        buildWavePath(frontWavePath, FRONT_AMPLITUDE, FRONT_WAVELENGTH,
            FRONT_OFFSET_Y, FRONT_INITIAL_X, startUp = false)
        buildWavePath(backWavePath, BACK_AMPLITUDE, BACK_WAVELENGTH,
            BACK_OFFSET_Y, BACK_INITIAL_X, startUp = true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = resources.getDimensionPixelSize(R.dimen.download_loading_icon_size)
        val w = View.resolveSize(size, widthMeasureSpec)
        val h = View.resolveSize(size, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    private var animating = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimationState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateAnimationState()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimationState()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateAnimationState()
    }

    /**
     * Posts a frame only on a change to running. Stopping just clears the flag, so the next onDraw
     * does not post another frame.
     */
    private fun updateAnimationState() {
        val shouldAnimate = isAttachedToWindow && isShown && getWindowVisibility() == VISIBLE
        if (shouldAnimate != animating) {
            animating = shouldAnimate
            if (shouldAnimate) postInvalidateOnAnimation()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val scale = minOf(width, height).toFloat() / VIEW_SIZE
        // A zero-sized view returns before canvas.save, so the save/restore stack stays balanced.
        if (scale <= 0f) return

        val saveCount = canvas.save()
        canvas.scale(scale, scale)

        clipRect.set(0f, 0f, VIEW_SIZE, VIEW_SIZE)
        clipPath.reset()
        // The radius is in pixels but the canvas is already scaled: at scale 2 a 16px radius
        // becomes 8 units, which draws as 16px.
        val strokeInset = cornerRadius / scale
        clipPath.addRoundRect(clipRect, strokeInset, strokeInset, Path.Direction.CW)
        canvas.clipPath(clipPath)

        canvas.drawColor(baseColor)

        val now = AnimationUtils.currentAnimationTimeMillis()
        if (startTimeMillis == 0L) startTimeMillis = now
        val elapsed = now - startTimeMillis

        // The front moves left 120 units, one full period of its path, every 3 s, so the cycle
        // wraps without a jump. The back wave moves right 141.6 units every 4.35 s.
        val frontProgress = (elapsed % FRONT_CYCLE_DURATION_MS).toFloat() / FRONT_CYCLE_DURATION_MS
        val frontOffsetX = -frontProgress * FRONT_WAVELENGTH * 2f

        val backProgress = (elapsed % BACK_CYCLE_DURATION_MS).toFloat() / BACK_CYCLE_DURATION_MS
        val backOffsetX = backProgress * BACK_WAVELENGTH * 2f

        // Progress runs 0 to 2 over 10 s. The first half eases the offset from 65 to 7, so the
        // water rises, and the second half eases it back to 65. The easing curve is symmetric, so
        // at 2500 ms the offset is 36. The back wave runs 700 ms ahead of the front.
        val backVerticalProgress = ((elapsed + BACK_TIME_OFFSET_MS) % SINE_CYCLE_DURATION_MS).toFloat() / VERTICAL_CYCLE_DURATION_MS
        val backOffsetY = if (backVerticalProgress < 1f) {
            VERTICAL_OFFSET_INITIAL + waveInterpolator.getInterpolation(backVerticalProgress) * VERTICAL_OFFSET_DELTA
        } else {
            VERTICAL_OFFSET_INITIAL + VERTICAL_OFFSET_DELTA - waveInterpolator.getInterpolation(backVerticalProgress - 1f) * VERTICAL_OFFSET_DELTA
        }

        // The back wave is drawn first so the front wave covers it.
        val backWaveSave = canvas.save()
        canvas.translate(backOffsetX, backOffsetY)
        canvas.drawPath(backWavePath, backPaint)
        canvas.restoreToCount(backWaveSave)

        val frontVerticalProgress = (elapsed % SINE_CYCLE_DURATION_MS).toFloat() / VERTICAL_CYCLE_DURATION_MS
        val frontOffsetY = if (frontVerticalProgress < 1f) {
            VERTICAL_OFFSET_INITIAL + waveInterpolator.getInterpolation(frontVerticalProgress) * VERTICAL_OFFSET_DELTA
        } else {
            VERTICAL_OFFSET_INITIAL + VERTICAL_OFFSET_DELTA - waveInterpolator.getInterpolation(frontVerticalProgress - 1f) * VERTICAL_OFFSET_DELTA
        }

        val frontWaveSave = canvas.save()
        canvas.translate(frontOffsetX, frontOffsetY)
        canvas.drawPath(frontWavePath, frontPaint)
        canvas.restoreToCount(frontWaveSave)

        canvas.restoreToCount(saveCount)

        // This repost is what keeps the frame loop running while animating.
        if (animating) postInvalidateOnAnimation()
    }
}
