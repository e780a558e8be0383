/*
 * Builds a custom full-screen view for splash native ads from the ad's material and hands its
 * parts to the ad SDK through prepare. getMediationViewFromNativeAd is the entry point. It checks
 * activity and thread state, returns the cached view for the same ad instance, and otherwise calls
 * buildView. buildView places SDK-owned views or Glide-loaded images into the inflated layout.
 * Views and image requests created for an ad are kept in fields so cancelTimeout and clearImages
 * can release them. The skip countdown runs as a Runnable on the main-thread handler.
 */
package splash

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.obsator.advertisement.R
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATNativeAdCustomRender
import com.brilano.sdk.core.api.ATNativeAdInfo
import com.brilano.sdk.core.common.inner.ui.thirdparty.ThirdPartyMediaView
import app.log.VerificationLogger

/**
 * Renders splash native ads with a custom full-screen layout (media, advertiser
 * header and brand bar) and registers its views through [ATNativeAdInfo.prepare].
 */
class SplashNativeAdRenderer(
    private val activity: ComponentActivity,
    private val brandLogoRes: Int,
) : ATNativeAdCustomRender {

    private val log = VerificationLogger("SplashNativeAdRenderer")
    /**
     * Main-looper handler shared by countdownTick, which reposts itself here, and cancelTimeout,
     * which removes it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /** When set, custom rendering is skipped and the SDK renders the ad itself. */
    var renderDisabled = false

    /** Currently rendered ad + its view, kept so we only render once per ad. */
    var nativeAdInfo: ATNativeAdInfo? = null
    /**
     * View returned for nativeAdInfo, handed back unchanged when the SDK asks again for the same
     * ad instance.
     */
    var cachedView: View? = null

    /** Image views loaded through Glide, cleared by [clearImages]. */
    private val imageViews = ArrayList<ImageView>()

    /**
     * Skip button of the last successfully built view, whose text countdownTick updates.
     */
    var skipView: TextView? = null

    /** Deadline of the skip countdown in [SystemClock.uptimeMillis] time. */
    var pendingTimeout: Long? = null

    /** Refreshes the skip countdown until [pendingTimeout] passes; posted on [mainHandler]. */
    val countdownTick: Runnable = object : Runnable {
        override fun run() {
            val deadline = pendingTimeout ?: return
            // Rounds the remaining time up to whole seconds: 2500 ms gives (2500 + 999) / 1000 =
            // 3, 1 ms gives 1, and 0 ms or less gives 0, which ends the loop without reposting.
            val remainingSeconds = (deadline - SystemClock.uptimeMillis() + 999) / 1000
            if (remainingSeconds <= 0) return
            skipView?.text = activity.getString(R.string.splash_native_skip_countdown, remainingSeconds)
            mainHandler.postDelayed(this, 1000L)
        }
    }

    override fun getMediationViewFromNativeAd(nativeAd: ATNativeAdInfo?, adInfo: ATAdInfo?): View? {
        // Views are only built on the main thread for a live activity; any other case declines
        // custom rendering.
        if (renderDisabled || nativeAd == null || activity.isFinishing || activity.isDestroyed) return null
        if (Looper.myLooper() != Looper.getMainLooper()) return null
        // Identity check: the same ATNativeAdInfo object gets the cached view instead of a second
        // build and prepare call.
        if (nativeAd === nativeAdInfo) return cachedView
        return try {
            // A null from buildView leaves the previous ad and view cached, so nothing is
            // remembered for unrenderable material.
            val view = buildView(nativeAd) ?: return null
            nativeAdInfo = nativeAd
            cachedView = view
            log.logRaw(Log.INFO, "splash native custom render, adInfo[$adInfo]")
            view
        } catch (e: Exception) {
            // Rendering is best-effort; SDK falls back to its built-in rendering
            // when we return null, so an ad is still shown.
            log.logRaw(Log.WARN, "splash native custom render failed, use SDK rendering: ${e.message}")
            // Clears state a partial build may have set up, including image requests already
            // started by loadImage.
            cancelTimeout()
            skipView = null
            clearImages()
            null
        }
    }

    // --------------------------------------------------------------------
    // View construction
    // --------------------------------------------------------------------

    private fun buildView(nativeAd: ATNativeAdInfo): View? {
        // Without material there is nothing to lay out, so the SDK renders instead.
        val material = nativeAd.adMaterial ?: return null
        log.logRaw(Log.INFO, "material is $material")
        val videoView = material.adMediaView
        val mainImageUrl = material.mainImageUrl?.takeUnless(String::isBlank)
        // Without a media view, only a plain image ad is handled. A non-blank video URL or a
        // missing image URL returns null, for example videoUrl set with no adMediaView.
        if (videoView == null) {
            val videoUrl = material.videoUrl
            if (!videoUrl.isNullOrBlank() || mainImageUrl == null) return null
        }
        // A View can have only one parent, so an SDK media view already attached elsewhere cannot
        // be added and the ad is declined.
        if (videoView?.parent != null) return null

        (videoView as? ThirdPartyMediaView)?.setInterceptTouchEvent(false)

        val context = activity
        // The layout is inflated without a parent, so the full-screen layout params are set by
        // hand.
        val root = LayoutInflater.from(context).inflate(R.layout.view_splash_native_ad, null)
        root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        val mediaContainer = root.findViewById<FrameLayout>(R.id.splash_native_media)
        // The earlier check guarantees mainImageUrl is non-null whenever videoView is null.
        val mediaView = videoView ?: loadImage(mainImageUrl!!)
        mediaContainer.addView(
            mediaView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER,
            ),
        )

        val iconContainer = root.findViewById<FrameLayout>(R.id.splash_native_icon)
        // Prefers the SDK-provided icon view, falling back to a Glide-loaded icon URL.
        var iconView = material.adIconView ?: material.iconImageUrl?.takeUnless(String::isBlank)?.let {
            loadImage(it)
        }
        // An icon already attached elsewhere is treated like no icon. iconView is set to null so
        // it is neither registered nor counted for the header.
        if (iconView != null && iconView.parent == null) {
            iconContainer.addView(
                iconView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER,
                ),
            )
        } else {
            iconContainer.setVisibility(View.GONE)
            iconView = null
        }

        val titleView = root.findViewById<TextView>(R.id.splash_native_title)
        val descView = root.findViewById<TextView>(R.id.splash_native_description)
        titleView.setTextOrHide(material.title)
        descView.setTextOrHide(material.descriptionText)

        val ctaContainer = root.findViewById<FrameLayout>(R.id.splash_native_cta_container)
        val ctaTextView = root.findViewById<TextView>(R.id.splash_native_cta)
        ctaTextView.setTextOrHide(material.callToActionText)
        val ctaButton = material.callToActionButton
        // Prefers an unattached SDK call-to-action button, clearing the container first. Otherwise
        // it uses the text view if it has text, or no call to action at all.
        val ctaView = when {
            ctaButton != null && ctaButton.parent == null -> {
                ctaContainer.removeAllViews()
                ctaContainer.addView(
                    ctaButton,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER,
                    ),
                )
                ctaButton
            }
            ctaTextView.visibility == View.VISIBLE -> ctaTextView
            else -> null
        }
        ctaContainer.setVisibility(if (ctaView != null) View.VISIBLE else View.GONE)

        // Hide the advertiser header when it has no icon, text or call to action to show.
        val showOverlay = iconView != null ||
            titleView.visibility == View.VISIBLE ||
            descView.visibility == View.VISIBLE ||
            ctaView != null
        root.findViewById<View>(R.id.splash_native_advertiser).visibility =
            if (showOverlay) View.VISIBLE else View.GONE

        val adLogoView = root.findViewById<FrameLayout>(R.id.splash_native_ad_logo)
        // Uses the SDK logo view, or else wraps the logo bitmap in an ImageView. A view that is
        // already attached is hidden and dropped, the same way as the icon.
        var adLogoInfoView = material.adLogoView ?: material.adLogo?.let {
            ImageView(context).apply {
                setImageBitmap(it)
                adjustViewBounds = true
            }
        }
        if (adLogoInfoView != null && adLogoInfoView.parent == null) {
            adLogoView.addView(
                adLogoInfoView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER,
                ),
            )
        } else {
            adLogoView.setVisibility(View.GONE)
            adLogoInfoView = null
        }
        val adFromView = root.findViewById<TextView>(R.id.splash_native_ad_from)
        // Gives the label alone when adFrom is null or blank, otherwise "label · adFrom".
        adFromView.text = listOfNotNull(
            context.getString(R.string.splash_native_ad_label),
            material.adFrom?.takeUnless { it.isBlank() },
        ).joinToString(" · ")
        root.findViewById<ImageView>(R.id.splash_native_brand_logo).setImageResource(brandLogoRes)

        val contentRoot = root.findViewById<View>(R.id.splash_native_content)
        val brandView = root.findViewById<View>(R.id.splash_native_brand)
        // Resources may be null here, so brandHeight and the later sizes fall back to 0 where they
        // are used.
        val brandHeight = context.resources?.getDimensionPixelSize(R.dimen.splash_native_brand_height)

        // Keep the content and the brand bar clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(0, systemBars.top, 0, 0)
            brandView.layoutParams = brandView.layoutParams.apply {
                // Example: a 56 px brand bar with a 48 px navigation bar becomes 104 px tall with
                // 48 px bottom padding, keeping its content above the bar.
                height = (brandHeight ?: 0) + systemBars.bottom
            }
            brandView.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Insets are only dispatched to attached views, so they are requested again once
                // the detached root enters a window.
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })

        val adChoicesSize = context.resources?.getDimensionPixelSize(R.dimen.splash_native_ad_choices_size)
        val adChoicesMargin = context.resources?.getDimensionPixelSize(R.dimen.splash_native_content_margin)

        val skipButton = root.findViewById<TextView>(R.id.splash_native_skip)
        skipButton.text = context.getString(R.string.splash_native_skip_countdown, 3)

        val adPrepareInfo = ATNativeAdInfo.AdPrepareInfo()
        adPrepareInfo.parentView = contentRoot
        adPrepareInfo.mainImageView = mediaView
        // Hidden views are left out so the SDK only registers what is shown.
        adPrepareInfo.titleView = titleView.takeIf { it.visibility == View.VISIBLE }
        adPrepareInfo.descView = descView.takeIf { it.visibility == View.VISIBLE }
        adPrepareInfo.iconView = iconView
        adPrepareInfo.ctaView = ctaView
        adPrepareInfo.adFromView = adFromView
        adPrepareInfo.adLogoView = adLogoInfoView
        adPrepareInfo.closeView = skipButton
        // Click targets are the media view's direct children when it is a ThirdPartyMediaView,
        // plus the visible content views; distinct drops any view listed twice.
        adPrepareInfo.clickViewList = (
            when (mediaView) {
                is ThirdPartyMediaView -> List(mediaView.childCount, mediaView::getChildAt)
                else -> emptyList()
            }
                + listOfNotNull(mediaView, iconView, adPrepareInfo.titleView, adPrepareInfo.descView, ctaView)
            ).distinct()

        val logoParams = FrameLayout.LayoutParams(
            adChoicesSize ?: 0,
            adChoicesSize ?: 0,
        )
        // Places the SDK choices view at bottom-end above the brand bar. With a 24 px size, a 16
        // px margin and a 56 px bar, the bottom margin is 56 + 16 = 72 px.
        logoParams.gravity = Gravity.BOTTOM or Gravity.END
        logoParams.setMargins(
            adChoicesMargin ?: 0,
            adChoicesMargin ?: 0,
            adChoicesMargin ?: 0,
            brandHeight?.let { it + (adChoicesMargin ?: 0) } ?: 0,
        )
        adPrepareInfo.choiceViewLayoutParams = logoParams

        // The views are registered only after the layout is complete, and skipView is recorded
        // only once prepare has returned without throwing.
        nativeAd.prepare(adPrepareInfo)
        skipView = skipButton
        return root
    }

    private fun loadImage(url: String): ImageView {
        val context = activity
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Tracked so clearImages can cancel the request and release the image later.
            imageViews.add(this)
            // Glide is bound to the application context, so the load is not tied to the activity
            // lifecycle and clearImages has to release it explicitly.
            Glide.with(context.applicationContext)
                .load(url)
                .fitCenter()
                .into(this)
        }
    }

    fun cancelTimeout() {
        // Removing the callback and clearing the deadline both stop countdownTick, which returns
        // early when pendingTimeout is null.
        mainHandler.removeCallbacks(countdownTick)
        pendingTimeout = null
    }

    private fun TextView.setTextOrHide(text: String?) {
        setText(text)
        // buildView reads this visibility afterwards to decide which views to register and whether
        // to show the header.
        visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun clearImages() {
        // Each tracked ImageView's Glide request is cleared and the list is emptied, so a later
        // build starts fresh.
        imageViews.forEach { imageView ->
            activity.applicationContext?.also {
                Glide.with(it).clear(imageView)
            }
        }
        imageViews.clear()
    }
}
