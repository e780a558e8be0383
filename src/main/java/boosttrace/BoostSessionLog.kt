package boosttrace

import app.log.VerificationLogger
import booster.GameRecord
import com.obsator.booster.ConnectCloseReason
import java.util.concurrent.Executors

/**
 * Trace log of boost sessions: started (sendBoostRequest), connected (onConnecting) and stopped
 * (closeAccelerate). Callers post the entries, so they are written off the caller's thread and in
 * order.
 */
object BoostSessionLog {
    val log = VerificationLogger("BoostSessionLog")

    /** The session that the last sendBoostRequest started, until it is stopped. */
    @Volatile
    var currentSessionId: String? = null

    @Volatile
    var currentGame: GameRecord? = null

    /** One daemon thread, so an idle log never keeps the process alive. */
    private val executor = Executors.newSingleThreadExecutor { task ->
        Thread(task, "BoostSessionLog").apply { isDaemon = true }
    }

    /** Open sessions by id; only the log's own thread touches it. */
    private val sessions = LinkedHashMap<String, BoostSessionRecord>()

    fun post(block: () -> Unit) {
        executor.execute(block)
    }

    fun onStart(record: BoostSessionRecord) {
        sessions[record.sessionId] = record
        log.logRaw(4, "onStart, $record")
    }

    fun onConnected(game: GameRecord, sessionId: String) {
        log.logRaw(4, "onConnected, ${game.packageName}, ${sessions[sessionId] ?: "session=$sessionId"}")
    }

    fun onStop(sessionId: String, reason: ConnectCloseReason) {
        val record = sessions.remove(sessionId)
        log.logRaw(4, "onStop, reason: ${reason.string()}, ${record ?: "session=$sessionId"}")
        if (currentSessionId == sessionId) {
            currentSessionId = null
            currentGame = null
        }
    }
}
