package app.probe

/**
 * State of the in-tunnel domain probe (DomainProbeTask): how many probes ran in this tunnel and
 * whether the last one recorded ran to its end. The same probe made without the tunnel's proxy, for
 * comparison, is app.booster4.ProbeState's probeDomainDelay, whose reports carry the number of the
 * last probe recorded here.
 */
object ProbeState {
    /** Probes run since the tunnel came up; past BoosterConfig.maxRetries the probing stops. */
    @Volatile
    @JvmField
    var probeCount = 0

    /** Whether the last probe recorded ran to its end. */
    @Volatile
    @JvmField
    var lastProbeOk = false

    /** Starts a new tunnel's count. */
    fun reset() {
        probeCount = 0
        app.booster4.ProbeState.probeNumber = 0
        lastProbeOk = false
    }

    /** Records that probe [count] ran, and whether it ran to its end. */
    fun record(count: Int, ok: Boolean) {
        app.booster4.ProbeState.probeNumber = count
        lastProbeOk = ok
    }

    /** The delay (ms) of one HEAD request to BoosterConfig.probeUrl outside the tunnel; -1 when it fails. */
    fun currentDelay(): Long = app.booster4.ProbeState.probeDomainDelay()
}
