package splash

import app.config.SplashAdController
import app.splash2.ActionRunnable
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.splashad.api.ATSplashAdExtraInfo
import com.brilano.sdk.splashad.api.ATSplashAdListener

/**
 * The splash ad's listener: each event runs on the main thread as the task for it. A load that
 * fails or times out ends the splash without a show.
 */
class ChannelViewHolder(val state: SplashAdController) : ATSplashAdListener {
    override fun onAdLoaded(isTimeout: Boolean) {
        if (isTimeout) {
            onAdLoadTimeout()
        } else {
            state.runOnMain(SplashLifecycleTask(state, 3))
        }
    }

    override fun onAdLoadTimeout() {
        state.logger.logRaw(5, "splash ad load timeout")
        state.runOnMain(state::dispatchPending)
    }

    override fun onNoAdError(error: AdError?) {
        state.logger.logRaw(5, "splash ad load failed: $error")
        state.runOnMain(state::dispatchPending)
    }

    override fun onAdShow(info: ATAdInfo?) = state.runOnMain(SplashEventTask(state, info, 0))

    override fun onAdClick(info: ATAdInfo?) = state.runOnMain(SplashEventTask(state, info, 1))

    override fun onAdDismiss(info: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) =
        state.runOnMain(ActionRunnable(1, state, info, extraInfo))
}
