/*
 * Card that offers VIP membership as a large banner or a compact card, chosen once by the
 * vipLargeCard attribute. Construction inflates the matching layout and loads a layered
 * background. onSizeChanged sizes that background and builds a rounded clip path, which onDraw
 * then uses. updateValidityText and setRecommendationTarget switch which lines show, and
 * bindVipStatus keeps calling updateValidityText as states arrive.
 */
package com.obsator.vip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isVisible

import app.banner.ClipOutlineProvider

import uiutil.vipDrawable

import app.vip.ActiveResult
import app.vip.RecommendationTarget
import app.vip.SignedIn
import app.vip.VipMemberState

import com.google.android.gms.internal.measurement.y3_2
import com.obsator.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VIPEntryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Fixed at construction; it picks the corner radius, layout, background drawable and benefit
     * icon size.
     */
    private val largeCard: Boolean
    val cornerRadius: Float
    private val background: LayerDrawable
    private val clipPath = Path()
    private val benefitsTv: TextView
    private val validityTv: TextView
    private val actionTv: TextView

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VIPEntryCardView)
        largeCard = typedArray.getBoolean(R.styleable.VIPEntryCardView_vipLargeCard, false)
        typedArray.recycle()
        cornerRadius = resources.getDimension(
            if (largeCard) R.dimen.vip_entry_corner_radius else R.dimen.vip_entry_compact_corner_radius,
        )
        LayoutInflater.from(context).inflate(
            if (largeCard) R.layout.view_vip_entry_banner else R.layout.view_vip_entry_card,
            this,
            true,
        )
        // mutate keeps the bounds set later from reaching other users of the same drawable
        // resource. A null drawable, or one that is not a LayerDrawable, throws here.
        background = requireNotNull(
            context.vipDrawable(if (largeCard) R.drawable.bg_vip_entry_banner else R.drawable.bg_vip_entry_card)
        ).mutate() as LayerDrawable
        // ViewGroups skip onDraw by default, and the layered background is painted there.
        setWillNotDraw(false)
        outlineProvider = ClipOutlineProvider(this, 5)
        clipToOutline = true
        // Clears any padding from attributes so the inflated content reaches the card's edges.
        setPadding(0, 0, 0, 0)
        benefitsTv = findViewById(R.id.vip_card_benefits)
        benefitsTv.text = y3_2.c(
            context,
            resources.getDimensionPixelSize(
                if (largeCard) R.dimen.vip_banner_benefit_icon_size else R.dimen.vip_entry_benefit_icon_size,
            ),
        )
        validityTv = findViewById(R.id.vip_card_validity)
        actionTv = findViewById(R.id.vip_card_action)
        // Starts with no state: validity is hidden and empty, and benefits are shown.
        updateValidityText(null)
    }

    fun setOnGetVIPClickListener(listener: OnClickListener) {
        actionTv.setOnClickListener(listener)
    }

    /**
     * Only a SignedIn state with an ActiveResult entitlement and a positive expiry yields a time;
     * anything else gives null. A compact card then shows either validity or benefits, while a
     * large card shows benefits and adds validity when a time is set.
     */
    fun updateValidityText(state: VipMemberState?) {
        val expiresAt = (state as? SignedIn)
            ?.entitlement
            ?.let { (it as? ActiveResult)?.summary }
            ?.expiresAtEpochMillis
            ?.takeIf { it > 0 }
        validityTv.isVisible = expiresAt != null
        // The compact card shows either the benefits or the validity date, the large card always shows benefits
        benefitsTv.isVisible = largeCard || expiresAt == null
        validityTv.text = expiresAt?.let {
            // Formatted in the default locale and time zone, year first and separated by slashes.
            val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(it))
            context.getString(R.string.vip_valid_until, date)
        }.orEmpty()
    }

    /**
     * Keeps the validity line in step with the VIP state (the app's VIPStateRepository, set at
     * start); suspends while the state is collected, until the calling coroutine is cancelled.
     */
    suspend fun bindVipStatus() {
        // If c or its defaultState is null, the ?. calls skip collect and the function returns at
        // once.
        com.google.android.gms.internal.play_billing.s1_2.c?.defaultState?.collect { updateValidityText(it) }
    }

    /**
     * A null target hides and disables the action. REWARDED_AD shows get_free and any other target
     * shows vip_get; the text is set even while the action is hidden.
     */
    fun setRecommendationTarget(target: RecommendationTarget?) {
        actionTv.isVisible = target != null
        actionTv.isEnabled = target != null
        actionTv.setText(
            if (target == RecommendationTarget.REWARDED_AD) R.string.get_free else R.string.vip_get,
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds must follow the size here, because onDraw draws the layers without setting them.
        background.setBounds(0, 0, w, h)
        // The inset is half the border width, so the clip edge runs along the middle of the border
        // and the radius shrinks by the same amount. For example, border 2, size 300×100 and
        // radius 16 give a rect from 1 to 299 by 1 to 99 with radius 15.
        val inset = resources.getDimension(R.dimen.vip_entry_border_width) / 2f
        clipPath.apply {
            reset()
            addRoundRect(
                inset,
                inset,
                w - inset,
                h - inset,
                cornerRadius - inset,
                cornerRadius - inset,
                Path.Direction.CW,
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // onDraw runs before children are drawn, so these layers sit beneath the inflated content.
        super.onDraw(canvas)
        // All layers but the last are clipped to the rounded inner path; the last one is drawn unclipped on top
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        val layers = background
        // With three layers, 0 and 1 are clipped and 2 draws over them; with a single layer,
        // nothing is clipped.
        val baseLayerIndex = layers.numberOfLayers - 1
        (0 until baseLayerIndex).forEach { index ->
            layers.getDrawable(index).draw(canvas)
        }
        canvas.restoreToCount(saveCount)
        layers.getDrawable(baseLayerIndex).draw(canvas)
    }

}
