/*
 * Carries the result of a boost-duration lookup to one of two screens when it runs. The
 * constructor used fixes mode: 0 for the Me boost card view, 1 for the boost time details
 * activity. The target is kept in activity and cast back in run(). On failure the card falls back
 * to a cached value from CountdownTextManager, while the details screen hides the line by using
 * zero. Both failure paths log the error message at level 5.
 */
package app.booster.ui2

import android.view.KeyEvent
import androidx.lifecycle.f1_2
import app.boost2.CountdownTextManager
import com.obsator.page.motivate.BoostTimeDetailsActivity
import com.obsator.view.PZMeBoostInfoView

class BoostTimeUpdater : Runnable {
    val mode: Int
    val success: Boolean
    val data: Long
    val activity: KeyEvent.Callback
    val errorMsg: String?

    /** Updates the boost time shown on the Me boost card. */
    constructor(success: Boolean, view: PZMeBoostInfoView, data: Long, msg: String?) {
        this.mode = 0
        this.success = success
        this.data = data
        this.activity = view
        this.errorMsg = msg
    }

    /** Updates the valid-until line of the boost time screen. */
    constructor(success: Boolean, data: Long, activity: BoostTimeDetailsActivity, msg: String?) {
        this.mode = 1
        this.success = success
        this.data = data
        this.activity = activity
        this.errorMsg = msg
    }

    override fun run() {
        when (mode) {
            0 -> {
                val infoView = this.activity as PZMeBoostInfoView
                if (!success) {
                    // Resolves the cached seconds from the view's context and data, then logs them
                    // with the message. It shows them with 0 as the last argument, where the
                    // success path passes 60.
                    val cachedSec = CountdownTextManager.resolveBoostSeconds(
                        infoView.context, data
                    )
                    infoView.logger.logWithArgs(
                        cachedSec,
                        "getGameAccelerateDuration fail for Me boost card, show cached={}s, msg={}",
                        5,
                        this.errorMsg
                    )
                    CountdownTextManager.showHoursMinutes(
                        infoView.tvBoostTime, cachedSec, 0
                    )
                } else {
                    CountdownTextManager.showHoursMinutes(
                        infoView.tvBoostTime, data.toInt(),
                        60
                    )
                }
            }

            else -> {
                val timeActivity = this.activity as BoostTimeDetailsActivity
                val duration: Int
                if (success) {
                    // toInt() keeps the low 32 bits of the Long, and a negative result is clamped,
                    // so -5 becomes 0.
                    val secs = data.toInt()
                    duration = if (secs < 0) 0 else secs
                } else {
                    f1_2.v(
                        "getGameAccelerateDuration fail for valid-until line, hide, msg=",
                        this.errorMsg,
                        timeActivity.logger,
                        5
                    )
                    duration = 0
                }
                timeActivity.validSeconds = if (duration >= 0) duration else 0
                // validSeconds is set before updateValidUntil(), so the line is rebuilt from the
                // new value.
                timeActivity.updateValidUntil()
            }
        }
    }
}
