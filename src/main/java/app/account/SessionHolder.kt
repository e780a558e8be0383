package app.account

/**
 * The session this process runs, as the pending-payment tracker's commands read it: [process] is the current one,
 * with the restored user (SessionIdentity's user id) as its [sessionState]; null while no account is restored.
 */
class SessionHolder(@JvmField val sessionState: SessionState?) {
    companion object {
        @JvmStatic
        val process: SessionHolder?
            get() {
                val userId = SessionIdentity.getUserIdValue()
                return if (userId == 0L) null else SessionHolder(SessionState(userId))
            }
    }
}

/** A session's signed-in user. */
class SessionState(@JvmField val userId: Long)
