package app.minigame.loading

import android.os.Handler
import android.os.Looper
import kotlin.Pair
import app.log.VerificationLogger
import app.task.TaskRunnable
import java.util.ArrayDeque

// Process-global queue that serialises DFM module installs.
object DfmInstallQueue {

    /**
     * Shared by scheduleTimeout and release; logs at level 4 carry the released module, the next
     * owner and the queue length.
     */
    @JvmField
    val LOG = VerificationLogger("DfmInstallQueue")

    @JvmField
    val MAIN_HANDLER = Handler(Looper.getMainLooper())

    @JvmField
    val LOCK = Any()

    // Modules waiting for the install slot.
    @JvmField
    val QUEUE = ArrayDeque<Pair<*, *>>()

    // Module that currently owns the install slot.
    @JvmField
    var currentModule: String? = null

    // Timeout posted on the main thread for the current slot owner.
    @JvmField
    var timeoutTask: TaskRunnable? = null

    // Re-arms the 360 s timeout for [module], cancelling the previous one.
    @JvmStatic
    fun scheduleTimeout(module: String) {
        // Timeout for the new owner, built before the old one is cancelled.
        val task = TaskRunnable(module, 6)
        val previous = timeoutTask
        val handler = MAIN_HANDLER
        // Removing the previous callback keeps at most one slot timeout pending on the main
        // handler.
        if (previous != null) {
            handler.removeCallbacks(previous)
        }
        timeoutTask = task
        // 360000 ms is 360 s.
        handler.postDelayed(task, 360000L)
    }

    @JvmStatic
    fun getCurrentModule(): String? = synchronized(LOCK) { currentModule }

    @JvmStatic
    fun getQueueSize(): Int = synchronized(LOCK) { QUEUE.size }

    @JvmStatic
    fun release(module: String) {
        val next = synchronized(LOCK) {
            // Only the slot owner can release, so a stale or repeated release for the same module
            // does nothing; this returns from release itself, not just the lock block.
            if (currentModule != module) return
            val polled = QUEUE.pollFirst()
            if (polled == null) {
                currentModule = null
                null
            } else {
                // Ownership passes to the next module while still under LOCK, so no other caller
                // can take the slot in between.
                currentModule = polled.second as String?
                polled
            }
        }
        val logger = LOG
        val nextModule = (next?.second as String?) ?: "idle"
        // Read under a second lock acquisition, so the logged count may already differ from the
        // queue at poll time.
        val queued = getQueueSize()
        logger.logRaw(4, "release $module: next=$nextModule, queued=$queued")
        if (next == null) {
            // Queue drained: drop the pending timeout.
            val pending = timeoutTask
            if (pending != null) {
                MAIN_HANDLER.removeCallbacks(pending)
            }
            timeoutTask = null
            return
        }
        // Arm the timeout for the next owner and hand it the slot on the main thread.
        scheduleTimeout(next.second as String)
        val grant = androidx.activity.d_2(next, 21)
        // On the main thread the grant runs at once; elsewhere it is posted so it always runs on
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            grant.invoke()
            return
        }
        val post = com.mbridge.msdk.config.component.asy.b_2(grant, 18)
        MAIN_HANDLER.post(post)
    }

    // Runs [task]; if it throws, the error is logged and the slot of [module] is released.
    @JvmStatic
    fun runGuarded(module: String, task: () -> Any?) {
        // Any Throwable, Errors included, is caught and not rethrown; release only has an effect
        // if [module] still owns the slot.
        try {
            task.invoke()
            return
        } catch (e: Throwable) {
            val message = "task for " + module + " threw, release slot"
            LOG.logErrorWithStack(message, e)
            release(module)
            return
        }
    }
}
