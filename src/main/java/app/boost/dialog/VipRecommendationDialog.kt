/*
 * A full-screen dialog whose layout, dim and button behavior depend on whether the target is
 * SUBSCRIPTION. The remaining time is formatted once here; the show listener drives the countdown,
 * and the dismiss listener gets the same view. Each button dismisses first and then passes the tap
 * to BoostWarnClickListener, with kind 0 for subscription, 1 for free time and 2 for close.
 */
package app.boost.dialog

import app.boost2.BoostTimer
import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.booster2.AdmissionCondition
import app.report.BannerSource
import app.vip.LowQuotaDialogDismissAction
import app.vip.RecommendationTarget
import com.google.android.gms.internal.measurement.y3_2
import com.obsator.R

/**
 * Premium recommendation / free boost time dialog.
 *
 * The layout depends on [target]; the remaining free time is shown with a countdown.
 */
internal class VipRecommendationDialog(
    @JvmField
    val activity: ComponentActivity,
    @JvmField
    val target: RecommendationTarget,
    remainingSeconds: Int,
    @JvmField
    val reportPage: BannerSource,
    @JvmField
    val callback: AdmissionCondition,
    @JvmField
    val source: LowQuotaDialogDismissAction,
) : Dialog(activity, R.style.CustomDialogTheme) {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(
            if (target == RecommendationTarget.SUBSCRIPTION) R.layout.dialog_vip_recommendation
            else R.layout.dialog_free_boost_time
        )

        // Only a layout that contains this id is clipped to its background outline. In the other
        // layout the lookup returns null and the safe call skips it.
        findViewById<View>(R.id.vip_recommendation_popup)?.clipToOutline = true

        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Only the subscription layout sets a dim amount; the free-time layout keeps the
            // theme's dim.
            if (target == RecommendationTarget.SUBSCRIPTION) setDimAmount(0.4f)
        }

        setCancelable(true)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tv_vip_recommendation_benefits)?.text = y3_2.c(
            context,
            context.resources
                .getDimensionPixelSize(R.dimen.vip_recommendation_benefit_icon_size)
        )

        val timeView = findViewById<TextView>(R.id.tv_free_boost_remaining_time)
        // The clamp applies only to this initial text, and the show listener gets the raw value.
        // So a negative input shows 0 here but reaches the listener still negative.
        timeView?.text = BoostTimer.formatElapsed(maxOf(0, remainingSeconds))

        setOnShowListener(TopUpShowListener(this, timeView, remainingSeconds))

        setOnDismissListener(DismissListener(timeView, this))

        // SUBSCRIPTION and free-time targets use different button actions.
        findViewById<TextView>(R.id.btn_get_free)?.let {
            if (target == RecommendationTarget.SUBSCRIPTION) {
                it.setOnClickListener {
                    dismiss()
                    BoostWarnClickListener(this@VipRecommendationDialog, 0).onClick(it)
                }
            } else {
                // Only the free-time target relabels the button; the subscription layout keeps its
                // own label.
                it.text = activity.getString(R.string.get_free)
                it.setOnClickListener {
                    dismiss()
                    BoostWarnClickListener(this@VipRecommendationDialog, 1).onClick(it)
                }
            }
        }

        // Closing only closes (BoostWarnClickListener's default kind).
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            BoostWarnClickListener(this@VipRecommendationDialog, 2).onClick(it)
        }
    }

}
