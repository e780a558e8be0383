package results

import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.PingInfo
import kotlin.jvm.internal.Ref

/**
 * Posted on the main thread after each full probe of the ping loop (kind 19): hands the backend
 * probe's outcome and error, the shown ping (the node's delay) and the local PingInfo to the ping
 * listener the app registered.
 */
class FullProbeResultTask(
    private val succeeded: Ref.BooleanRef,
    private val error: Ref.ObjectRef<String?>,
    private val displayedPing: Ref.IntRef,
    private val pingInfo: Ref.ObjectRef<PingInfo?>,
    private val kind: Int,
    private val flag: Boolean,
) : Runnable {

    override fun run() {
        HuHuSolteZo.pingListener?.onResultCallback(
            succeeded.element,
            error.element.orEmpty(),
            displayedPing.element,
            pingInfo.element,
        )
    }
}
