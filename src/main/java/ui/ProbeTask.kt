package ui

import com.seldenia.booster.dto.PingInfo
import com.seldenia.booster.utils.BoosterGlobals
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * The light probe of the ping loop (kind 10): pings the acceleration entry once more
 * (BoosterGlobals.runPingProbe, labelled with the tick count) and hands its PingInfo to the waiting
 * loop; the latch is counted down also when the probe fails.
 */
class ProbeTask(
    private val kind: Int,
    private val result: Ref.ObjectRef<PingInfo?>,
    private val tick: Ref.IntRef,
    private val latch: CountDownLatch,
    private val flag: Boolean,
) : Runnable {

    override fun run() {
        try {
            result.element = BoosterGlobals.runPingProbe(tick.element)?.pingInfo
        } finally {
            latch.countDown()
        }
    }
}
