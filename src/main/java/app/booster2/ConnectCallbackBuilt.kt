package app.booster2

import booster.BoosterStatusBase
import com.applovin.impl.l9_2

/**
 * The two-argument constructor always sets kind 1: an SDK status of a boost (BoosterAccStatusListener,
 * AdDecision) for the manager's generation requestId. Kinds 0, 2 and the progress drawing, built
 * nowhere, stand aside in ConnectCallbackRoles; an unbuilt kind throws.
 */
class ConnectCallback : Function1<Any?, Unit> {
    val kind: Int
    val manager: Any?
    val requestId: Long

    constructor(requestId: Long, manager: SolteZoManager) {
        this.kind = 1
        this.manager = manager
        this.requestId = requestId
    }

    override fun invoke(o: Any?) {
        when (kind) {
            1 -> {
                val m = manager as SolteZoManager
                val status = o as BoosterStatusBase
                // The status is posted to m.handler with requestId, with no generation check here.
                m.handler.post(l9_2(requestId, m, status, 4))
            }
            else -> throw IllegalStateException("ConnectCallback kind $kind")
        }
    }
}
