package app.vip

/**
 * The VIP session as VIPStateRepository publishes it: being restored, a guest, a restore that
 * failed, or a signed-in user ([SignedIn]).
 */
sealed interface VipMemberState {
    /** The account is still being restored. */
    object LoadingSession : VipMemberState

    /** No account: a guest. */
    object LoginSession : VipMemberState

    /** Restoring the account failed. */
    object LoggedOutSession : VipMemberState
}
