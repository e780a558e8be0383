package ui

import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.PingInfo
import kotlin.jvm.internal.Ref

/**
 * Posted on the main thread after a light tick of the ping loop (kind 4): hands the shown ping and
 * the latest PingInfo (null while no ping has succeeded) to the app's ping listener.
 */
class PingResultTask(
    private val displayedPing: Ref.IntRef,
    private val pingInfo: PingInfo?,
    private val flag: Boolean,
    private val kind: Int,
) : Runnable {

    override fun run() {
        HuHuSolteZo.pingListener?.onResultCallback(true, "", displayedPing.element, pingInfo)
    }
}
