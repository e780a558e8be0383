package app.account

/**
 * The signed-in session's token and user id, set when GameSyncRepository restores a stored account
 * and on sign-in; the request head (AccessConfigProvider.getHeaders, userInfo) carries them.
 */
object SessionIdentity {
    @Volatile
    private var currentToken: String = ""

    @Volatile
    private var currentUserId: String = ""

    @JvmStatic
    fun setToken(value: String) {
        currentToken = value
    }

    @JvmStatic
    fun setUserId(value: String) {
        currentUserId = value
    }

    @JvmStatic
    fun getToken(): String = currentToken

    @JvmStatic
    fun getUserId(): String = currentUserId

    /** The same user id as a number (AppBootstrap.restoreUser sets both). */
    @Volatile
    private var currentUserIdValue: Long = 0L

    @JvmStatic
    fun setUserIdValue(value: Long) {
        currentUserIdValue = value
    }

    /** The restored user's id as a number; 0 while no account is restored. */
    @JvmStatic
    fun getUserIdValue(): Long = currentUserIdValue
}
