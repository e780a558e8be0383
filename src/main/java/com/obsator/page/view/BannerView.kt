/*
 * A paged banner carousel: a ViewPager2 fills the padded area and a row of indicator dots sits
 * over its bottom edge. setBannerItems gives the items to a BannerAdapter, rebuilds the dots, and
 * jumps to a position near Int.MAX_VALUE / 2 that is a multiple of the item count. The page
 * callback maps each position back to an item by position modulo size and restyles the dots. A
 * main-thread Handler reposts autoScrollTask every autoScrollDelay ms while isAuto is true;
 * attach, detach, setAutoScrollDelay and stopAutoScroll start or stop that loop.
 */
package com.obsator.page.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.graphics.toColorInt
import androidx.viewpager2.widget.ViewPager2
import app.report.BannerSource
import app.bridge.DelegateHolder
import app.log.VerificationLogger
import com.jalravia.network.json.BannerItem
import app.banner.BannerAdapter
import app.banner.ClipOutlineProvider
import app.banner.TouchDispatcher

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Empty until setBannerItems; its size drives the modulo in onPageSelected and the guards that
     * keep auto-scroll off for 0 or 1 items.
     */
    private var items: List<BannerItem> = emptyList()

    val logger = VerificationLogger("BannerViewLog")

    private val pager: ViewPager2 = ViewPager2(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // 裁剪到轮廓，确保轮播图圆角生效
        clipToOutline = true
        // 自定义裁切轮廓
        outlineProvider = ClipOutlineProvider(this@BannerView, 0)
    }

    private val indicatorLayout: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.bottomMargin = dpToPx(12)
        layoutParams = params
    }

    // 用于自动滚动控制
    private val handler = Handler(Looper.getMainLooper())
    private var autoScrollDelay = 4000L // 自动滚动间隔 4 秒
    /**
     * Checked at the start of each autoScrollTask run, so clearing it ends the loop even if a run
     * is already on its way.
     */
    private var isAuto = true

    // 自动滚动到下一页
    private val autoScrollTask = object : Runnable {
        override fun run() {
            if (!isAuto) return
            // Moves one page forward with animation and reposts itself, so the loop runs until
            // isAuto is cleared or the task is removed from the handler.
            pager.setCurrentItem(pager.currentItem + 1, true)
            handler.postDelayed(this, autoScrollDelay)
        }
    }

    // 设置指示器样式
    fun createIndicatorDrawable(isSelected: Boolean): GradientDrawable {
        // Selected dots are white rectangles with 3dp corners and unselected dots are
        // half-transparent white ovals; the width comes from the caller's layout params, not from
        // the drawable.
        return GradientDrawable().apply {
            if (isSelected) {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dpToPx(3).toFloat()
                setColor(Color.WHITE)
            } else {
                shape = GradientDrawable.OVAL
                setColor("#80FFFFFF".toColorInt())
            }
        }
    }

    // 左右内边距，让轮播图有"缩进"的感觉
    private val padding = dpToPx(16) // 16dp

    init {
        // 设置左右内边距，实现轮播图缩进效果
        // 左右各留16dp空间，轮播图宽度变为MATCH_PARENT - 32dp
        setPadding(padding, 0, padding, 0)
        clipToPadding = false // 防止内边距内容被裁剪

        addView(pager)
        // The indicator row is added after the pager, so it is drawn on top of the pages.
        addView(indicatorLayout)

        // 监听页面选择变化：更新指示器样式
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (items.isEmpty()) return
                // With 4 items the start position 1073741820 gives realPosition 0, and the next
                // page 1073741821 gives 1.
                val realPosition = position % items.size

                // 更新指示器选中样式
                for (i in 0 until indicatorLayout.childCount) {
                    val child = indicatorLayout.getChildAt(i)
                    val isSelected = i == realPosition
                    child.background = createIndicatorDrawable(isSelected)
                    // 更新选中指示器的宽度
                    val params = child.layoutParams as LinearLayout.LayoutParams
                    // The selected dot widens to 16dp and the others stay 6dp; reassigning
                    // layoutParams makes the row lay out again.
                    params.width = if (isSelected) dpToPx(16) else dpToPx(6)
                    child.layoutParams = params
                }
            }
        })

        // 在ViewPager2的子View（RecyclerView）上设置触摸监听
        pager.getChildAt(0)?.setOnTouchListener(TouchDispatcher(this, 0))
    }


    // dp to px
    fun dpToPx(value: Int): Int {
        // The result is truncated: at density 2.75, 6dp gives 16.5 and becomes 16px.
        return (value * context.resources.displayMetrics.density).toInt()
    }

    fun setBannerItems(items: List<BannerItem>, page: BannerSource) {
        this.items = items
        // The adapter gets its own ArrayList copy, so later changes to the caller's list do not
        // reach it.
        pager.adapter = BannerAdapter(context, ArrayList(items), page).apply {
            errorHandler = DelegateHolder(this@BannerView)
        }
        indicatorLayout.removeAllViews()

        // 隐藏指示器当只有 0 或 1 项时
        if (items.size <= 1) {
            indicatorLayout.visibility = View.GONE
        } else {
            indicatorLayout.visibility = View.VISIBLE
            // 添加指示点
            for (i in items.indices) {
                val dot = View(context).apply {
                    val isSelected = i == 0
                    // 指示点尺寸：选中时16dp宽，未选中时6dp宽，6dp高
                    val width = if (isSelected) dpToPx(16) else dpToPx(6)
                    val height = dpToPx(6)
                    layoutParams = LinearLayout.LayoutParams(width, height).apply {
                        // Only the first dot has no start margin, leaving a 6dp gap between
                        // neighbours.
                        setMarginStart(if(i == 0) 0 else dpToPx(6))
                    }
                    // 使用自定义样式
                    background = createIndicatorDrawable(isSelected)
                }
                indicatorLayout.addView(dot)
            }
        }

        // ✅ 只滚一次，初始为第 1 项
        if (items.size > 1) {
            // Int.MAX_VALUE / 2 is 1073741823; with 4 items the remainder 3 is subtracted, giving
            // 1073741820, which maps to item 0 and leaves room to page both ways.
            val middlePosition = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2 % items.size)
            // The jump is not animated, so no in-between pages are shown.
            pager.setCurrentItem(middlePosition, false)
        }
        logger.logRaw(Log.INFO, "setBannerItems, 更新数据: " + items.size)

        // 如果有 1 项以上，才支持滑动和自动滚动
        if (items.size > 1) {
            pager.isUserInputEnabled = true
            // startAutoScroll sets isAuto back to true, so a banner that was stopped earlier
            // starts again.
            startAutoScroll()
            logger.logRaw(Log.INFO, "setBannerItems, 启动自动播放")
        } else {
            pager.isUserInputEnabled = false // 禁止滑动
            isAuto = false
            handler.removeCallbacks(autoScrollTask)
            logger.logRaw(Log.INFO, "setBannerItems, 关闭自动播放")
        }
    }

    fun startAutoScroll() {
        if (items.isEmpty() || items.size == 1) return
        isAuto = true
        // Removing first means repeated calls keep one pending task instead of stacking loops that
        // would scroll faster.
        handler.removeCallbacks(autoScrollTask)
        handler.postDelayed(autoScrollTask, autoScrollDelay)
    }

    /** Pauses auto-scroll while the user touches the pager (app.banner.TouchDispatcher). */
    fun stopAutoScroll() {
        isAuto = false
        handler.removeCallbacks(autoScrollTask)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAuto = false
        handler.removeCallbacks(autoScrollTask)
        // Clearing every message on this handler means nothing posted to it runs after the view
        // leaves the window.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // ViewPager2的实际内容宽度 = 总宽度 - 左右内边距
        // 高度根据328:120的比例计算（基于内容宽度）
        val pagerWidth = width - padding * 2
        // With width 1080px at density 3, padding is 48px, pagerWidth 984 and height 984 * 120 /
        // 328 = 360.
        val height = (pagerWidth * 120f / 328f).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height.let {
                // resolveSize keeps 360 unless the parent's spec is smaller or exact, and the
                // result is then passed down as an exact height.
                resolveSize(it, heightMeasureSpec)
            }, MeasureSpec.EXACTLY)
        )
    }

    // 可选：设置自动滚动间隔
    fun setAutoScrollDelay(delayMillis: Long) {
        // The new delay applies from the restart below; with 0 or 1 items startAutoScroll returns
        // early, so the banner stays stopped.
        autoScrollDelay = delayMillis
        isAuto = false // 先停止当前滚动
        handler.removeCallbacks(autoScrollTask)
        startAutoScroll() // 重新开始
    }

    companion object {
        /** The banner's corner radius in dp, as its outline clips it (12). */
        const val DEFAULT_CORNER = 12
    }
}
