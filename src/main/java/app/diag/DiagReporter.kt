/*
 * Turns upload-task outcomes into key-value maps and hands each one to submitReport, which adds
 * environment flags and queues a ReportTask on the shared executor. Host, device and id values
 * come lazily from EnvironmentSupplier on first use. ReportTask reads them, together with tdid and
 * osVersion, when it builds each request, and stringify encodes most of those values for the
 * query.
 */
package app.diag

import android.app.ActivityManager
import android.os.Build
import android.os.Debug
import android.os.Looper
import android.os.SystemClock
import app.constants.EnvironmentSupplier
import com.tencent.tddiag.upload.UploadTask
import java.util.concurrent.ThreadPoolExecutor
import fn.JsonUtils

object DiagReporter {
    @JvmField
    val osVersion: String = Build.VERSION.SDK_INT.toString()

    @JvmField
    val threadPool: Lazy<*> = lazy(EnvironmentSupplier.singleThreadExecutor)

    @JvmField
    val debugFlag: Lazy<*> = lazy(EnvironmentSupplier.automationAvailable)

    @JvmField
    val hostName: Lazy<*> = lazy(EnvironmentSupplier.packageName)

    @JvmField
    val hostAddress: Lazy<*> = lazy(EnvironmentSupplier.appLabel)

    @JvmField
    val insid: Lazy<*> = lazy(EnvironmentSupplier.uuidValue)

    @JvmField
    val deviceInfo: Lazy<*> = lazy(EnvironmentSupplier.deviceInfoAdapter)

    /**
     * Read by each ReportTask when its request is built, so an assignment reaches only reports
     * sent after it.
     */
    @JvmField
    var tdid: String = ""

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun stringify(value: Any): String =
        if (value is List<*>) {
            // Escapes each element's own $ as \$ and then joins the elements with a bare $, so the
            // elements "a$b" and "c" become "a\$b$c".
            value.joinToString("\$", transform = ConvertFunction.escapeDollar as (Any?) -> CharSequence)
        } else {
            value.toString().replace("\$", "\\$")
        }

    @JvmStatic
    fun reportPackFinish(success: Boolean, task: UploadTask, code: Int, message: String) {
        val mapOf: Map<String, Any> = mapOf<String, Any>(
            Pair("status", if (success) 1 else 0),
            Pair("cost", SystemClock.elapsedRealtime() - task.packStartTime),
            Pair("source", when (task.uploadType) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }),
            Pair("task_id", task.taskKey.toString()),
            Pair(
                "extra1",
                if (!success) (when (code) {
                    // Only read on failure: code 5 becomes 1, codes 2 and 3 stay, and anything
                    // else is 0, so a failure with code 7 sends 0.
                    2 -> 2
                    3 -> 3
                    5 -> 1
                    else -> 0
                })
                else 0
            ),
            Pair("extra2", task.zipSize),
            Pair("extra3", task.retryCount),
            Pair("extra4", JsonUtils.truncate(500, message))
        )
        submitReport(513, mapOf)
    }

    @JvmStatic
    fun reportUploadFinish(success: Boolean, task: UploadTask, code: Int, message: String) {
        val mapOf: MutableMap<String, Any> = mutableMapOf<String, Any>()
        mapOf["status"] = if (success) 1 else 0
        mapOf["cost"] = SystemClock.elapsedRealtime() - task.uploadStartTime
        mapOf["source"] = when (task.uploadType) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
        mapOf["task_id"] = task.taskKey.toString()
        mapOf["upload_type"] = if (task.partCount > 0) 1 else 0
        mapOf["extra1"] = uploadErrorCode(task, success, code)
        mapOf["extra2"] = task.zipSize
        mapOf["extra3"] = task.retryCount
        mapOf["extra4"] = JsonUtils.truncate(500, message)
        submitReport(514, mapOf.toMap())
    }

    /**
     * The first matching check wins, so code -2 gives 9 even with no ticket. Example: a failure
     * with code 0, a ticket, urlPrefix "p", partCount 3 and etags "a" and "" reaches the loop and
     * returns 6.
     */
    private fun uploadErrorCode(task: UploadTask, success: Boolean, code: Int): Int {
        if (success) {
            return 0
        }
        if (code == -2) {
            return 9
        }
        if (code == 1) {
            return 2
        }
        if (task.ticket == null) {
            return 3
        }
        val urlPrefix: String? = task.urlPrefix
        // Without a non-empty urlPrefix every remaining failure is 4; with one, the part count and
        // the etags decide between 8, 5, 6 and 7.
        if (urlPrefix != null && !urlPrefix.isEmpty()) {
            if (task.partCount < 2) {
                return 8
            }
            val etagList: Array<String?>? = task.etagList
            if (etagList == null) {
                return 5
            }
            for (element in etagList) {
                if (element == null || element!!.isEmpty()) {
                    return 6
                }
            }
            return 7
        }
        return 4
    }

    @JvmStatic
    fun submitReport(code: Int, params: Map<*, *>?) {
        // flag bits: 1 = off the main thread, 2 = debugger attached, 4 = debug flag set or monkey run
        val isMainThread: Int = if (Looper.getMainLooper().thread === Thread.currentThread()) 0 else 1
        // Flags are computed on the caller's thread before the hand-off, so the thread bit
        // describes the reporting thread, not the pool thread. For example, a main-thread call
        // with a debugger attached and no debug flag sends 2.
        val isDebuggerConnected: Int = if (Debug.isDebuggerConnected()) 2 else 0
        val isDebugOrMonkey: Int = if (debugFlag.value as Boolean || ActivityManager.isUserAMonkey()) 4 else 0
        (threadPool.value as ThreadPoolExecutor).execute(
            ReportTask(
                isMainThread or isDebuggerConnected or isDebugOrMonkey,
                code,
                params
            )
        )
    }
}
