package androidx.compose.foundation.lazy.layout

import app.booster2.SolteZoManager
import app.booster.ui2.PZMainPodiumClickListener
import booster.GameRecord
import booster.BoosterStatus
import app.boost2.BoostTimer
import com.obsator.R
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.ServiceGameInfo
import com.obsator.view.PZMainNormalItemView
import com.obsator.view.PZMainPodiumBaseView
import util.GameInfoUtils

// Holds the captured values of several callbacks; b selects which body runs.
class e0 : Function2<Any?, Any?, Unit> {
    @JvmField val b: Int
    @JvmField val e: Any?
    @JvmField val c: Any?
    @JvmField val d: Int
    @JvmField val f_3: Any?

    constructor(
        target: Any?,
        first: Any?,
        second: Any?,
        changed: Int,
        kind: Int
    ) {
        b = kind
        e = target
        c = first
        f_3 = second
        d = changed
    }

    override fun invoke(first: Any?, second: Any?) {
        when (b) {
            5 -> {
                val info = e as ServiceGameInfo
                val view = c as PZMainNormalItemView
                val boostHandler = f_3 as SolteZoManager
                val status = first as BoosterStatus
                val gameInfo = second as GameRecord
                PZMainNormalItemView.bindItem(info, view, boostHandler, d, status, gameInfo)
            }
            6 -> {
                val info = e as ServiceGameInfo
                val view = c as PZMainPodiumBaseView
                val boostHandler = f_3 as SolteZoManager
                val status = first as BoosterStatus
                val gameInfo = second as GameRecord
                val mergedInfo = GameInfoUtils.withRecord(info, gameInfo)
                if (status is SolteZoStatus.Connecting) {
                    view.logger.log(4, "manager 回调, 展示的节点为: ${gameInfo.currentServer.name}")
                    view.boostOption.setVisibility(8)
                    BoostTimer.addListener(view.timerListener)
                    view.button.setText(R.string.stop)
                    view.button.setBackgroundResource(R.drawable.pz_bg_boost_button_connecting)
                    view.button.setTextColor(view.getResources().getColor(R.color.main_color))
                    if (BoostTimer.running && BoostTimer.pkgName == info.packageName) {
                        val elapsed = BoostTimer.getElapsedSeconds()
                        view.button.setText(BoostTimer.formatElapsed(elapsed))
                    }
                    view.button.setOnClickListener(PZMainPodiumClickListener(view, boostHandler, mergedInfo, d, 0))
                } else if (status is SolteZoStatus.Prepare) {
                    view.boostOption.setVisibility(8)
                    view.showBoostButton(boostHandler, mergedInfo, d)
                    status.progress
                } else {
                    view.boostOption.setVisibility(8)
                    view.showBoostButton(boostHandler, mergedInfo, d)
                }
            }
        }
    }
}
