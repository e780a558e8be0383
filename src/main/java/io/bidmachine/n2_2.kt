package io.bidmachine

import com.seldenia.booster.api.IAccStatusListener

/**
 * One acceleration event handed to each listener of the SDK host (BoosterSdk.dispatch); kind 1 is
 * the progress of boosterId's acceleration, the only kind built (BoosterAccStatusListener.onAccProgress).
 */
class n2_2(val boosterId: String, val code: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(listener: Any?): Any? {
        when (kind) {
            1 -> (listener as IAccStatusListener).onAccProgress(boosterId, code)
            else -> throw IllegalStateException("n2_2 kind $kind")
        }
        return Unit
    }
}
