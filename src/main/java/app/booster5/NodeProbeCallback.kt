/*
 * Completes one node probe by storing the delay, the valid flag and the text in the caller's Ref
 * holders, then counting down the latch the caller waits on. Under BoosterGlobals.lock it replaces
 * BoosterGlobals.configState only while requestId still equals BoosterGlobals.startTimeMillis. A
 * result from a superseded probe is therefore kept out of shared state but still releases its
 * waiter.
 */
package app.booster5

import android.os.SystemClock
import com.seldenia.booster.dto.Node
import com.seldenia.booster.utils.BackendPingResult
import com.seldenia.booster.utils.BoosterGlobals
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * 节点探测回调：记录当前请求的探测结果并释放等待线程
 */
class NodeProbeCallback(
    private val delayRef: Ref.IntRef,
    private val requestId: Long,
    private val accMode: Int,
    private val extraParams: Map<String, Any>,
    private val validRef: Ref.BooleanRef,
    private val textRef: Ref.ObjectRef<String?>,
    private val latch: CountDownLatch
) : (Boolean, String?, Node?) -> Unit {
    override fun invoke(booleanVal: Boolean, strVal: String?, node: Node?) {
        // A null node gives a delay of 0 here but -1 in the stored BackendPingResult.
        this.delayRef.element = node?.delay_ms ?: 0
        synchronized(BoosterGlobals.lock) {
            // 只保存仍属于当前请求的结果
            if (this.requestId == BoosterGlobals.startTimeMillis) {
                BoosterGlobals.configState = BackendPingResult(
                    booleanVal && node != null, node?.delay_ms ?: -1,
                    node?.exit_node_id ?: "",
                    node?.ip ?: "", node?.name ?: "",
                    strVal, this.accMode, SystemClock.elapsedRealtime(), this.extraParams
                )
            }
        }
        this.validRef.element = booleanVal
        this.textRef.element = strVal
        // Counted down last, so the waiting thread reads the Ref values set above.
        this.latch.countDown()
    }
}
