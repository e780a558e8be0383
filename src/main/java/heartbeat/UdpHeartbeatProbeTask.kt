package heartbeat

import com.seldenia.booster.dto.PingInfo
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.LocalPingResult
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * The local half of the ping loop's full probe (kind 9): pings the acceleration entry from the
 * device (BoosterGlobals.runPingProbe, labelled with the probe number), hands the result and its
 * PingInfo to the waiting loop and counts the latch down, also when the probe fails.
 */
class UdpHeartbeatProbeTask(
    private val localResult: Ref.ObjectRef<LocalPingResult?>,
    private val probeNumber: Int,
    private val pingInfo: Ref.ObjectRef<PingInfo?>,
    private val latch: CountDownLatch,
    private val kind: Int,
) : Runnable {

    override fun run() {
        try {
            val result = BoosterGlobals.runPingProbe(probeNumber)
            localResult.element = result
            pingInfo.element = result?.pingInfo
        } finally {
            latch.countDown()
        }
    }
}
