package boosttrace

import app.booster.diagnostics.BoosterDiagnosticSession
import app.booster.diagnostics.DisconnectMonitor
import app.booster.diagnostics.HostState
import app.core.AppContext
import app.log.VerificationLogger
import booster.GameRecord
import com.obsator.booster.ConnectCloseReason

/**
 * Trace of boost sessions: started (sendBoostRequest), connected (onConnecting) and stopped
 * (closeAccelerate). Each entry also moves the disconnect monitor (DisconnectMonitor.monitorState),
 * whose session is this one: the SDK events BoosterAccStatusListener hands it carry
 * [currentSessionId]. Entries run on the main thread, where the monitor keeps its state, in order.
 */
object BoostSessionLog {
    val log = VerificationLogger("BoostSessionLog")

    /** The session that the last sendBoostRequest started, until it is stopped. */
    @Volatile
    var currentSessionId: String? = null

    @Volatile
    var currentGame: GameRecord? = null

    /** Open sessions by id; only the main thread touches it. */
    private val sessions = LinkedHashMap<String, BoostSessionRecord>()

    /** Runs the entry at once on the main thread, else posts it there. */
    fun post(block: () -> Unit) {
        DisconnectMonitor.runOnMainThread(block)
    }

    fun onStart(record: BoostSessionRecord) {
        sessions[record.sessionId] = record
        log.logRaw(4, "onStart, $record")
        DisconnectMonitor.cancelAllChecks()
        if (DisconnectMonitor.appContext == null) DisconnectMonitor.appContext = AppContext.app
        DisconnectMonitor.eventReporter = currentGame
        DisconnectMonitor.monitorState.startSession(
            System.currentTimeMillis(),
            BoosterDiagnosticSession(
                record.sessionId, record.boostId, record.gameId, record.packageName, record.serverName,
                record.type, record.sourceName,
            ),
        )
    }

    fun onConnected(game: GameRecord, sessionId: String) {
        log.logRaw(4, "onConnected, ${game.packageName}, ${sessions[sessionId] ?: "session=$sessionId"}")
        val state = DisconnectMonitor.monitorState
        val now = System.currentTimeMillis()
        state.onSdkSuccess(now, sessionId)
        // Connected while the app is in the background: watched from now as a backgrounding is.
        if (state.isTrackingActive() && !state.foreground) {
            state.onBackground(now, DisconnectMonitor.currentRuntimeFacts())
            DisconnectMonitor.scheduleLivenessChecks()
        }
    }

    fun onStop(sessionId: String, reason: ConnectCloseReason) {
        val record = sessions.remove(sessionId)
        log.logRaw(4, "onStop, reason: ${reason.string()}, ${record ?: "session=$sessionId"}")
        val state = DisconnectMonitor.monitorState
        state.onExpectedStop(System.currentTimeMillis(), sessionId, reason.string())
        if (state.matchesSession(sessionId) && state.state == HostState.ENDED_EXPECTED) {
            DisconnectMonitor.cancelAllChecks()
        }
        if (currentSessionId == sessionId) {
            currentSessionId = null
            currentGame = null
        }
    }
}
