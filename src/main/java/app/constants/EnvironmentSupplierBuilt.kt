package app.constants

import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.monitor.Utils
import diag.report.DiagCore
import kotlin.jvm.internal.Lambda
import screenshot.RecorderStates
import screenshot.RecorderTags
import screenshot.ReplayThreadFactory
import java.io.File
import java.util.UUID
import storage.StoragePaths
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Each kind yields one value; the companion fields fix a kind per name. The merged class's kinds 0 and
 * 18-28 are set aside in EnvironmentSupplierRoles.
 */
class EnvironmentSupplier(arity: Int,
                          val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        1 -> DiagCore.deviceInfoAdapter
        // One worker with an unbounded queue: tasks wait rather than being rejected, and the
        // thread exits after 10 seconds idle.
        2 -> ThreadPoolExecutor(
                1, 1, DEFAULT_TIMEOUT_S, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())
                .apply {
                    allowCoreThreadTimeOut(true)
                }
        3 -> DiagCore.getContext().packageName
        4 -> {
            val context = DiagCore.getContext()
            context.applicationInfo.loadLabel(context.packageManager).toString()
        }
        // True only when this class can be loaded at runtime.
        5 -> try {
            Class.forName("com.tencent.automationlib.Automation")
            true
        } catch (cnfe: ClassNotFoundException) {
            false
        }
        6 -> {
            val context = DiagCore.getContext()
            // The id is created once and kept in the preferences.
            if (com.bumptech.glide.g_2.a == null) {
                val sharedPreferences = context.getSharedPreferences("tddiag_uuid", 0)
                var uuid: String? = null
                // A non-string value stored under "uuid" makes getString throw; it is then treated
                // as missing and overwritten.
                try {
                    uuid = sharedPreferences.getString("uuid", null)
                } catch (e: ClassCastException) {
                }
                if (uuid == null) {
                    uuid = UUID.randomUUID().toString()
                    sharedPreferences.edit().putString("uuid", uuid).apply()
                }
                com.bumptech.glide.g_2.a = uuid
            }
            com.bumptech.glide.g_2.a
                    ?: throw UninitializedPropertyAccessException("lateinit property value has not been initialized")
        }
        // Each call builds a new Handler on the main looper.
        7 -> Handler(Looper.getMainLooper())
        8 -> Handler(Looper.getMainLooper())
        9 -> Executors.newSingleThreadScheduledExecutor(ReplayThreadFactory())
        // <monitor storage root>/bugly_replay/<process launch id>: one replay directory per process
        // launch.
        10 -> {
            val separator = File.separator
            File(StoragePaths.getRootDir() + separator + "bugly_replay" + separator + Utils.processLaunchId)
        }
        11 -> Paint()
        // Each call allocates a new 1x1 ARGB_8888 bitmap.
        12 -> Bitmap.createBitmap(DEFAULT_BMP_WIDTH, DEFAULT_BMP_HEIGHT, Bitmap.Config.ARGB_8888)
        // Null when RecorderTags.windowManagerGlobalClass holds nothing; setAccessible lets reflection read the field
        // whatever its visibility.
        13 -> (RecorderTags.windowManagerGlobalClass as Lazy<*>).value?.let {
            (it as Class<*>).getDeclaredField("mViews").apply {
                isAccessible = true
            }
        }
        14 -> {
            // Null if the class cannot be loaded; the failure is only logged as a warning.
            runCatching { Class.forName("android.view.WindowManagerGlobal") }.onFailure {
                Log.w("WindowManagerSpy", it)
            }.getOrNull()
        }
        // getInstance is static, so it is invoked with a null receiver.
        15 -> (RecorderTags.windowManagerGlobalClass as Lazy<*>).value?.let {
            (it as Class<*>).getMethod("getInstance").invoke(null)
        }
        16 -> {
            runCatching { Class.forName("com.android.internal.policy.DecorView") }.getOrNull()
        }
        17 -> {
            (RecorderStates.decorViewClass as Lazy<*>).value?.let {
                // A missing mWindow field yields null instead of an exception.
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
        // The set-aside kinds (0, 18 and up) yield nothing here.
        else -> null
    }

    companion object {
        private const val DEFAULT_BMP_WIDTH = 1
        private const val DEFAULT_BMP_HEIGHT = 1
        private const val DEFAULT_TIMEOUT_S = 10L

        @JvmField val deviceInfoAdapter = EnvironmentSupplier(0, 1)
        @JvmField val singleThreadExecutor = EnvironmentSupplier(0, 2)
        @JvmField val packageName = EnvironmentSupplier(0, 3)
        @JvmField val appLabel = EnvironmentSupplier(0, 4)
        @JvmField val automationAvailable = EnvironmentSupplier(0, 5)
        @JvmField val uuidValue = EnvironmentSupplier(0, 6)
        @JvmField val mainHandler = EnvironmentSupplier(0, 7)
        @JvmField val uiHandler = EnvironmentSupplier(0, 8)
        @JvmField val replayScheduler = EnvironmentSupplier(0, 9)
        @JvmField val replayDirectory = EnvironmentSupplier(0, 10)
        @JvmField val paint = EnvironmentSupplier(0, 11)
        @JvmField val pixelBitmap = EnvironmentSupplier(0, 12)
        @JvmField val viewsField = EnvironmentSupplier(0, 13)
        @JvmField val windowManagerGlobalClass = EnvironmentSupplier(0, 14)
        @JvmField val getInstanceMethod = EnvironmentSupplier(0, 15)
        @JvmField val decorViewClass = EnvironmentSupplier(0, 16)
        @JvmField val windowField = EnvironmentSupplier(0, 17)
    }
}
