package app.vip

/**
 * Why VIPStateRepository refreshes the membership state.
 */
enum class TokenWakeLock {
    /** A user signed in, or a signed-in session was restored. */
    LOGIN,

    /** The signed-in account changed. */
    ACCOUNT_CHANGED,

    /** The app came back to the foreground. */
    APP_FOREGROUND,

    /** A payment was confirmed, so the membership may have changed. */
    PAYMENT_CONFIRMED,

    /** A rewarded ad was watched to the end (StartupTasks 8), so its reward may have changed the membership. */
    REWARDED_AD_COMPLETED,
}
