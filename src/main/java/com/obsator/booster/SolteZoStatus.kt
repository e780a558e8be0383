/*
 * Groups connection-state subtypes of Status: idle, preparing, connecting, closed or failed.
 */
package com.obsator.booster

import booster.Status

class SolteZoStatus {
    object Idle : Status()

    data class Prepare(val progress: Int) : Status()

    /**
     * loseRate defaults to 0 when no loss figure is given.
     */
    data class Connecting(val delayTime: Int, val increment: Int, val loseRate: Float = 0F) :
        Status()

    data class Close(val closeReason: ConnectCloseReason) : Status()

    data class Failure(val failure: ConnectFailureReason) : Status()
}
