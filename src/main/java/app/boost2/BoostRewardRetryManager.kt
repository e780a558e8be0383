package app.boost2

import android.content.Context
import android.os.Handler
import android.os.Looper
import analytics.TaskRunner
import app.boost.BoostTask
import app.log.VerificationLogger
import app.registry.TabRegistry
import app.report.ObsaTorReporter
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Boost-time rewards that still have to be granted by the server (a watched ad, a no-fill grant).
 * Each one is kept as a [PendingReward] until the add-duration request succeeds
 * ([app.report4.TaskDispatcher] type 12) or fails for good ([app.task2.RunnableTask] kind 9, which
 * backs off a failed one). [scheduleNextExpiry] wakes the queue when the earliest one is due.
 * Callers hold [lock] around [inFlightIds] and the pending records.
 */
object BoostRewardRetryManager {

    @JvmField
    val logger = VerificationLogger("BoostRewardRetryManager")

    @JvmField
    val lock = Any()

    /** Reward ids whose request is on its way; guarded by [lock]. */
    @JvmField
    val inFlightIds: MutableSet<String> = HashSet()

    /** Told the reward id of each granted reward, on the main thread. */
    @JvmField
    val listeners = CopyOnWriteArrayList<(Any?) -> Any?>()

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var appContext: Context? = null

    @Volatile
    var initialized = false

    private const val PREFS = "boost_reward_retry"
    private const val KEY_PENDING = "pending"

    /** A reward is given up after this many attempts or this long after it was earned. */
    private const val MAX_ATTEMPTS = 20
    private const val MAX_AGE_MS = 7 * 24 * 3600_000L

    // Keyed by reward id, in the order earned; guarded by lock.
    private val pending = LinkedHashMap<String, PendingReward>()

    private val expiryTask = TaskRunner(24)

    /** Loads the stored rewards; runs on [executor] (see androidx.appcompat.app.o kind 8). */
    @JvmStatic
    fun init(context: Context) {
        if (initialized) return
        appContext = context.applicationContext
        synchronized(lock) {
            val json = prefs()?.getString(KEY_PENDING, null)
            if (json != null) {
                try {
                    val array = JSONArray(json)
                    for (i in 0 until array.length()) {
                        val o = array.getJSONObject(i)
                        val reward = PendingReward(
                            o.getString("rewardId"), o.optString("ownerId"), o.optLong("createdAt"),
                            o.optInt("attempts"), o.optLong("nextRetryAt"), o.optString("lastError"),
                        )
                        pending[reward.rewardId] = reward
                    }
                } catch (e: Exception) {
                    logger.logErrorWithStack("load pending rewards failed", e)
                }
            }
        }
        initialized = true
        logger.logFormatted(4, "init, pending={}", pending.size)
        processQueueAsync()
    }

    /** Retries the due rewards on [executor] (TaskRunner 25). */
    @JvmStatic
    fun processQueueAsync() {
        executor.execute(TaskRunner(25))
    }

    /** The user's id as BoostTask compares it, "" with no user state. */
    fun currentUserId(): String =
        TabRegistry.syncRepository?.currentState?.userId?.toString() ?: ""

    /** The stored rewards, those given up ([shouldDrop]) removed first. Call under [lock]. */
    fun loadPendingRewards(): List<PendingReward> {
        val now = System.currentTimeMillis()
        if (pending.values.removeAll { shouldDrop(it, now) }) {
            persist()
        }
        return ArrayList(pending.values)
    }

    @JvmStatic
    fun findPending(rewardId: String): PendingReward? = synchronized(lock) { pending[rewardId] }

    @JvmStatic
    fun savePending(reward: PendingReward) {
        synchronized(lock) {
            pending[reward.rewardId] = reward
            persist()
        }
    }

    @JvmStatic
    fun removePending(rewardId: String) {
        synchronized(lock) {
            if (pending.remove(rewardId) != null) persist()
        }
    }

    @JvmStatic
    fun shouldDrop(reward: PendingReward, now: Long): Boolean =
        reward.attempts >= MAX_ATTEMPTS || now - reward.createdAt > MAX_AGE_MS

    /** Removes a granted reward; returns the attempts it took, this one included. Call under [lock]. */
    fun claimReward(rewardId: String): Int {
        val reward = pending[rewardId]
        removePending(rewardId)
        return (reward?.attempts ?: 0) + 1
    }

    /** Stores a reward earned now by the current user and sends it at once. */
    fun enqueueReward(context: Context, rewardId: String) {
        // Loads the stored ones first, so saving this one keeps them.
        init(context)
        val now = System.currentTimeMillis()
        savePending(PendingReward(rewardId, currentUserId(), now, 0, now, ""))
        logger.logFormatted(4, "reward enqueued, id={}", rewardId)
        processQueueAsync()
    }

    /** Sends the add-duration request of one stored reward unless it is already on its way. */
    fun retryReward(rewardId: String) {
        val reward = synchronized(lock) {
            val reward = pending[rewardId]
            if (reward == null || !inFlightIds.add(rewardId)) return
            reward
        }
        logger.logWithArgs(rewardId, "retry reward, id={}, attempts={}", 4, reward.attempts)
        executor.execute(BoostTask(reward.ownerId, rewardId, 3))
    }

    /** Wakes the queue when the current user's earliest waiting reward is due. */
    @JvmStatic
    fun scheduleNextExpiry() {
        val userId = currentUserId()
        val next = synchronized(lock) {
            loadPendingRewards()
                .filter { it.ownerId == userId && it.rewardId !in inFlightIds }
                .minOfOrNull { it.nextRetryAt }
        }
        mainHandler.removeCallbacks(expiryTask)
        if (next != null) {
            mainHandler.postDelayed(expiryTask, (next - System.currentTimeMillis()).coerceAtLeast(0L))
        }
    }

    /** Reports one grant outcome: success, or the failure code of the last attempt. */
    @JvmStatic
    fun reportDurationEvent(attempts: Int, rewardId: String, code: String, success: Boolean) {
        try {
            ObsaTorReporter.reportEvent(
                "SolteZoReport",
                emptyMap(),
                mapOf(
                    "event_code" to "SolteZoReport",
                    "sub_event_name" to "boost_reward_grant",
                    "reward_id" to rewardId,
                    "attempts" to attempts.toString(),
                    "code" to code,
                    "success" to success.toString(),
                ),
            )
        } catch (e: Throwable) {
            logger.logErrorWithStack("report reward grant failed, id=$rewardId", e)
        }
    }

    private fun prefs() = appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun persist() {
        val array = JSONArray()
        for (r in pending.values) {
            array.put(
                JSONObject().put("rewardId", r.rewardId).put("ownerId", r.ownerId)
                    .put("createdAt", r.createdAt).put("attempts", r.attempts)
                    .put("nextRetryAt", r.nextRetryAt).put("lastError", r.lastError)
            )
        }
        prefs()?.edit()?.putString(KEY_PENDING, array.toString())?.apply()
    }
}
