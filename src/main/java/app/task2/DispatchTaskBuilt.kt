package app.task2

import app.launch.AuthCodeOutcome
import app.launch.MiniGameAuthCodeBridge
import app.launch.SessionToken
import app.minigame.AuthCallback

// Runs one of several deferred actions, selected by opcode, with up to four captured values.
class DispatchTask(@JvmField val target: Any?, @JvmField val arg1: Any?, @JvmField val arg2: Any?, @JvmField val arg3: Any?, @JvmField val opcode: Int) : Runnable {

    /**
     * Takes the String second and stores it in arg3, shifting the next two values into arg1 and
     * arg2.
     */
    constructor(target: Any?, arg3: String?, arg1: Any?, arg2: Any?, opcode: Int) : this(target, arg1, arg2, arg3, opcode)

    /**
     * Each case casts the fields to the types its target needs. A task built with fields of other
     * types fails with ClassCastException when it runs, not when it is built.
     */
    override fun run() {
        when (opcode) {
            27 -> {
                val estimatedAuthSession = target as SessionToken
                val gameId = arg3 as String
                val gameCallback = arg1 as AuthCallback
                val authCallback = arg2 as AuthCodeOutcome
                val logger = MiniGameAuthCodeBridge.LOG
                try {
                    // This check runs first, so a code fetched under an earlier login session is
                    // never delivered. The game gets CLIENT_AUTH_SESSION_CHANGED instead.
                    if (!MiniGameAuthCodeBridge.authSessionCache.isCurrent(estimatedAuthSession)) {
                        logger.logRaw(4, "authCode delivery dropped: host session changed, gameId=$gameId")
                        gameCallback.onResult(null, "Host login session changed", "CLIENT_AUTH_SESSION_CHANGED")
                        return
                    }
                    val outcomeCode = authCallback.code
                    // A null or blank code forwards the outcome's own error message and error code.
                    if (outcomeCode == null || outcomeCode.isBlank()) {
                        logger.logRaw(5, "authCode unavailable within 4000ms, gameId=$gameId")
                        gameCallback.onResult(null, authCallback.errorMessage, authCallback.errorCode)
                        return
                    }
                    // On success, both error arguments are null.
                    gameCallback.onResult(authCallback.code, null, null)
                } catch (exception: Exception) {
                    // Exceptions, including those thrown by the game callback, are only logged and
                    // never rethrown.
                    logger.logErrorWithStack("authCode delivery callback failed, gameId=$gameId", exception)
                }
            }
        }
    }
}
