/*
 * Routes one string argument to the MembershipService in holder.value: caseIndex 0 calls
 * queryDetails, 1 calls fetchStatus, and any other value calls queryItems.
 */
package app.membership

import gate.TimeGate

class MembershipApiContinuation(
    private val holder: TimeGate,
    private val argument: String,
    private val caseIndex: Int,
) {
    suspend fun invokeSuspend(): Any? = when (caseIndex) {
        0 -> (holder.value as MembershipService).queryDetails(argument)
        1 -> (holder.value as MembershipService).fetchStatus(argument)
        else -> (holder.value as MembershipService).queryItems(argument)
    }
}
