package app.network.callback

import app.booster.metrics.BoosterPhaseTracker

/**
 * One bind of the VPN worker's control endpoint: the phase tracker that reports the bind's
 * summary and the worker-ready handshake (null: nothing is reported), and whether this bind is a
 * retry after a failed one.
 */
class BindHolder(
    @JvmField val session: BoosterPhaseTracker?,
    @JvmField val attempt: Boolean,
)
