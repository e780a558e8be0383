package com.obsator.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obsator.R
import app.boost2.CountdownTextManager
import app.log.VerificationLogger

/**
 * Boost info block whose time text is driven by CountdownTextManager.
 */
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

    override fun onDetachedFromWindow() {
        // Cancel the countdown tied to tvBoostTime so none stays bound to the detached text view.
        CountdownTextManager.cancelCountdown(tvBoostTime)
        super.onDetachedFromWindow()
    }

    companion object {
        const val ZERO: Int = 0
    }
}
