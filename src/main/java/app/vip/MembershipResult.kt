package app.vip

/**
 * What a membership query gave for the signed-in account: an active (ActiveResult) or an inactive
 * (InactiveResult) membership, each with the server's summary, no answer (MembershipNone), or no
 * confirmed answer yet (Unavailable).
 */
sealed interface MembershipResult {
    object MembershipNone : MembershipResult

    object Unavailable : MembershipResult
}
