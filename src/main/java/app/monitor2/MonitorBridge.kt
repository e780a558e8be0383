// Roles of MonitorBridge that nothing builds or calls, set aside unchanged (out of the build).
package app.monitor2

import android.content.Context
import android.os.IBinder
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import androidx.datastore.core.CorruptionException
import app.analytics.AnalyticsTracker
import app.analytics.DeferredFactory
import app.auth.AccessPolicy
import app.coroutine.AdController
import app.database.DataStoreImpl
import app.dispose.Disposable
import app.endpoint.EndpointType
import app.hsdp.HsdpServiceInterface
import app.hsdp.HsdpServiceProxy
import app.ipc2.Flushable
import app.log.LogUtils
import app.log.LogWriter
import app.metrics.MetricsSink
import app.monitor5.ChannelConfig
import app.netrequest.AbstractTransport
import app.netservice.HyNSInnerConfig
import app.resource.ResourceHandle
import logging.Logger2
import app.sqlite.Component
import app.sqlite.ComponentFactory
import app.state.StateListener
import app.store.Chain
import app.track.Tracker
import app.upload.CosUploader
import ads.bridge.DispatchHolder
import com.explorestack.protobuf.a5_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.cu0
import com.google.android.gms.internal.measurement.y3_2
import com.dallevex.lorvavel.core.LorvaVelClient
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper
import com.dallevex.mtp.hyns.api.NSUserInfoApi
import com.dallevex.mtp.hyns.r
import com.seldenia.booster.api.ILogger
import app.util2.AbstractSerialEncoder
import prewarm.Warmable
import text.font.ThreadUtil
import vip.subscription.cancel.CancelCallback
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import kotlin.io.FileWalkDirection
import kotlin.io.walk

class MonitorBridgeRoles : ComponentFactory, AdController, AccessPolicy, a5_2, NSUserInfoApi,
    CosUploader, Flushable, OnUserEarnedRewardListener, CancelCallback,
    ILogger, MetricsSink, Tracker, AnalyticsTracker, Warmable, StateListener {

    /**
     * Each of e, d, i and w prefixes the tag with "hy_acc_" before passing it to LogUtils, so tag
     * "net" is logged as "hy_acc_net".
     */
    override fun e(tag: String, msg: String) {
        LogUtils.error("hy_acc_$tag", msg)
    }

    /**
     * A null binder yields null.
     */
    override fun asInterface(binder: IBinder?): Any? {
        if (binder == null) {
            return null
        }
        // queryLocalInterface returns the object itself only when the binder lives in this
        // process, so no IPC wrapper is needed.
        val localInterface =
            binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService")
        if (localInterface is HsdpServiceInterface) {
            return localInterface
        }
        // Other binders are wrapped in a proxy that talks to the remote side under the same
        // descriptor string.
        return HsdpServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHsdpService", 4)
    }

    /**
     * Ignores both arguments.
     */
    override fun onReceive(serviceType: EndpointType, receiver: DispatchHolder) {

    }

    /**
     * A null argument is skipped without error.
     */
    override fun cancel(cancellable: DeferredFactory?) {
        cancellable?.onCancelled()
    }

    /**
     * Debug messages are sent at verbose level.
     */
    override fun d(tag: String, msg: String) {
        LogUtils.verbose("hy_acc_$tag", msg)
    }

    /**
     * The exception is rethrown unchanged, so the caller sees the corruption rather than a
     * replacement value; the Nothing return type marks that this never returns normally.
     */
    override fun handleCorruption(ex: CorruptionException): Nothing {
        throw ex
    }

    /**
     * Returns null for every endpoint type.
     */
    override fun resolveFile(type: EndpointType): File? {
        return null
    }

    /**
     * Each config field is cast to the type the constructor expects, and a field of another type
     * throws ClassCastException.
     */
    override fun createDataStore(config: cu0): Component {
        return DataStoreImpl(
            config.c as Context,
            config.d as String,
            config.e as Chain,
            config.a,
            config.b
        )
    }

    /**
     * Synchronized on this object, so concurrent calls open files one at a time.
     */
    @Synchronized
    fun openOutputStream(filepath: String?): BufferedOutputStream? {
        if (filepath == null) {
            return null
        }
        try {
            val file = File(filepath)
            val parentFile = file.parentFile
            // Reads as (parent exists or was created, and file exists) or createNewFile(). An
            // existing file short-circuits, and any other case tries createNewFile. The stream is
            // opened with append false, so existing content is truncated, and it uses an 8192-byte
            // buffer.
            return if (parentFile != null && (parentFile.exists() || parentFile.mkdirs()) && file.exists()
                || file.createNewFile()
            ) BufferedOutputStream(
                FileOutputStream(
                    filepath,
                    false
                ), 8192
            ) else null
        } catch (e: IOException) {
            // Only IOException is caught, for example when createNewFile fails because the parent
            // folder is missing; the error is logged and null returned.
            Logger2.instance.logError(
                "VelleVel_common_FileUtil",
                "write file " + filepath + " error. ",
                e
            )
            return null
        }
    }

    /**
     * Each call returns a new empty list.
     */
    override fun create(): Any {
        return ArrayList<String>()
    }

    override fun i(tag: String, msg: String) {
        LogUtils.info("hy_acc_$tag", msg)
    }

    /**
     * elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not affect the
     * value.
     */
    override fun getTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun w(tag: String, msg: String) {
        LogUtils.warning("hy_acc_$tag", msg)
    }

    /**
     * An argument that is not a Disposable throws ClassCastException.
     */
    override fun consume(disposable: Any) {
        (disposable as Disposable).dispose()
    }


    companion object {
        /**
         * Deletes depth-first: children are removed before their folder, since File.delete fails
         * on a non-empty folder. Every exception is swallowed, so a partial delete ends silently.
         */
        @JvmStatic
        fun deleteRecursively(f: File?) {
            if (f == null || !f.exists()) {
                return
            }
            if (f.isFile) {
                try {
                    f.delete()
                } catch (re: Throwable) {
                }
                return
            }
            // listFiles returns null on an I/O error, and the folder delete is still tried.
            var listFiles: Array<File>? = null
            try {
                listFiles = f.listFiles()
            } catch (re2: Throwable) {
            }
            if (listFiles != null) {
                for (child in listFiles) {
                    deleteRecursively(child)
                }
            }
            try {
                f.delete()
            } catch (re3: Throwable) {
            }
        }

        /**
         * Computes a per-process storage folder once and caches it in
         * AbstractSerialEncoder.emptyText. lastText holds the base folder and then the full path.
         * A cached empty result is computed again on the next call.
         */
        @JvmStatic
        fun getStoragePath(): String? {
            if (AbstractSerialEncoder.emptyText.length == 0) {
                // If lastText is already set, it is used as-is and no process suffix is appended.
                var str: String? = if (TextUtils.isEmpty(AbstractSerialEncoder.lastText)) {
                    var filesDir: File?
                    try {
                        filesDir =
                            AbstractSerialEncoder.application?.applicationContext?.getExternalFilesDir(
                                "/Tencent/VelleVel"
                            )
                        AbstractSerialEncoder.lastText = filesDir?.absolutePath
                    } catch (re: Throwable) {
                        Logger2.instance.logThrowable("VelleVel_common_FileUtil", re)
                    }
                    try {
                        // When the external files folder is unavailable, it falls back to an
                        // app-private internal folder (mode 0).
                        if (AbstractSerialEncoder.lastText == null) {
                            filesDir = AbstractSerialEncoder.application?.applicationContext?.getDir(
                                "Tencent_VelleVel",
                                0
                            )
                            AbstractSerialEncoder.lastText = filesDir?.absolutePath
                        }
                    } catch (re2: Throwable) {
                        Logger2.instance.logThrowable("VelleVel_common_FileUtil", re2)
                    }
                    // With no folder found, "" is returned without caching, so the next call tries
                    // again.
                    if (AbstractSerialEncoder.lastText == null) {
                        return ""
                    }
                    val builder = StringBuilder().append(AbstractSerialEncoder.lastText).append(File.separator)
                    // Sub-directory per process; the main process uses "main"
                    var processSuffix = "main"
                    try {
                        val application = AbstractSerialEncoder.application
                        if (application != null && !ThreadUtil.isMainProcess(application)) {
                            val processName = ThreadUtil.currentProcessName()
                            // A non-null result from ChannelConfig.encode becomes the suffix.
                            // Otherwise the text after the first colon is used, so "com.app:push"
                            // gives "push"; a name without a colon keeps "main".
                            val decode = ChannelConfig.encode(processName.toByteArray())
                            if (decode != null) {
                                processSuffix = decode
                            } else if (processName.contains(":")) {
                                processSuffix = processName.substring(processName.indexOf(":") + 1)
                            }
                        }
                    } catch (re3: Throwable) {
                        Logger2.instance.logThrowable("VelleVel_common_FileUtil", re3)
                    }
                    // Example: base "/x/files" becomes "/x/files/push", and that value is also
                    // kept in lastText.
                    AbstractSerialEncoder.lastText = builder.append(processSuffix).toString()
                    Logger2.instance.logAll(
                        "VelleVel_common_FileUtil",
                        "Process: " + ThreadUtil.currentProcessName() + " ,SDPath: " + AbstractSerialEncoder.lastText
                    )
                    AbstractSerialEncoder.lastText
                } else {
                    AbstractSerialEncoder.lastText
                }
                // A null lastText is stored as "", which leaves the cache open to a retry.
                if (str == null) {
                    str = ""
                }
                AbstractSerialEncoder.emptyText = str
            }
            return AbstractSerialEncoder.emptyText
        }

        @JvmField
        var instance: MonitorBridge? = null

        /**
         * An empty or missing path does nothing. The walk covers nested folders, removes only
         * files, and leaves folders in place.
         */
        @JvmStatic
        fun deleteExpiredFiles(path: String) {
            try {
                if (!TextUtils.isEmpty(path)) {
                    if (File(path).exists()) {
                        val currentTime = System.currentTimeMillis()
                        // 259200000 ms is 3 × 24 × 3600 × 1000. Any exception stops the walk and
                        // is logged.
                        File(path).walk(
                            FileWalkDirection.TOP_DOWN
                        ).filter { it.isFile }.forEach { file ->
                            // older than 3 days
                            if (currentTime - file.lastModified() > 259200000L) {
                                file.delete()
                            }
                        }
                    }
                }
            } catch (re: Throwable) {
                Logger2.instance.logThrowable("VelleVel_common_FileUtil", re)
            }
        }

        /**
         * Every line, including the last, gets a trailing "\n", so "a\r\nb" becomes "a\nb\n" and
         * an empty stream gives "". forEachLine closes the reader when done. Lines are appended
         * only after all are read, so a read error returns "".
         */
        @JvmStatic
        fun readToString(bufferSize: Int, stream: InputStream?): String {
            val buffer = StringBuffer(1024)
            val reader = InputStreamReader(stream)
            val bufferedReader = BufferedReader(reader, bufferSize)
            try {
                val lines: MutableList<String> = ArrayList()
                bufferedReader.forEachLine { lines.add(it) }
                for (line in lines) {
                    buffer.append(line)
                    buffer.append("\n")
                }
            } catch (re: Throwable) {
                Logger2.instance.logThrowable("VelleVel_common_FileUtil", re)
            }
            return buffer.toString()
        }

    }
}
