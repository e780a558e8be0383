package app.channel

/**
 * Why the payment SDK confirms purchases with the server; reports carry its name as "source".
 */
enum class ConfirmReason {
    /** Confirming again purchases that an earlier attempt or a recovery left unconfirmed. */
    Retry,

    /** Submitting a purchase just paid (ASDKManager.processPurchase). */
    Purchase,
}
