package app.booster.callback

import app.booster2.ConnectCallback
import booster.SuccessStatus
import com.seldenia.booster.api.IPingResultListener
import com.seldenia.booster.dto.PingInfo
import kotlin.random.Random

/**
 * The SDK's ping results while a boost is up (registered on onAccSuccess): each one goes to the
 * connect callback as a SuccessStatus, as app.booster5.PingResultHandler does: the rtt and loss
 * rate (-2 when the result carries none; the rtt is then the node's delay, [sequence] as the SDK
 * hands it, when there is one) and a shown improvement of 10 to 30.
 */
class AdDecision(val controller: AdController, val connectCallback: ConnectCallback) : IPingResultListener {
    override fun onResultCallback(success: Boolean, message: String, sequence: Int, pingInfo: PingInfo?) {
        val increment = Random.nextInt(10, 31)
        val rtt = pingInfo?.rtt ?: sequence.takeIf { it != 0 } ?: -2
        val lossRate = pingInfo?.lossRate ?: -2f
        controller.logger.logRaw(4, "onPingResultCallback: rtt:$rtt, increment: $increment, lost: $lossRate, seq: $sequence")
        connectCallback.invoke(SuccessStatus(rtt, increment, lossRate))
    }
}
