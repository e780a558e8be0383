// Stand-in: Play services measurement's upload service and the pieces of it its upload callback uses
// (measurement is not served): the queued-batch store (in memory here), the network state, the worker
// check, the logger and the upload schedule. No batch leaves the device: there is no measurement server.
package ui

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import java.util.ArrayDeque

class Uploader(context: Context) {
    @JvmField
    val store = UploadStore()

    @JvmField
    val network = NetworkState(context)

    @JvmField
    var uploading = false

    /** Set when a later upload is asked for; the stand-in has no alarm to run it. */
    @JvmField
    var uploadScheduled = false

    /** Tasks that waited for the running upload to end. */
    @JvmField
    val queuedTasks = ArrayDeque<Runnable>()

    private val worker = UploadWorker()
    private val logger = UploadLogger()

    fun worker(): UploadWorker = worker

    fun logger(): UploadLogger = logger

    /** The stand-in is started when built. */
    fun checkStarted() {
    }

    /** Uploads [appId]'s next queued batch: there is no server, so nothing is sent and the batch stays queued. */
    fun uploadFor(appId: String) {
    }

    fun scheduleUpload() {
        uploadScheduled = true
    }

    /** Runs the tasks that waited for the upload, in order. */
    fun processQueuedTasks() {
        while (true) {
            val task = synchronized(queuedTasks) { queuedTasks.poll() } ?: return
            task.run()
        }
    }

    companion object {
        @JvmStatic
        fun ensureInitialized(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Upload Component not created")
            }
        }
    }
}

/** Queued batches by row id, with the app they belong to and their retry count. */
class UploadStore {
    private val appIds = LinkedHashMap<Long, String>()
    private val retries = HashMap<Long, Int>()

    @Synchronized
    fun deleteBatch(rowId: Long) {
        appIds.remove(rowId)
        retries.remove(rowId)
    }

    @Synchronized
    fun hasQueuedBatches(appId: String): Boolean = appIds.containsValue(appId)

    @Synchronized
    fun incrementRetry(rowId: Long) {
        retries[rowId] = (retries[rowId] ?: 0) + 1
    }
}

class NetworkState(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/** The thread uploads run on: the first thread that checks becomes it. */
class UploadWorker {
    @Volatile
    private var thread: Thread? = null

    @Synchronized
    fun checkOnWorkerThread() {
        val current = Thread.currentThread()
        val worker = thread ?: current.also { thread = it }
        if (worker !== current) {
            throw IllegalStateException("Call expected from worker thread")
        }
    }
}

class UploadLogger {
    @JvmField
    val verbose = UploadLogChannel(Log.VERBOSE)

    @JvmField
    val warning = UploadLogChannel(Log.WARN)
}

class UploadLogChannel(private val priority: Int) {
    fun logValues(first: Any?, second: Any?, message: String) {
        Log.println(priority, "FA", "$message: $first, $second")
    }

    fun logMessage(message: String, first: Any?, second: Any?, third: Any?) {
        Log.println(priority, "FA", "$message: $first, $second, $third")
    }
}
