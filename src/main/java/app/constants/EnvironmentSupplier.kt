// Roles of EnvironmentSupplier that nothing builds or calls, set aside unchanged (out of the build).
package app.constants

import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.diag.DiagContext
import app.monitor5.BoundedJsonWriter
import app.monitor5.MonitorPaths
import app.monitorcore.AdDecision
import app.monitorcore.PoolChannel
import logging.Logger2
import app.registry.EntryRegistry
import app.security.TimeGate
import app.util.MathUtil
import app.uuid.DiagUuid
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda
import zennenix.MonitorConfig
import screenshot.RecorderStates
import screenshot.RecorderTags
import screenshot.ReplayThreadFactory
import java.io.File
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

/**
 * The whole merged supplier EnvironmentSupplier, set aside unchanged but renamed: its kinds 0 (TLS context), 10 (replay
 * directory) and 18-28 need classes that are missing (TimeGate, MonitorPaths, BoundedJsonWriter, EntryRegistry, AdDecision,
 * PoolChannel, MathUtil) and no caller reads them. EnvironmentSupplier keeps the other kinds.
 */
internal class EnvironmentSupplierRoles(arity: Int,
                          val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * This constructor ignores its argument and builds kind 0, the TLS context supplier; no
     * companion constant covers kind 0.
     */
    constructor(timeGate: TimeGate) : this(0, 0)

    /**
     * Kinds 2, 7-9, 11, 12 and 20-22 build a new object on every call; kinds 6 and 28 cache their
     * result in DiagUuid.value and MathUtil.appName.
     */
    override fun invoke(): Any? = when (kind) {
        // Any failure while creating or initializing the context is printed, and null is returned
        // instead.
        0 -> runCatching {
            val instance = SSLContext.getInstance("TLS")
            TimeGate.initialize(instance)
            instance
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
        1 -> DiagContext.deviceInfoAdapter
        // One thread and an unbounded queue; because core timeout is allowed, the worker exits
        // after DEFAULT_TIMEOUT_S idle seconds and the next task starts it again.
        2 -> ThreadPoolExecutor(
                1, 1, DEFAULT_TIMEOUT_S, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())
                .apply {
                    allowCoreThreadTimeOut(true)
                }
        3 -> DiagContext.appContext().packageName
        4 -> {
            val context = DiagContext.appContext()
            // The app label is read through the package manager and then converted to a String.
            context.applicationInfo.loadLabel(context.packageManager).toString()
        }
        5 -> try {
            // Only whether this class can be loaded is reported; nothing from it is used.
            Class.forName("com.tencent.automationlib.Automation")
            true
        } catch (cnfe: ClassNotFoundException) {
            false
        }
        6 -> {
            val context = DiagContext.appContext()
            // The id is created once and kept in the preferences.
            if (DiagUuid.value == null) {
                // The preferences file is read only when no id is in memory, and a random UUID is
                // made only when the file has none, so one id is kept across restarts.
                val sharedPreferences = context.getSharedPreferences("tddiag_uuid", 0)
                var uuid: String? = null
                // A stored value of another type throws ClassCastException, which is swallowed so
                // that a fresh id replaces it.
                try {
                    uuid = sharedPreferences.getString("uuid", null)
                } catch (e: ClassCastException) {
                }
                if (uuid == null) {
                    uuid = UUID.randomUUID().toString()
                    // apply writes in the background; the in-memory value is set right after, so
                    // later calls don't wait on the write.
                    sharedPreferences.edit().putString("uuid", uuid).apply()
                }
                DiagUuid.value = uuid
            }
            DiagUuid.value
                    ?: throw UninitializedPropertyAccessException("lateinit property value has not been initialized")
        }
        // Kinds 7 and 8 each return a separate Handler on the same main looper.
        7 -> Handler(Looper.getMainLooper())
        8 -> Handler(Looper.getMainLooper())
        9 -> Executors.newSingleThreadScheduledExecutor(ReplayThreadFactory())
        10 -> {
            // The root dir, a fixed folder name and the file name are joined with File.separator;
            // nothing is created on disk.
            val separator = File.separator
            File(StringBuilder()
                    .append(MonitorPaths.rootDir())
                    .append(separator)
                    .append("bugly_replay")
                    .append(separator)
                    .append(BoundedJsonWriter.fileName)
                    .toString())
        }
        11 -> Paint()
        // A 1x1 ARGB_8888 bitmap, made anew on each call.
        12 -> Bitmap.createBitmap(DEFAULT_BMP_WIDTH, DEFAULT_BMP_HEIGHT, Bitmap.Config.ARGB_8888)
        // The result is null when xKey holds no value; otherwise the mViews field is made readable
        // by reflection, and a missing field throws, unlike in kind 17.
        13 -> RecorderTags.xKey.value?.let {
            (it as Class<*>).getDeclaredField("mViews").apply {
                isAccessible = true
            }
        }
        14 -> {
            // A failed lookup is logged as a warning and yields null.
            runCatching { Class.forName("android.view.WindowManagerGlobal") }.onFailure {
                Log.w("WindowManagerSpy", it)
            }.getOrNull()
        }
        // getInstance is static, hence the null receiver passed to invoke.
        15 -> RecorderTags.xKey.value?.let {
            (it as Class<*>).getMethod("getInstance").invoke(null)
        }
        16 -> {
            // A failed lookup yields null without the warning that kind 14 logs.
            runCatching { Class.forName("com.android.internal.policy.DecorView") }.getOrNull()
        }
        17 -> {
            // A missing mWindow field is caught and gives null; the result of toString is
            // discarded.
            RecorderStates.zKey.value?.let {
                try {
                    (it as Class<*>).getDeclaredField("mWindow").apply {
                        isAccessible = true
                    }
                } catch (e: NoSuchFieldException) {
                    it.toString()
                    null
                }
            }
        }
        18 -> {
            val list = ArrayList<Any>()
            // Only the entry values are copied into a new list, so later additions to or removals
            // from the registry don't reach it.
            for (entry in EntryRegistry.primaryEntries) list.add(entry.value)
            list
        }
        19 -> {
            val list = ArrayList<Any>()
            for (entry in EntryRegistry.secondaryEntries) list.add(entry.value)
            list
        }
        20 -> Gson()
        21 -> AdDecision()
        22 -> PoolChannel()
        // Kinds 23-27 return fixed Int values, boxed as Any?.
        23 -> 1
        24 -> 2
        25 -> 0
        26 -> 0
        27 -> 0
        else -> {
            val context = MonitorConfig.application
            val appName: String?
            if (!TextUtils.isEmpty(MathUtil.appName)) {
                appName = MathUtil.appName
            } else {
                var label: Any? = null
                // With no application, or when the lookup throws, an empty string is cached; since
                // isEmpty is true for it, the lookup runs again on the next call.
                if (context != null) {
                    try {
                        val applicationInfo = context.applicationInfo
                        label = context.packageManager.getApplicationLabel(applicationInfo)
                    } catch (e: Throwable) {
                        Logger2.instance.logError("VelleVel_common_AppInfo", e)
                    }
                }
                MathUtil.appName = (label ?: "").toString()
                Logger2.instance.logMessage("VelleVel_common_AppInfo", "getAppName, name: " + MathUtil.appName)
                appName = MathUtil.appName
            }
            appName
        }
    }

    companion object {
        /**
         * Width and height of the bitmap that kind 12 creates.
         */
        private const val DEFAULT_BMP_WIDTH = 1
        private const val DEFAULT_BMP_HEIGHT = 1
        /**
         * Idle seconds before the worker thread of kind 2 exits.
         */
        private const val DEFAULT_TIMEOUT_S = 10L

        /**
         * One ready-made supplier per kind 1-28, each with arity 0 to match Function0.
         */
        @JvmField val DEVICE_INFO_ADAPTER = EnvironmentSupplierRoles(0, 1)
        @JvmField val SINGLE_THREAD_EXECUTOR = EnvironmentSupplierRoles(0, 2)
        @JvmField val PACKAGE_NAME = EnvironmentSupplierRoles(0, 3)
        @JvmField val APP_LABEL = EnvironmentSupplierRoles(0, 4)
        @JvmField val AUTOMATION_AVAILABLE = EnvironmentSupplierRoles(0, 5)
        @JvmField val DIAG_UUID = EnvironmentSupplierRoles(0, 6)
        @JvmField val MAIN_HANDLER = EnvironmentSupplierRoles(0, 7)
        @JvmField val UI_HANDLER = EnvironmentSupplierRoles(0, 8)
        @JvmField val REPLAY_SCHEDULER = EnvironmentSupplierRoles(0, 9)
        @JvmField val REPLAY_DIR = EnvironmentSupplierRoles(0, 10)
        @JvmField val PAINT = EnvironmentSupplierRoles(0, 11)
        @JvmField val PIXEL_BITMAP = EnvironmentSupplierRoles(0, 12)
        @JvmField val VIEWS_FIELD = EnvironmentSupplierRoles(0, 13)
        @JvmField val WINDOW_MANAGER_GLOBAL_CLASS = EnvironmentSupplierRoles(0, 14)
        @JvmField val WINDOW_MANAGER_GLOBAL = EnvironmentSupplierRoles(0, 15)
        @JvmField val DECOR_VIEW_CLASS = EnvironmentSupplierRoles(0, 16)
        @JvmField val WINDOW_FIELD = EnvironmentSupplierRoles(0, 17)
        @JvmField val PRIMARY_ENTRY_VALUES = EnvironmentSupplierRoles(0, 18)
        @JvmField val SECONDARY_ENTRY_VALUES = EnvironmentSupplierRoles(0, 19)
        @JvmField val GSON = EnvironmentSupplierRoles(0, 20)
        @JvmField val AD_DECISION = EnvironmentSupplierRoles(0, 21)
        @JvmField val POOL_CHANNEL = EnvironmentSupplierRoles(0, 22)
        @JvmField val FIXED_ONE = EnvironmentSupplierRoles(0, 23)
        @JvmField val FIXED_TWO = EnvironmentSupplierRoles(0, 24)
        @JvmField val FIXED_ZERO = EnvironmentSupplierRoles(0, 25)
        @JvmField val DEFAULT_ZERO = EnvironmentSupplierRoles(0, 26)
        @JvmField val INITIAL_ZERO = EnvironmentSupplierRoles(0, 27)
        @JvmField val APP_NAME = EnvironmentSupplierRoles(0, 28)
    }
}
