/*
 * Installs dynamic feature modules on demand through the SplitInstall API and counts how each
 * install ends. install answers at once when the manager is unavailable or the module is already
 * present; otherwise it builds an install task and starts it on the main thread. recordResult ends
 * the active install. Under the object lock it clears the per-install fields; it then cancels the
 * timeout, frees the slot in DfmInstallQueue, updates the counters and reports to the saved
 * completion on the main thread. The manager is created once and shared.
 */
package app.minigame.loading

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.layout.appendStrings
import app.log.VerificationLogger
import app.text.StringFormatter
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import java.util.concurrent.atomic.AtomicInteger

// Installs dynamic feature modules through SplitInstall and keeps install statistics.
object DfmModuleInstaller {

    @JvmField
    val LOG = VerificationLogger("DfmModuleInstaller")

    @JvmField
    val HANDLER = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnMain(r: () -> Any?) {
        // Runs inline when already on the main looper, so the action finishes before the call
        // returns; otherwise it is queued on the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) r.invoke() else HANDLER.post(MainActionRunner(0, r))
    }

    /**
     * The counters are atomic so that results arriving from any thread are all counted.
     */
    @JvmField val attempts = AtomicInteger(0)
    @JvmField val successes = AtomicInteger(0)
    @JvmField val failures = AtomicInteger(0)
    @JvmField @Volatile var lastError: String? = null

    /**
     * State of the single active install, cleared together inside synchronized(this) when it ends;
     * the fields are volatile so reads outside the lock see current values.
     */
    @JvmField @Volatile var installing: Boolean = false
    @JvmField @Volatile var completion: ((Any?, Any?) -> Any?)? = null
    @JvmField @Volatile var pendingCallback: ((Any?, Any?) -> Any?)? = null
    @JvmField @Volatile var activity: Activity? = null
    @JvmField @Volatile var currentModule: String? = null

    @JvmField @Volatile var timeoutCallback: Runnable? = null

    @JvmField @Volatile var installManager: SplitInstallManager? = null

    @JvmStatic
    fun cancelTimeout() {
        val callback = timeoutCallback
        if (callback != null) {
            HANDLER.removeCallbacks(callback)
        }
        timeoutCallback = null
    }

    // Finishes the active install of [module]: clears its state, frees the queue slot,
    // updates the statistics and reports the result on the main thread.
    fun recordResult(module: String, errorMessage: String?, success: Boolean) {
        val savedCompletion: ((Any?, Any?) -> Any?)?
        synchronized(this) {
            // A result for any module but the active one is ignored, so a late or duplicate report
            // cannot end a newer install or be counted twice.
            if (currentModule != module) return
            // The completion is copied before the fields are cleared, so it can still be called
            // after the lock is released.
            savedCompletion = completion
            currentModule = null
            activity = null
            completion = null
            pendingCallback = null
            installing = false
        }
        cancelTimeout()
        // The release happens after the lock is left, so the queue's own locking never nests
        // inside this object's lock.
        DfmInstallQueue.release(module)
        if (success) {
            successes.incrementAndGet()
        } else {
            failures.incrementAndGet()
            lastError = errorMessage
        }
        val logger = LOG
        val total = attempts.get()
        val succeeded = successes.get()
        val failed = failures.get()
        // Example: 4 attempts with 3 successes give 75.0; with no attempts the rate is 0.0 rather
        // than a division by zero.
        val rate = if (total == 0) 0.0 else succeeded * 100.0 / total
        val pattern = "attempts=$total success=$succeeded failed=$failed successRate=%.1f%% lastError=%s"
        val lastErr = lastError
        // The log line is built from the module, the success flag, the error message and the
        // formatted statistics.
        logger.logRaw(4, appendStrings(errorMessage.toString(), ", ", String.format(pattern, rate, lastErr ?: "null"), StringBuilder("install ").append(module).append(": success=").append(success).append(", errMsg=")))
        runOnMain(com.tencent.minigame_bridge.h(savedCompletion, success, errorMessage, 2))
    }

    fun install(context: Context, module: String, listener: (Any?, Any?) -> Any?, onResult: (Any?, Any?) -> Any?) {
        val logger = LOG
        val applicationContext = context.applicationContext
        val manager = try {
            getSplitInstallManager(applicationContext)
        } catch (e: Throwable) {
            // Any error while obtaining the manager stops the request here; a runnable built from
            // onResult, false and the exception message is run on the main thread.
            logger.logRaw(5, StringFormatter.concat("install ", module, ": SplitInstallManager unavailable, ", e.message))
            runOnMain(com.tencent.minigame_bridge.h(onResult, false, e.message, 2))
            return
        }
        val result = runCatching {
            // If the installed-module query throws, the module counts as not installed and an
            // install is attempted.
            manager.getInstalledModules().contains(module)
        }
        val fallback = false
        if (result.getOrDefault(fallback)) {
            logger.logRaw(4, "install $module: already installed")
            runOnMain(BooleanCallback(0, onResult))
            return
        }
        val installTask = com.unity3d.ads.core.domain.e(context, manager, module, listener, onResult, 1)
        val start = com.unity3d.ads.e(module, installTask, listener)
        // The start runnable always runs on the main thread, inline when the caller is already
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run()
        } else {
            HANDLER.post(start)
        }
    }

    fun isPluginInstalled(context: Context): Boolean {
        val result = runCatching {
            // Checks one fixed module name; any exception, including one from creating the
            // manager, yields false.
            getSplitInstallManager(context).getInstalledModules().contains("plugin_sudgame_app")
        }
        val fallback = false
        return result.getOrDefault(fallback)
    }

    // Lazily creates the shared SplitInstallManager (double-checked locking).
    fun getSplitInstallManager(context: Context): SplitInstallManager {
        // The fast path reads the volatile field without locking; the second check under the lock
        // keeps two threads from each creating a manager.
        installManager?.let { return it }
        return synchronized(this) {
            installManager ?: SplitInstallManagerFactory.create(context.applicationContext).also { installManager = it }
        }
    }

}
