/*
 * Runs when the trial gift dialog appears: logs the clamped countdown and the report page, sends
 * one impression event for that page, then starts the countdown on the time view.
 */
package app.boost.dialog

import android.content.DialogInterface
import android.widget.TextView
import app.boost2.CountdownTextManager
import app.maintab.ActionHandler
import app.vip.VipReportHelper
import kotlin.jvm.internal.Ref

/**
 * setOnShowListener handler: logs and reports the impression, then starts the
 * countdown on the remaining-time view.
 */
class TrialGiftShowListener(
    val dialog: TrialGiftDialog,
    val timeView: TextView?,
    val shownFlag: Ref.BooleanRef,
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        val remainingSeconds = dialog.remainingSeconds
        val reportPage = dialog.reportPage
        TrialGiftDialog.logger.logRaw(4, "shown: countdownSeconds=$remainingSeconds, " +
                "reportPage=${reportPage.pageName}")
        VipReportHelper.reportEvent(
            "dt_imp/members_trial_gift_pop/pop",
            bannerSource = reportPage,
        )
        timeView?.let {
            // The finish callback is stored in CountdownTextManager.callbacks under this view
            // before the countdown starts, so it is already in place while the countdown runs. A
            // null view skips both steps.
            val onFinish = ActionHandler(5, shownFlag, dialog)
            CountdownTextManager.callbacks[it] = onFinish
            CountdownTextManager.startTimeCountdown(it, remainingSeconds)
        }
    }
}
