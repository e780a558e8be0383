package app.hook

import android.content.Context
import android.os.Environment


import app.bootstrap2.AppBootstrap
import app.bugly.BuglyIdManager
import app.log.Logger2
import app.monitor.AppUtils

import com.dallevex.mtp.hyns.NSFunction
import com.dallevex.mtp.hyns.NSResponse
import com.tencent.tddiag.protocol.LoggerAdapter

import diag.LoggerAdapterDefaults


import java.io.File
import java.util.ArrayList
import java.util.Arrays


import link.LinkException
import com.dallevex.mtp.hyns.LinkListener

import transport.BaseTransporter

import ui.reveal.FeedbackConfig

import util.StringUtils

/**
 * 统一的反射分发器：业务/通用实现。
 * The program builds type 4 (ObsaTorApp: the diagnosis logger adapter), 6 (VolleyNetService: a
 * request listener that ignores the results), 18 (ReplayManager.lock), 23 (AppBootstrap: the
 * feedback manager) and 0 (getInstance); the other roles are set aside in HookDispatcherRoles.
 */
class HookDispatcher(@JvmField val hookType: Int) : LoggerAdapter, LinkListener {

    override fun onResponse(function: NSFunction<*>?, response: NSResponse<*>?, transporter: BaseTransporter?) {
    }

    override fun onCancel(function: NSFunction<*>?) {
    }

    override fun flushLog() {
    }

    override fun getLogFiles(startTime: Long, endTime: Long, flag: Boolean): List<*>? {
        return LoggerAdapterDefaults.getLogFiles(this, startTime, endTime, flag)
    }

    override fun getPubKey(): String? {
        return LoggerAdapterDefaults.getPubKey(this)
    }

    override fun onError(function: NSFunction<*>?, error: LinkException?, transporter: BaseTransporter?) {
    }

    override fun printDiagnoseLog(tag: String?, message: String?, cause: Throwable?) {
        BuglyIdManager.LOG.logFormatted(3, tag, message)
        if (cause != null) {
            val logger: Logger2 = BuglyIdManager.LOG
            logger.errorWithStack(message, cause)
        }
    }

    override fun setColorLevel(level: Int) {
    }

    override fun onProgress(function: NSFunction<*>?, progress: Int) {
    }

    /**
     * This lists every file in AppUtils.logFilePath, and the time bounds are not applied.
     */
    override fun getLogFiles(startTime: Long, endTime: Long): List<*>? {
        val logDir = File(AppUtils.logFilePath)
        val list = ArrayList<File>()
        val iterator = Arrays.asList(*(logDir.listFiles() ?: emptyArray<File>())).iterator()
        while (iterator.hasNext()) {
            list.add(iterator.next() as File)
        }
        return list
    }

    companion object {
        @JvmField
        @Volatile
        var instance: HookDispatcher? = null

        /**
         * The log directory lives under the app's external files dir. If that dir is null, the path is
         * built from null plus "/logs". The directory is created if it is missing, and a failed mkdirs
         * is not checked.
         */
        @JvmStatic
        fun createFeedbackConfig(): FeedbackConfig {
            val context: Context = AppBootstrap.getAppContext().getApplicationContext()
            val externalFilesDir: File? = context.getExternalFilesDir(null as String?)
            val logDirectory = StringUtils.join(if (externalFilesDir != null) externalFilesDir.getPath() else null, "/logs")
            val feedbackConfig = FeedbackConfig(10, false)
            feedbackConfig.crashDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName() + "/crash"
            feedbackConfig.appId = "YOUR_APP_ID"
            feedbackConfig.logDirectory = logDirectory
            feedbackConfig.logPrefix = "logs_"
            feedbackConfig.logSuffix = ".xlog"
            val logDir = File(logDirectory)
            if (!logDir.exists()) {
                logDir.mkdirs()
            }

            com.tencent.beacon.pack.d_2.u("FeedbackManager init logDirectory: ", logDirectory, AppBootstrap.LOG, 4)
            return feedbackConfig
        }

        /**
         * Double-checked lazy creation. It relies on instance being volatile so that other threads
         * never see a half-built object. The shared instance always has hookType 0.
         */
        @JvmStatic
        fun getInstance(): HookDispatcher {
            if (instance == null) {
                synchronized(HookDispatcher::class.java) {
                    if (instance == null) {
                        instance = HookDispatcher(0)
                    }
                }
            }

            return instance!!
        }
    }

}
