/*
 * Holds the signed-in user's info in a state flow, restores it once from the app's preferences
 * DataStore, and reports every change to registered listeners. reset and update change the state
 * under a lock and bump the generation counter, then launch a background CoroutineTask and call
 * the listeners outside the lock. sync reads the generation and loads a stored snapshot on the IO
 * dispatcher through loadSnapshot. It applies that snapshot only if the generation was zero and is
 * still unchanged after the load. snapshot pairs the current value with revision, which rises on
 * reset, on a restore, and on every update except a forced one for the same user id.
 */
package app.account

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.obsator.ObsaTorApp
import core.accountDataStore
import app.coroutines.CoroutineTask
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameSyncRepository(val app: ObsaTorApp) {
    private val gson = Gson()
    private val stateFlow = MutableStateFlow<UserInfo2?>(null)
    val state: MutableStateFlow<UserInfo2?> = stateFlow
    /**
     * Copy-on-write set, so notifyListeners iterates a fixed view and a listener may add or remove
     * listeners during a callback; the same lambda instance is held only once.
     */
    val listeners = CopyOnWriteArraySet<(UserInfo2?) -> Unit>()
    private val lock = Any()

    // Bumped on every local change so a stored snapshot loaded earlier is not applied over it.
    private var generation = 0L

    // Bumped whenever the current session is replaced; reported in snapshots.
    private var revision = 0L

    /**
     * Read under the lock so the value and the revision come from the same moment; currentState
     * reads the flow alone and gives no such pairing.
     */
    val snapshot: SessionSnapshot
        get() = synchronized(lock) { SessionSnapshot(stateFlow.value, revision) }

    val currentState: UserInfo2?
        get() = stateFlow.value

    val settings: DataStore<Preferences>
        get() = app.accountDataStore

    /** True while no reset or update has happened since generation [value] (CoroutineTask kind 16). */
    internal fun isGeneration(value: Long): Boolean = synchronized(lock) { generation == value }

    fun reset() {
        synchronized(lock) {
            generation++
            revision++
            stateFlow.value = null
        }
        // Launched after the lock is released, with no user info passed to the task.
        CoroutineScope(Dispatchers.IO).launch(block = CoroutineTask(this, null, null, 16))
        // Listeners run on the caller's thread, outside the lock.
        notifyListeners(null)
    }

    suspend fun sync() {
        val current = synchronized(lock) { generation }
        // Only restores from storage while nothing has been set locally yet.
        if (current != 0L) return
        // The load runs on IO without holding the lock; current is handed to loadSnapshot, which
        // passes it on to the task it may launch.
        val info = withContext(Dispatchers.IO) {
            loadSnapshot(this@GameSyncRepository, current)
        } ?: return
        val changed = synchronized(lock) {
            // A reset or update during the load moved generation, for example from 0 to 1, so the
            // stored snapshot is dropped and the newer local state stays.
            if (current != generation) {
                false
            } else {
                // A null authInfo sets an empty token; the numeric user id is stored as text.
                SessionIdentity.setToken(info.authInfo?.token.orEmpty())
                SessionIdentity.setUserId(info.userId.toString())
                revision++
                stateFlow.value = info
                true
            }
        }
        if (changed) notifyListeners(info)
    }

    fun update(userInfo: UserInfo2, force: Boolean) {
        synchronized(lock) {
            generation++
            val current = stateFlow.value
            // Revision stays put only for a forced update with the same user id: current id 5, new
            // id 5 and force true keep it, while force false or new id 6 bump it. Generation rises
            // in every case.
            if (!force || current == null || current.userId != userInfo.userId) {
                revision++
            }
            stateFlow.value = userInfo
        }
        CoroutineScope(Dispatchers.IO).launch(block = CoroutineTask(this, userInfo, null, 17))
        notifyListeners(userInfo)
    }

    private fun notifyListeners(userInfo: UserInfo2?) {
        for (listener in listeners) {
            listener.invoke(userInfo)
        }
    }

    /**
     * Returns null when no user id or endpoint type is stored, or when the token is empty; missing
     * text fields become empty strings and a missing inviter id becomes 0.
     */
    suspend fun loadSnapshot(repository: GameSyncRepository, startGeneration: Long): UserInfo2? {
        val preferences = repository.settings.data.first()
        val userId = preferences[AnalyticsTracker.USER_ID] ?: return null
        val tokenText = preferences[AnalyticsTracker.AUTH_TOKEN]
        val token = if (tokenText != null) {
            // Malformed JSON gives null instead of throwing, and that then leads to the
            // empty-token path below.
            runCatching { repository.gson.fromJson(tokenText, AuthToken::class.java) }.getOrNull()
        } else {
            null
        }
        val authInfo = AuthToken(token?.token ?: "", token?.expireTime ?: 0L)
        // With no usable token the stored session is not restored, and a kind-16 task is launched
        // with the starting generation.
        if (authInfo.token.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch(block = CoroutineTask(repository, startGeneration, null, 16))
            return null
        }

        val email = preferences[AnalyticsTracker.EMAIL].orEmpty()
        val region = preferences[AnalyticsTracker.REGION].orEmpty()
        val provider = preferences[AnalyticsTracker.PROVIDER].orEmpty()
        val nickname = preferences[AnalyticsTracker.NICKNAME].orEmpty()
        val endpointName = preferences[AnalyticsTracker.ENDPOINT_TYPE] ?: return null
        // valueOf throws IllegalArgumentException for an unknown name; nothing here catches it, so
        // it propagates out of sync.
        val endpointType = EndpointType.valueOf(endpointName)
        val logoutToken = preferences[AnalyticsTracker.LOGOUT_TOKEN].orEmpty()
        val inviterId = preferences[AnalyticsTracker.INVITER_ID] ?: 0
        return UserInfo2(userId, email, region, provider, nickname, endpointType, authInfo, logoutToken, inviterId)
    }
}
