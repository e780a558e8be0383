package com.seldenia.booster.xray.model

/** Receives each result of the Xray burst observer's probes. */
interface IBurstObserverListener {
    fun onProbeResult(probeURL: String, outboundTag: String, alive: Boolean, delayMs: Long, errorReason: String)
}
