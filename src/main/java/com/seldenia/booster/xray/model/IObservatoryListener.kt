package com.seldenia.booster.xray.model

/** Receives each result of the Xray observatory's periodic probes. */
interface IObservatoryListener {
    fun onProbeResult(probeURL: String, outboundTag: String, alive: Boolean, delayMs: Long, errorReason: String)
}
