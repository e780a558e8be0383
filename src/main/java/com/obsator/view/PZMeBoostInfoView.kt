/*
 * Shows the user's remaining boost time as hours and minutes in an inflated text view. The value
 * comes from the query result, or from CountdownTextManager after a failed query, and any running
 * countdown on the text is cancelled when the view is detached.
 */
package com.obsator.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obsator.R
import app.boost2.CountdownTextManager
import app.log.VerificationLogger

class PZMeBoostInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val logger = VerificationLogger("PZMeBoostInfoViewLog")

    val tvBoostTime: TextView by lazy {
        findViewById(R.id.tvBoostTime)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_me_boost_info_view, this, true)
    }

    /**
     * Shows the remaining boost time as hours and minutes: the queried [seconds], or after a failed
     * query the last time the server gave.
     */
    fun setDurationInfo(success: Boolean, seconds: Long) {
        // The Long is clamped to the Int range before narrowing: -5 shows 0, and 5000000000 shows
        // 2147483647.
        val shown = if (success) seconds.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
        else CountdownTextManager.resolveBoostSeconds(context, 0L)
        logger.logInfo("setDurationInfo success=$success seconds=$seconds shown=$shown")
        CountdownTextManager.showHoursMinutes(tvBoostTime, shown, 0)
    }

    override fun onDetachedFromWindow() {
        // This cancels the countdown bound to the text view so it does not keep running after
        // detach.
        CountdownTextManager.cancelCountdown(tvBoostTime)
        super.onDetachedFromWindow()
    }

    companion object {
        const val ZERO: Int = 0
    }
}
