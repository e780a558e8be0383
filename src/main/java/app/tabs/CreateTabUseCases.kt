package app.tabs

import app.vip.VipReportHelper

/**
 * Callbacks told apart by kind. Kind 19: the VIP state's expiry callback (VIPStateRepository's
 * expiryCallback, given by AppBootstrap.initOnAppStart), run when a membership awaiting
 * confirmation comes back already expired; it is logged.
 */
class CreateTabUseCases(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> VipReportHelper.warn("VIPStateRepository", "confirmation pending: membership already expired")
            else -> throw IllegalArgumentException("CreateTabUseCases kind $kind")
        }
    }
}
