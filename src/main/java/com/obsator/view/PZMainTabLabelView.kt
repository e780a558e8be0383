/*
 * Builds a bottom-tab label from an inflated layout holding an icon, a text and a Lottie animation
 * child. The label keeps a normal and a checked icon plus the current TabState; showCheckedState
 * and showNormalState swap the icon, text colour and weight, and skip the work when the label is
 * already in that state. loadAnimation hides the icon and plays a Lottie asset through
 * LottieAssetLoader, while stopLottieAnimation undoes this and brings the icon back. Detaching the
 * view and hiding its window both call stopLottieAnimation.
 */
package com.obsator.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.obsator.R
import app.maintab.IconPair
import app.booster.ui2.LottieAssetLoader
import app.booster.ui2.TabLabelAnimatorListener
import app.booster.ui2.TabState

class PZMainTabLabelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * The child lookups are lazy because the properties are set up before the init block inflates
     * the layout, so an eager findViewById would return null.
     */
    val tabIcon: ImageView by lazy {
        findViewById(R.id.tab_icon)
    }

    private val tabTv: TextView by lazy {
        findViewById(R.id.tab_tv)
    }

    private val tabLottie: LottieAnimationView by lazy {
        findViewById(R.id.tab_lottie)
    }

    /**
     * Built over tabLottie on first use, so the Lottie child is looked up only once an animation
     * is loaded or cleared.
     */
    private val animationResource: LottieAssetLoader by lazy {
        LottieAssetLoader(tabLottie)
    }


    /**
     * Zero means no icon, and every method that shows an icon skips a zero value.
     */
    private var normalIcon = ZERO
    private var checkedIcon = ZERO
    /**
     * Null until the first show call, so the first showCheckedState or showNormalState call always
     * runs in full.
     */
    private var tabState: TabState? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.pz_layout_main_tab_label_view, this, true)
    }

    /**
     * One resource serves both states, and a zero value leaves both stored icons unchanged.
     */
    fun setIcon(icon: Int) {
        if (icon != ZERO) {
            this.tabIcon.setImageResource(icon)
            this.normalIcon = icon
            this.checkedIcon = icon
        }
    }

    /**
     * Unlike setIcon, zero values are stored here, so a later state switch leaves the current
     * image in place.
     */
    fun setIcons(icon: IconPair) {
        val normalIcon = icon.normalIcon
        val selectedIcon = icon.selectedIcon
        this.normalIcon = normalIcon
        this.checkedIcon = selectedIcon
        // While tabState is still null nothing is drawn now, and the icon first appears on the
        // next show call.
        if (this.tabState == TabState.NORMAL && normalIcon != 0) {
            this.tabIcon.setImageResource(this.normalIcon)
        } else if (this.tabState == TabState.CHECKED && selectedIcon != 0) {
            tabIcon.setImageResource(this.checkedIcon)
        }
    }

    fun setText(text: String?) {
        // Null or empty text is ignored, so the previous text stays.
        if (text != null && text.isNotEmpty()) {
            tabTv.text = text
        }
    }

    fun showCheckedState() {
        if (tabState == TabState.CHECKED) return
        if (checkedIcon != 0) tabIcon.setImageResource(checkedIcon)
        tabTv.setTextColor(Color.parseColor("#181818"))
        tabTv.setTypeface(null, Typeface.BOLD)
        tabState = TabState.CHECKED
    }

    fun showNormalState() {
        if (tabState == TabState.NORMAL) return
        if (normalIcon != 0) tabIcon.setImageResource(normalIcon)
        // The eight-digit form carries alpha, so this is the checked text colour drawn partly
        // transparent.
        tabTv.setTextColor(Color.parseColor("#69181818"))
        tabTv.setTypeface(null, 0)
        tabState = TabState.NORMAL
    }

    /**
     * A null or blank url clears any running animation and shows the static icon again.
     */
    fun loadAnimation(url: String?) {
        if (url.isNullOrBlank()) {
            stopLottieAnimation()
            return
        }
        try {
            // Clearing first removes the listener and asset of an earlier load, so repeated loads
            // do not stack listeners.
            stopLottieAnimation()
            tabLottie.visibility = View.VISIBLE
            tabIcon.visibility = View.GONE
            tabLottie.addAnimatorListener(TabLabelAnimatorListener(this))
            // stopLottieAnimation is handed to the loader as a callback.
            animationResource.load(url, ::stopLottieAnimation)
        } catch (e: Exception) {
            // Any failure during setup falls back to the static icon.
            stopLottieAnimation()
        }
    }

    fun stopLottieAnimation() {
        tabLottie.removeAllAnimatorListeners()
        animationResource.clear()
        tabLottie.visibility = View.GONE
        tabIcon.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        stopLottieAnimation()
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility != View.VISIBLE) {
            // The stop runs only when the Lottie child is found in this view's hierarchy.
            if (findViewById<View?>(R.id.tab_lottie) != null) {
                stopLottieAnimation()
            }
        }
    }

    companion object {
        const val ZERO: Int = 0
        /** The same value under the name TabLabelViewFinder reads (a value it does not use). */
        const val DEFAULT_VALUE: Int = ZERO
        /** The flag the child lookups read before finding their view (a value they do not use). */
        const val defaultFlag: Int = ZERO

        /** The loader for a label's Lottie child, as its animationResource is built. */
        @JvmStatic
        fun newAnimationResource(view: PZMainTabLabelView): LottieAssetLoader = LottieAssetLoader(view.tabLottie)
    }
}
