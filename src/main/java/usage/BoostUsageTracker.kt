package usage

import booster.GameRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** How a free boost was granted; only a FreeSource boost is rewardable (SolteZoManager.onConnecting). */
object FreeSource

/** A free boost offered to the user: id of the offer, whether it was used up, and where it came from. */
data class EligibleState(val id: String, val consumed: Boolean, val source: Any?)

/** One boost that runs under an offer: the offer id, the user it was offered to, the game. */
class TrackedSession(val id: String, val userKey: String?, val game: GameRecord, val rewardable: Boolean)

/**
 * Tracks the boosts run under a free-boost offer (a BoostNotifier listener of any kind but 0):
 * SolteZoManager opens a session when a boost connects while the offer is eligible, and ends it on
 * close; every change to the session bumps sessionVersion. All fields are read and written under
 * lock.
 */
class BoostUsageTracker(val scope: CoroutineScope, var userKey: String?) {
    val lock = Any()

    /** An EligibleState while an offer stands, else null. */
    val state = MutableStateFlow<Any?>(null)

    var activeSession: TrackedSession? = null

    var sessionVersion = 0L

    /** How many boosts the user stopped while under the offer. */
    var stopCount = 0L
        private set

    /** Whether the last session the user stopped was rewardable. */
    var lastRewardable = false

    fun updateStopCount(count: Long) {
        stopCount = count
    }

    /** True while the standing offer is the one with this id and was made to this user. */
    fun isEligible(userKey: String?, id: String): Boolean {
        val offer = state.value as? EligibleState ?: return false
        return offer.id == id && userKey == this.userKey
    }

    /** A rewardable session that the user stopped uses up its offer. */
    suspend fun onSessionEnded(session: TrackedSession) {
        if (!session.rewardable) {
            return
        }
        synchronized(lock) {
            val offer = state.value as? EligibleState
            if (offer != null && offer.id == session.id) {
                state.value = offer.copy(consumed = true)
            }
        }
    }
}
