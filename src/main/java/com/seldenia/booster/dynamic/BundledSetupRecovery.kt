package com.seldenia.booster.dynamic

import com.seldenia.booster.vpn.VpnTransportFailure

/**
 * Only the first qualifying idle report is remembered, so later reports are judged against that
 * one.
 */
class BundledSetupRecovery {
    private var requested = false
    private var original: Exception? = null

    // Only the first idle report (a transport failure or none) asks for the bundled setup;
    // repeats of that same failure wait for it, anything else fails.
    @Synchronized
    fun onIdle(failure: Exception?): Action {
        // A non-transport failure fails at once and does not use up the one bundled-setup request.
        if (failure != null && failure !is VpnTransportFailure)
            return Action.FAIL
        if (requested)
            // Checked by identity, so only the same exception object waits, or null again after a
            // null first report.
            return if (original === failure) Action.WAIT else Action.FAIL
        requested = true
        original = failure
        return Action.PREPARE
    }

    enum class Action {
        PREPARE, WAIT, FAIL
    }
}
