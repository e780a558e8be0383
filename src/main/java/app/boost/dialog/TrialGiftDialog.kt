/*
 * A full-screen transparent dialog that shows a remaining trial time and wires its buttons. The
 * time text is set once here; the show listener then runs the countdown, and the dismiss listener
 * receives the same view. Both action buttons dismiss first and then pass the tap to
 * TrialGiftClickListener with kind 0 or 1, while close only dismisses.
 */
package app.boost.dialog

import app.boost2.BoostTimer
import android.app.Dialog
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.dispatch4.ArgSupplier
import app.report.BannerSource
import app.log.VerificationLogger
import app.vip.GiftAction
import com.obsator.R
import kotlin.jvm.internal.Ref

/**
 * Trial gift dialog.
 *
 * Shows the remaining time with a countdown, and offers "Get VIP" and "Get Free".
 */
class TrialGiftDialog(
    @JvmField
    val activity: ComponentActivity,
    remainingSeconds: Int,
    @JvmField
    val reportPage: BannerSource,
    @JvmField
    val callback: ArgSupplier,
    @JvmField
    val booster: GiftAction,
) : Dialog(activity, R.style.CustomDialogTheme) {

    /**
     * A negative input is clamped to zero, so -30 becomes 0. Both the initial text here and the
     * show listener read this clamped value.
     */
    @JvmField
    val remainingSeconds = maxOf(0, remainingSeconds)

    companion object {
        @JvmField
        val logger = VerificationLogger("TrialGiftDialog")
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_trial_gift)

        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        setCancelable(true)
        setCanceledOnTouchOutside(false)

        val timeView = findViewById<TextView>(R.id.tv_trial_gift_remaining_time)
        // this. is needed because the constructor parameter of the same name shadows the clamped
        // property here; without it an unclamped negative would be formatted.
        timeView?.text = BoostTimer.formatElapsed(this.remainingSeconds)

        val shownFlag = Ref.BooleanRef()

        setOnShowListener(TrialGiftShowListener(this, timeView, shownFlag))

        setOnDismissListener(DismissListener(this, timeView))

        findViewById<TextView>(R.id.btn_get_vip)?.setOnClickListener {
            dismiss()
            TrialGiftClickListener(this@TrialGiftDialog, 0).onClick(it)
        }

        findViewById<TextView>(R.id.btn_get_free)?.setOnClickListener {
            dismiss()
            TrialGiftClickListener(this@TrialGiftDialog, 1).onClick(it)
        }

        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { dismiss() }
    }

}
