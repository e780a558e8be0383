package app.vip

/** What opening the VIP page does for a session (VipEntryRouter.resolveNextStep). */
enum class VipNextStep {
    /** The account is still being restored. */
    WAIT,

    /** No signed-in account: the login page first. */
    LOGIN,

    /** Signed in: the subscription page. */
    SUBSCRIPTION,
}
