// Roles of BillingCallbackTimeoutJob that nothing builds or calls, set aside unchanged (out of the build).
package app.vip

import app.gate.TimeGate
import app.membership.MembershipService

class BillingCallbackTimeoutJobRoles(
    private val mode: Int,
    private val orderId: String,
) {
    suspend fun run(): Any? = when (mode) {
        else -> TimeGate(MembershipService()).queryItems(orderId)
    }
}
