/*
 * Hosts a single MaxAdView and fits it to whatever size this layout is given. onMeasure measures
 * the ad exactly at its own layout-param size, while the host takes the size its parent allows.
 * onLayout then places the ad at that natural size, scales it evenly to fit the padded area, and
 * centres it. The scale and translation live on the ad view, so each layout pass overwrites the
 * previous one.
 */
package com.obsator.advertisement.banner

import android.content.Context
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView

class BannerAdLayout(context: Context, val adView: MaxAdView) : FrameLayout(context) {

    init {
        addView(adView)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val adSrcW = adView.measuredWidth
        val adSrcH = adView.measuredHeight
        adView.layout(0, 0, adSrcW, adSrcH)

        // A zero-sized ad would make the scale a division by zero, so no scaling or centring is
        // applied in that case.
        if (adView.width <= 0 || adView.height <= 0) return

        val hostContentW = (width - paddingLeft - paddingRight).coerceAtLeast(0)
        val hostContentH = (height - paddingTop - paddingBottom).coerceAtLeast(0)

        val scaleX = hostContentW / adView.width.toFloat()
        val scaleY = hostContentH / adView.height.toFloat()
        // Taking the smaller factor keeps the aspect ratio. For example, a 360x100 content area
        // with a 320x50 ad gives 1.125 and 2, so 1.125 is used and the ad is drawn at 360x56.25.
        val realScale = minOf(scaleX, scaleY)

        // A top-left pivot makes the translation the exact offset of the scaled ad. Continuing the
        // example, translationY is paddingTop + (100 - 56.25) / 2 = paddingTop + 21.875.
        adView.pivotX = 0f
        adView.pivotY = 0f
        adView.scaleX = realScale
        adView.scaleY = realScale
        adView.translationX = paddingLeft + (hostContentW - adView.width * realScale) / 2
        adView.translationY = paddingTop + (hostContentH - adView.height * realScale) / 2
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adLayoutParams = adView.layoutParams
        // Negative sizes such as MATCH_PARENT or WRAP_CONTENT become 0, so the ad must be given an
        // explicit pixel size to show at all.
        val adW = adLayoutParams.width.coerceAtLeast(0)
        val adH = adLayoutParams.height.coerceAtLeast(0)
        val adSpecWidth = MeasureSpec.makeMeasureSpec(adW, MeasureSpec.EXACTLY)
        val adSpecHeight = MeasureSpec.makeMeasureSpec(adH, MeasureSpec.EXACTLY)
        adView.measure(adSpecWidth, adSpecHeight)

        val w = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val h = resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

}
