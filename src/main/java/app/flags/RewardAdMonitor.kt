// Roles of RewardAdMonitor that nothing builds or calls, set aside unchanged (out of the build).
package app.flags

import app.dispatch.LibraryLoaderLog
import android.content.Context
import android.text.TextUtils
import androidx.core.widget.h
import androidx.lifecycle.f1_2
import b9.VersionSelection
import media.Marker
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.r8
import com.google.android.gms.internal.measurement.t8_2
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.tencent.rmonitor.natmem.NatMemMonitor
import d10.PluginConfig
import app.report.ObsaTorReporter
import ef0.StringUtils
import i10.MonitorPlugin
import java.io.IOException
import app.background.BackgroundTask
import app.process.ProcessAwareTask
import app.bugly.UploadLog
import logging.Logger2
import r10.FdLeakPlugin
import s5.BuilderUtil
import app.monitor5.AsanPlugin
import app.monitor5.BigBitmapPlugin
import app.monitor5.CustomEventPlugin
import app.monitor5.JavaMemoryCeilingPlugin
import app.monitor5.LooperMetricPlugin
import app.monitor5.MemoryQuantilePlugin
import app.monitor5.NetQualityPlugin
import app.monitor5.PageLaunchPlugin
import app.monitor5.PluginFactory
import app.monitor5.UploadListener
import app.monitor5.UsageDetailPlugin
import app.monitor5.UsageMetricPlugin
import app.monitor5.WorkThreadLagPlugin
import t10.LooperStackPlugin
import ui.FlagRegistry
import ui.FlagSupplier
import v1.Value
import v1.VipMemberApi
import wa0.PostTask
import wb0.Pair2
import app.adreport.AdReportLogger
import xb0.MapUtils
import app.reward.RewardAdController
import app.reward.RewardAdHelper
import z8.InstanceFactory
import zh.VersionChooser
import zh.VersionSource
import json.adapter.Filter

/**
 * Implements a dozen callback and factory interfaces in one class, most of them as fixed answers
 * (zero, false, the passed-in value, an empty TreeMap), while createValue uses the constructor's
 * type code to pick one measurement flag to read. The companion object reads the installed APK
 * set: getApkPaths lists the base and split APKs, listLibraryAbis scans their lib/<abi>/ entries
 * for a native library, and findLibraryEntry returns the first entry matching a preferred ABI list
 * along with its still-open ZipFile. createPlugin turns a monitor plugin name into a new or shared
 * plugin instance, trying several name groups in turn. The instance keeps no state besides the
 * type code, so its methods can be called in any order.
 */
class RewardAdMonitorRoles(
    @JvmField val type: Int,
) : PluginFactory, UploadListener, FlagSupplier, VipMemberApi, h, ATRewardVideoAutoLoadListener, PostTask, InstanceFactory, VersionChooser, Filter {

    /**
     * The Marker argument is ignored and the type code is fixed at 1, which createValue handles in
     * its else branch.
     */
    constructor(marker: Marker) : this(1)

    companion object {
        // Fifteen RewardAdMonitor instances are built with codes 5 to 19, the same range of codes
        // that createValue switches on.
        @JvmField val booleanFlagOne = RewardAdMonitor(5)
        @JvmField val stringFlagOne = RewardAdMonitor(6)
        @JvmField val stringFlagTwo = RewardAdMonitor(7)
        @JvmField val intFlagOne = RewardAdMonitor(8)
        @JvmField val longFlagOne = RewardAdMonitor(9)
        @JvmField val longFlagTwo = RewardAdMonitor(10)
        @JvmField val intFlagTwo = RewardAdMonitor(11)
        @JvmField val intFlagThree = RewardAdMonitor(12)
        @JvmField val intFlagFour = RewardAdMonitor(13)
        @JvmField val stringFlagThree = RewardAdMonitor(14)
        @JvmField val intFlagFive = RewardAdMonitor(15)
        @JvmField val booleanFlagTwo = RewardAdMonitor(16)
        @JvmField val booleanFlagThree = RewardAdMonitor(17)
        @JvmField val booleanFlagFour = RewardAdMonitor(18)
        @JvmField val booleanFlagFive = RewardAdMonitor(19)

        @JvmStatic
        fun getApkPaths(context: android.content.Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitApkPaths = applicationInfo.splitSourceDirs
            // splitSourceDirs is null when the app was installed without splits, so both null and
            // empty are treated as "base only".
            if (splitApkPaths == null || splitApkPaths.size == 0) {
                return arrayOf(applicationInfo.sourceDir)
            }
            val apkPaths = arrayOf(applicationInfo.sourceDir, *splitApkPaths)
            return apkPaths
        }

        @JvmStatic
        fun closeQuietly(closeable: java.io.Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (_: IOException) {
                }
            }
        }

        @JvmStatic
        fun listLibraryAbis(context: android.content.Context, libName: kotlin.String): Array<kotlin.String> {
            // A HashSet is used so that an ABI found in more than one APK is only reported once.
            val abis = java.util.HashSet<kotlin.String>()
            val zipFiles = getApkPaths(context)
            val separator = java.io.File.separatorChar
            // Group 1 captures one path segment with no separator, so only libraries sitting
            // directly under lib/<abi>/ are matched, not deeper nested paths.
            val zipEntryNamePattern = java.util.regex.Pattern.compile("lib" + separator + "([^\\" + separator + "]*)" + separator + libName)
            val pathCount = zipFiles.size
            var pathIndex = 0
            while (pathIndex < pathCount) {
                val zipFilePath = zipFiles[pathIndex]
                var file: java.util.zip.ZipFile? = null
                try {
                    // Mode 1 is ZipFile.OPEN_READ. An APK that cannot be opened is skipped without
                    // any error being reported.
                    file = java.util.zip.ZipFile(java.io.File(zipFilePath), 1)
                } catch (_: IOException) {
                }
                if (file != null) {
                    val entries = file.entries()
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        // matches() has to cover the whole entry name, so an entry with a prefix
                        // or suffix around the library path is not counted.
                        val matcher = zipEntryNamePattern.matcher((entry as java.util.zip.ZipEntry).name)
                        if (matcher.matches()) {
                            val group = matcher.group(1)
                            abis.add(group)
                        }
                    }
                    closeQuietly(file)
                }
                pathIndex++
            }
            return abis.toTypedArray()
        }

        @JvmStatic
        fun findLibraryEntry(context: android.content.Context, abis: Array<kotlin.String>, libName: kotlin.String): ProcessAwareTask? {
            val applicationInfo = context.applicationInfo
            val sourceDir = applicationInfo.sourceDir
            val splitApkPaths = applicationInfo.splitSourceDirs
            val zipFiles: Array<kotlin.String>
            // This builds the same base-then-splits list that getApkPaths produces.
            if (splitApkPaths != null && splitApkPaths.size != 0) {
                val apkPaths = arrayOf(sourceDir, *splitApkPaths)
                zipFiles = apkPaths
            } else {
                zipFiles = arrayOf(sourceDir)
            }
            for (zipFilePath in zipFiles) {
                val file = java.io.File(zipFilePath)
                var zipFile: java.util.zip.ZipFile? = null

                // Opening the APK may fail transiently, so it is tried up to five times.
                for (retry in 0 until 5) {
                    try {
                        zipFile = java.util.zip.ZipFile(file, 1)
                        break
                    } catch (e: IOException) {
                    }
                }
                // If all five open attempts failed, zipFile is still null and this APK is skipped.
                if (zipFile != null) {
                    // The whole ABI lookup is repeated up to five times before the APK is closed
                    // and the next one is tried.
                    for (retry in 0 until 5) {
                        for (abi in abis) {
                            val separator = java.io.File.separatorChar
                            val zipEntryName = "lib" + separator + abi + separator + libName
                            LibraryLoaderLog.logFormat("Looking for %s in APK %s...", zipEntryName, zipFilePath)
                            val entry = zipFile.getEntry(zipEntryName)
                            if (entry != null) {
                                // The ZipFile is not closed on this path, because ownership passes
                                // to the returned task.
                                val task = ProcessAwareTask(12, false)
                                task.first = zipFile
                                task.second = entry
                                return task
                            }
                        }
                    }
                    // The ZipFile is closed only when none of the ABIs matched.
                    closeQuietly(zipFile)
                }
            }
            return null
        }
    }

    override fun getType(): Int {
        return 0
    }

    override fun onStatus(requestKey: Int) {
        // Logs the start of an upload together with its request key.
        BuilderUtil.logWithValue("onUploadStart, requestKey = ", requestKey, UploadLog.logger, 4)
    }

    /**
     * Logs only the request key. The success flag and message are not recorded.
     */
    override fun onEvent(requestKey: Int, success: kotlin.Boolean, message: kotlin.String?) {
        BuilderUtil.logWithValue("onUploadEnd, requestKey = ", requestKey, UploadLog.logger, 4)
    }

    override fun getMode(): Int {
        return 0
    }

    override fun createMap(): Any {
        // The TreeMap keeps its keys in natural order, so every key put into it must be Comparable
        // with the others.
        return java.util.TreeMap<Any, Any>()
    }

    override fun isAvailable(): Boolean {
        return false
    }

    override fun onReset() {
    }

    /**
     * Sets selection to 0 when neither version exists (both are 0), to -1 when the local version
     * is the same or newer, and to 1 when the remote one is newer. For example, local 3 and remote
     * 5 give 1, local 5 and remote 5 give -1, and 0 and 0 give 0. Both versions are also copied
     * into the result.
     */
    override fun compareVersions(context: Context?, moduleId: kotlin.String?, versions: VersionSource): VersionSelection {
        val result = VersionSelection()
        val localVersion = versions.getLocalVersion(context, moduleId)
        result.localVersion = localVersion
        val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        result.remoteVersion = remoteVersion
        // The both-zero case has to be checked first, because otherwise 0 >= 0 would report -1.
        if (localVersion == 0 && remoteVersion == 0) {
            result.selection = 0
        } else if (result.localVersion >= result.remoteVersion) {
            result.selection = -1
        } else {
            result.selection = 1
        }
        return result
    }

    /**
     * Returns null for a null or empty name and for any name it does not recognise, logging the
     * failure in the second case. Each later group of names is only checked while plugin is still
     * null, so the first group that recognises the name decides the result.
     */
    override fun createPlugin(config: PluginConfig): MonitorPlugin? {
        val pluginName = config.pluginName
        if (TextUtils.isEmpty(pluginName)) {
            return null
        }
        var plugin: MonitorPlugin?
        if ("looper_metric" == pluginName) {
            plugin = LooperMetricPlugin()
        } else if ("memory_quantile" == pluginName) {
            plugin = MemoryQuantilePlugin()
        } else if ("sub_memory_quantile" == pluginName) {
            plugin = MemoryQuantilePlugin()
        } else if ("custom_event" == pluginName) {
            val customEventPlugin = CustomEventPlugin()
            plugin = customEventPlugin
            // These fields are cleared explicitly after construction, so the custom-event plugin
            // starts out stopped and with no config, params, listener or handler.
            customEventPlugin.started = false
            customEventPlugin.config = null
            customEventPlugin.params = null
            customEventPlugin.extra = null
            customEventPlugin.listener = null
            customEventPlugin.handler = null
        } else {
            plugin = null
        }
        if (plugin == null) {
            plugin = if ("looper_stack" == pluginName) {
                LooperStackPlugin()
            } else if ("work_thread_lag" == pluginName) {
                val lagPlugin = WorkThreadLagPlugin()
                java.lang.ref.WeakReference(lagPlugin)
                lagPlugin
            } else {
                null
            }
        }
        if (plugin == null) {
            if ("activity_leak" == pluginName) {
                plugin = e5_2.a_5
            } else if ("big_bitmap" == pluginName) {
                // Double-checked locking on the class object makes sure only one BigBitmapPlugin
                // is ever created, so every big_bitmap request returns that same instance.
                if (BigBitmapPlugin.instance == null) {
                    synchronized(BigBitmapPlugin::class.java) {
                        if (BigBitmapPlugin.instance == null) {
                            BigBitmapPlugin.instance = BigBitmapPlugin()
                        }
                    }
                }
                plugin = BigBitmapPlugin.instance
            } else if ("fd_leak" == pluginName) {
                // These names are answered with instances taken from the plugin classes themselves
                // instead of being constructed here.
                plugin = FdLeakPlugin.instance
            } else if ("native_memory" == pluginName) {
                plugin = NatMemMonitor.c()
            } else if ("java_memory_ceiling_hprof" == pluginName) {
                plugin = JavaMemoryCeilingPlugin.getInstance()
            } else if ("asan" == pluginName) {
                plugin = AsanPlugin.getInstance()
            }
        }
        if (plugin == null) {
            plugin = if ("traffic" == pluginName) {
                // The traffic and battery names share two plugin classes and are told apart only
                // by the integer passed to the constructor, with traffic_detail and
                // battery_element both using UsageDetailPlugin.
                UsageMetricPlugin(1)
            } else if ("traffic_detail" == pluginName) {
                UsageDetailPlugin(0)
            } else if ("net_quality" == pluginName) {
                NetQualityPlugin()
            } else if ("battery_element" == pluginName) {
                UsageDetailPlugin(1)
            } else if ("battery_ele_metric" == pluginName) {
                UsageMetricPlugin(0)
            } else if ("battery_metric" == pluginName) {
                UsageMetricPlugin(2)
            } else {
                null
            }
        }
        if (plugin == null) {
            plugin = if ("page_launch" == pluginName) {
                val pageLaunchPlugin = PageLaunchPlugin()
                // The page-launch plugin is returned with enabled set to false.
                pageLaunchPlugin.enabled = false
                pageLaunchPlugin
            } else {
                null
            }
        }
        if (plugin == null) {
            Logger2.instance.i("VelleVel_init", "create plugin fail {$pluginName}")
        }
        return plugin
    }

    /**
     * Always returns the third argument and ignores the first two.
     */
    override fun resolve(first: Value, second: Value, value: Value): Value {
        return value
    }

    override fun selectDefault(time: kotlin.Long, first: Value, second: Value, value: Value): Value {
        return value
    }

    override fun getIntervalNanos(first: Value, second: Value, value: Value): kotlin.Long {
        // Zero milliseconds converted to nanoseconds, so the interval is always 0.
        return 0 * 1000000L
    }

    override fun selectByThreshold(time: kotlin.Long, first: Value, second: Value, value: Value): Value {
        // The threshold is 0 ms, so a negative time selects first and any time of zero or more
        // selects second. For example, -1 gives first and 0 gives second.
        return if (time < 0 * 1000000L) first else second
    }

    // Reads the flag chosen by this instance's type.
    override fun createValue(): Any? {
        when (this.type) {
            5 -> {
                n7_2.c.b.b as o7_2
                val value = p7_2.a.b() as Boolean
                return value
            }
            6 -> {
                // The registry access and the get() call run before the flag is read, and their
                // results are thrown away.
                FlagRegistry.flags
                com.google.android.gms.internal.measurement.b7.c.get()
                val value = d7_2.l.b() as String?
                return value
            }
            7 -> {
                FlagRegistry.flags
                com.google.android.gms.internal.measurement.b7.c.get()
                val value = d7_2.n.b() as String?
                return value
            }
            8 -> {
                FlagRegistry.flags
                com.google.android.gms.internal.measurement.b7.c.get()
                val value = d7_2.K.b() as Long
                // toInt keeps only the low 32 bits, so a flag value above Int.MAX_VALUE comes back
                // wrapped.
                return value.toInt()
            }
            9 -> {
                FlagRegistry.flags
                com.google.android.gms.internal.measurement.b7.c.get()
                val value = d7_2.f0.b() as Long
                return value
            }
            10 -> {
                FlagRegistry.flags
                com.google.android.gms.internal.measurement.b7.c.get()
                val value = d7_2.F.b() as Long
                return value
            }
            11 -> {
                FlagRegistry.flags
                com.google.android.gms.internal.measurement.b7.c.get()
                val value = d7_2.t.b() as Long
                return value.toInt()
            }
            12 -> {
                FlagRegistry.flags
                // Type 12 prepares a different holder (l8_2) before reading from n8_2, unlike its
                // Long neighbours, which all read from d7_2.
                com.google.android.gms.internal.measurement.l8_2.c.get()
                val value = n8_2.d.b() as Long
                return value.toInt()
            }
            13 -> {
                FlagRegistry.flags
                com.google.android.gms.internal.measurement.b7.c.get()
                val value = d7_2.j0.b() as Long
                return value.toInt()
            }
            14 -> {
                FlagRegistry.flags
                com.google.android.gms.internal.measurement.b7.c.get()
                val value = d7_2.w0.b() as String?
                return value
            }
            15 -> {
                FlagRegistry.flags
                com.google.android.gms.internal.measurement.b7.c.get()
                val value = d7_2.v.b() as Long
                return value.toInt()
            }
            16 -> {
                FlagRegistry.flags
                com.google.android.gms.internal.measurement.i8_2.c.b.b as j8_2
                val value = k8_2.a.b() as Boolean
                return value
            }
            17 -> {
                FlagRegistry.flags
                o8_2.c.get()
                val value = q8_2.f.b() as Boolean
                return value
            }
            18 -> {
                FlagRegistry.flags
                k7_2.c.b.b as l7_2
                val value = m7_2.a.b() as Boolean
                return value
            }
            else -> {
                r8.c.b.b as com.google.android.gms.internal.measurement.s8
                val value = t8_2.a.b() as Boolean
                return value
            }
        }
    }

    override fun test(any: Any?): kotlin.Boolean {
        // Every call throws NullPointerException, whatever the argument.
        throw NullPointerException()
    }

    override fun onDestroy() {
    }
}
