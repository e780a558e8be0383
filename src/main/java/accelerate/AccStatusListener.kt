/*
 * Receives booster status callbacks and forwards only interruption, resume and network changes to
 * the result screen. Each of those four logs the event at level 4 through the activity's shared
 * logger, then posts work to the activity's handler so it runs on that handler's thread. The
 * interrupted and network-lost cases pass false, and the resumed and network-available cases pass
 * true. Start, progress, stop, success and failure callbacks are accepted and ignored.
 */
package accelerate

import app.reward.Utils2
import com.seldenia.booster.api.IAccStatusListener
import com.obsator.page.accelerate.AccelerateResultActivity

class AccStatusListener(private val activity: AccelerateResultActivity) : IAccStatusListener {
    override fun onAccInterrupt(boosterId: String, code: Int, msg: String) {
        AccelerateResultActivity.log3.logRaw(4, Utils2.formatLabel(code, "onAccInterrupt: code=", ", msg=", msg))
        activity.handler.post(com.applovin.impl.adview.n(activity, false, 13))
    }

    override fun onAccResume(boosterId: String, code: Int, msg: String) {
        AccelerateResultActivity.log3.logRaw(4, Utils2.formatLabel(code, "onAccResume: code=", ", msg=", msg))
        activity.handler.post(com.applovin.impl.adview.n(activity, true, 13))
    }

    override fun onNetworkAvailable() {
        AccelerateResultActivity.log3.logRaw(4, "onNetworkAvailable")
        activity.handler.post(com.applovin.impl.adview.n(activity, true, 13))
    }

    override fun onNetworkUnavailable(msg: String) {
        AccelerateResultActivity.log3.logRaw(4, "onNetworkUnavailable: msg=$msg")
        activity.handler.post(com.applovin.impl.adview.n(activity, false, 13))
    }

    override fun onAccStarted(boosterId: String) {
    }

    override fun onAccProgress(boosterId: String, progress: Int) {
    }

    override fun onAccStopped(boosterId: String) {
    }

    override fun onAccSuccess(boosterId: String) {
    }

    override fun onAccFailure(boosterId: String, code: Int, msg: String) {
    }
}
