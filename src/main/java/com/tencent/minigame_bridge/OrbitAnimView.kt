/*
 * Shows three stacked, centered images: two spin at different rates, the largest also pulses, and
 * the whole view can fade out. Drawables are looked up by name on the main thread and rendered to
 * bitmaps on a single background thread, sized from the view's smaller side. The bitmaps are then
 * posted back to the main thread, where the first complete set is installed and the animation set
 * started. bitmapsLoaded gates both loading and installing, and detached makes in-flight work
 * recycle its bitmaps. Detaching cancels everything and frees the bitmaps, so a later attach loads
 * again.
 */
package com.tencent.minigame_bridge

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 环绕动画 View
 *
 * 三个 ImageView 叠放：
 * - spinnerView（底层，0.85×）：匀速旋转（7s 一圈）
 * - decoView（中层，最大）：匀速旋转（5s 一圈）+ 脉冲缩放（3s，1→1.25→1）
 * - centerView（顶层，最小）：静止
 */
class OrbitAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        // fadeOut's default onEnd (it does nothing), as IndexedSupplier (its Java form) calls it.
        @JvmStatic
        fun getUnitResult(): Any = Unit

        /**
         * Keyframes sit at t = i/30 with scale 1 + 0.25·(1 − cos 2πt)/2. t=0 and t=1 give 1,
         * t=0.25 gives 1.125 and t=0.5 gives 1.25.
         */
        private fun createPulseHolder(property: String): PropertyValuesHolder {
            val steps = 30
            return PropertyValuesHolder.ofKeyframe(property, *Array(steps + 1) { i ->
                val t = i.toFloat() / steps
                // 正弦映射 → 首尾 scale 均为 1（消除跳变），中间脉冲 scale 1→1.25→1
                val s = ((1.0 - kotlin.math.cos(2.0 * kotlin.math.PI * t)) / 2.0).toFloat()
                Keyframe.ofFloat(t.toFloat(), 1f + 0.25f * s)
            })
        }

        /**
         * 在后台线程把 3 个 Drawable 渲染为 Bitmap，再 post 回主线程应用。
         * 最大层不超过 288dp，中层为其 0.85 倍，中心层固定 48dp。
         */
        private fun renderBitmaps(
            view: OrbitAnimView,
            base: Int,
            density: Float,
            fullDrawable: Drawable?,
            mediumDrawable: Drawable?,
            smallDrawable: Drawable?,
        ) {
            // Runs on the executor thread and skips all work once the view has detached.
            if (view.detached.get()) return

            // Example: base 600px at density 3 is under the 864px cap, so fullSize is 600,
            // mediumSize truncates to 510 and smallSize is 144. Each size is at least 1, so
            // createBitmap never gets a zero size.
            val fullSize = base.coerceAtMost((288 * density).toInt()).coerceAtLeast(1)
            val mediumSize = (fullSize * 0.8506944f).toInt().coerceAtLeast(1)
            val smallSize = (48 * density).toInt().coerceAtLeast(1)

            // Returns null for a missing drawable or when drawing throws; that layer then shows
            // nothing.
            fun render(drawable: Drawable?, size: Int): Bitmap? {
                if (drawable == null) return null
                return try {
                    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    drawable.setBounds(0, 0, size, size)
                    drawable.draw(Canvas(bitmap))
                    bitmap
                } catch (e: Exception) {
                    null
                }
            }

            val fullBitmap = render(fullDrawable, fullSize)
            val mediumBitmap = render(mediumDrawable, mediumSize)
            val smallBitmap = render(smallDrawable, smallSize)

            // The ImageViews are changed only on the main thread, so the bitmaps are handed over
            // through post.
            view.post { applyBitmaps(view, fullBitmap, mediumBitmap, smallBitmap) }
        }

        /**
         * Main-thread step. After detach, every bitmap is recycled. Otherwise only the set that
         * first flips bitmapsLoaded is shown: full on decoView, medium on spinnerView, small on
         * centerView. Later sets are recycled.
         */
        fun applyBitmaps(
            view: OrbitAnimView,
            fullBitmap: Bitmap?,
            mediumBitmap: Bitmap?,
            smallBitmap: Bitmap?,
        ) {
            if (view.detached.get()) {
                fullBitmap?.recycle()
                mediumBitmap?.recycle()
                smallBitmap?.recycle()
            } else if (view.bitmapsLoaded.compareAndSet(false, true)) {
                view.decoView.setImageBitmap(fullBitmap)
                view.spinnerView.setImageBitmap(mediumBitmap)
                view.centerView.setImageBitmap(smallBitmap)
                if (view.showOrbit && !view.animatorSet.isRunning) {
                    view.animatorSet.start()
                }
            } else {
                // 已有一组 Bitmap 在用，丢弃本次结果
                fullBitmap?.recycle()
                mediumBitmap?.recycle()
                smallBitmap?.recycle()
            }
        }
    }

    private val spinnerView: ImageView
    private val decoView: ImageView
    private val centerView: ImageView

    // 三个动画合并到同一个 AnimatorSet，start/cancel 作用于全部子动画
    private val animatorSet: AnimatorSet

    /**
     * Set once a bitmap set is shown. It blocks further loads and decides whether animatorSet may
     * start.
     */
    private val bitmapsLoaded = AtomicBoolean(false)
    private val detached = AtomicBoolean(false)

    /**
     * Turning this on shows the two spinning layers and starts the animation only if bitmaps are
     * in place. Turning it off cancels the animation and hides those layers; centerView stays
     * visible.
     */
    var showOrbit: Boolean = true
        set(value) {
            field = value
            if (value) {
                spinnerView.visibility = VISIBLE
                decoView.visibility = VISIBLE
                if (bitmapsLoaded.get() && !animatorSet.isRunning) {
                    animatorSet.start()
                }
                return
            }
            animatorSet.cancel()
            // Cancel leaves the pulse at whatever scale it had reached, so the scale is put back
            // to 1.
            decoView.scaleX = 1f
            decoView.scaleY = 1f
            spinnerView.visibility = INVISIBLE
            decoView.visibility = INVISIBLE
        }

    /**
     * One worker thread runs the renders one after another. After detach shuts it down, it is
     * replaced on reattach.
     */
    private var executor = Executors.newSingleThreadExecutor()

    init {
        // spinnerView（底层，独立旋转）
        spinnerView = ImageView(context).apply {
            // With CENTER scaling, each pre-rendered bitmap shows centered at its own pixel size,
            // without scaling.
            scaleType = ImageView.ScaleType.CENTER
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        }
        // Add order sets the drawing order: spinnerView at the bottom, decoView in the middle,
        // centerView on top.
        addView(spinnerView)

        // decoView（中层，最大，独立旋转 + 脉冲）
        decoView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        }
        addView(decoView)

        // centerView（顶层，最小）
        centerView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        }
        addView(centerView)

        // spinnerView 旋转动画（7s 一圈）
        val spinnerRotation = ObjectAnimator.ofFloat(spinnerView, "rotation", 0f, 360f).apply {
            duration = 7000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

        // decoView 旋转动画（5s 一圈）
        val decoRotation = ObjectAnimator.ofFloat(decoView, "rotation", 0f, 360f).apply {
            duration = 5000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

        // decoView 脉冲动画（scaleX + scaleY 同时脉冲）
        val pulseAnim = ObjectAnimator.ofPropertyValuesHolder(decoView,
            createPulseHolder("scaleX"), createPulseHolder("scaleY")).apply {
            duration = 3000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

        // Built here but not started; applyBitmaps or the showOrbit setter starts it once bitmaps
        // exist.
        animatorSet = AnimatorSet().apply {
            playTogether(spinnerRotation, decoRotation, pulseAnim)
        }
    }

    /**
     * 淡出整个 View，结束后停止环绕动画并回调 [onEnd]。
     */
    fun fadeOut(durationMs: Long = 500L, onEnd: () -> Unit = {}) {
        // On normal end it cancels the orbit set, clears the listener so later animate() calls
        // don't fire it again, then runs onEnd. On cancel, onEnd is skipped. Alpha is left where
        // the fade stopped.
        animate().alpha(0f).setDuration(durationMs).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animatorSet.cancel()
                animate().setListener(null)
                onEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
                animatorSet.cancel()
                animate().setListener(null)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }).start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Once bitmaps are loaded, loadOrbitBitmaps ignores later sizes, so the bitmaps keep the
        // size they were first rendered at.
        if (w > 0 && h > 0) {
            loadOrbitBitmaps(minOf(w, h))
        }
    }

    fun startOrbit() {
        showOrbit = true
    }

    fun stopOrbit() {
        showOrbit = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached.set(false)
        // 若曾 shutdown 过则重新创建，避免新 loadOrbitBitmaps 被拒绝
        if (executor.isShutdown) {
            executor = Executors.newSingleThreadExecutor()
        }
        // On reattach the view may already have a size and onSizeChanged won't fire again, so
        // loading starts here.
        if (width > 0 && height > 0) {
            loadOrbitBitmaps(minOf(width, height))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Set first, so render and apply steps still in flight recycle their bitmaps instead of
        // showing them.
        detached.set(true)
        // 取消淡出动画并清除 listener，防止 View 脱离后仍触发 onAnimationEnd
        animate().setListener(null).cancel()
        // 停止所有动画
        animatorSet.cancel()
        // Reset so the next attach loads fresh bitmaps. shutdownNow drops queued renders and
        // interrupts the running one.
        bitmapsLoaded.set(false)
        executor.shutdownNow()
        // 先取出 Bitmap 并清空 drawable，再回收
        val fullBitmap = (decoView.drawable as? BitmapDrawable)?.bitmap
        val mediumBitmap = (spinnerView.drawable as? BitmapDrawable)?.bitmap
        val smallBitmap = (centerView.drawable as? BitmapDrawable)?.bitmap
        // Drawables are cleared before recycling, so the views never draw a recycled bitmap.
        decoView.setImageDrawable(null)
        spinnerView.setImageDrawable(null)
        centerView.setImageDrawable(null)
        fullBitmap?.recycle()
        mediumBitmap?.recycle()
        smallBitmap?.recycle()
    }

    /**
     * 异步加载并预渲染 3 张 drawable 为 ARGB_8888 bitmap，通过 post() 切回主线程应用。
     *
     * 三层比例：decoView=1.0×（不超过 288dp）、spinnerView=0.85×、centerView=48dp
     *
     * @param base 视图宽高中的较小值（像素）
     */
    private fun loadOrbitBitmaps(base: Int) {
        // Calls made before a set is shown can each queue a render; applyBitmaps keeps the first
        // result and recycles the rest.
        if (bitmapsLoaded.get()) return

        // 在主线程获取 drawable 引用和资源 ID
        val density = resources.displayMetrics.density
        val pkg = context.packageName
        val theme = context.theme

        // getIdentifier returns 0 when the name is absent, and that layer then gets no bitmap.
        // ic_orbit_spinner becomes the full-size bitmap on decoView, and ic_orbit_deco the medium
        // one on spinnerView.
        val spinnerResId = resources.getIdentifier("ic_orbit_spinner", "drawable", pkg)
        val fullDrawable = if (spinnerResId != 0)
            resources.getDrawable(spinnerResId, theme)
        else null

        val decoResId = resources.getIdentifier("ic_orbit_deco", "drawable", pkg)
        val mediumDrawable = if (decoResId != 0)
            resources.getDrawable(decoResId, theme)
        else null

        val centerResId = resources.getIdentifier("ic_gamepad_center", "drawable", pkg)
        val smallDrawable = if (centerResId != 0)
            resources.getDrawable(centerResId, theme)
        else null


        // 后台线程预渲染 Drawable 为 Bitmap
        executor.execute {
            // Only the drawing into bitmaps happens on the worker; the drawables were fetched on
            // the main thread.
            renderBitmaps(this, base, density, fullDrawable, mediumDrawable, smallDrawable)
        }
    }

}
