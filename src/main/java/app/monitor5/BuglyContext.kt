/*
 * Collects and holds the per-process device and app state that crash reports carry: package and
 * version data, selected manifest settings, memory and storage totals, a ROM id, root status and
 * several key-value maps. The constructor gathers most values once, wrapping most steps in a try
 * that logs and moves on, and getInstance keeps a single shared instance. Costlier values such as
 * memory, disk space, ROM id and root status are computed on the first getter call and cached in
 * fields where a null or non-positive value means not yet known. The server, custom and extra
 * request maps each have their own lock object, and their getters hand out copies. Extra request
 * data is mirrored into the BUGLY_RESERVED_VALUES preferences, so entries put with save survive a
 * restart.
 */
package app.monitor5

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import androidx.lifecycle.f1_2
import app.core.AppContext
import jq.Log2
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler
import app.monitor.UniqueIdStore
import logging.LogLevel
import strings.Logger2
import textutil.StringBuilders
import java.io.BufferedReader
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.UUID

/**
 * Most constructor steps catch and log their own failure, so an object is still built when a
 * lookup fails. Any field that a failed step would have set keeps its default.
 */
class BuglyContext(context: Context?) {

    /**
     * Read from ZenneNix2.launchTime right after markAppLaunch runs, so it holds whatever launch
     * time that call records.
     */
    val initTime: Long
    /**
     * Prefers the application context so that a passed Activity is not kept. Falls back to the
     * given context when applicationContext is null, and is null only when the context is null.
     */
    val appContext: Context?
    val platformType: Byte
    var packageName: String?
    val processName: String?
    var versionName: String? = null
    /**
     * Created lazily by getFillUuid or replaced by generateUuid, and read and written only under
     * uuidLock in those two methods.
     */
    var uuid: String? = null
    @JvmField
    var deviceModel: String? = null
    @JvmField
    var cachedId: String? = null
    var reportEnabled: Boolean = true
    /** Reports of an internal (OA) build go to the "BuglyOA" channel, others to "BuglyQQ". */
    @JvmField
    var oaMode: Boolean = false
    var sdkVersion: String = "4.4.7.8"
    @JvmField
    var maxRecordCount: String = "10000"
    @JvmField
    var extraData: String = ""
    @JvmField
    var appVersion: String? = null
    var deviceId: String? = null
    var appId: String? = null
    var channel: String = ""
    var rooted: Boolean? = null
    var sessionCount: Int = 0
    var serverUrl: String = ""
    val systemInfo: String
    var displayVersion: String? = null
    var disabledModules: List<String>? = null
    var appForeground: Boolean = false
    var sessionStartTime: Long = 0L
    var buildType: String = "unknown"
    var lastPauseTime: Long = 0L
    var lastResumeTime: Long = 0L
    var debugEnabled: Boolean = false
    var deviceFingerprint: String? = null
    var buildId: String? = null
    @JvmField
    var rootInfo: String? = null
    var versionCode: String? = null
    var appName: String? = null
    /**
     * -1 means not yet measured. getTotalDiskSpace measures again whenever the value is zero or
     * negative.
     */
    @JvmField
    var totalDiskSpace: Long = -1L
    /**
     * Zero or negative values, including the -2 failure marker, make getTotalMemory read
     * /proc/meminfo again on the next call.
     */
    @JvmField
    var totalMemory: Long = -1L
    var lastCheckTime: Long = 0L
    var rdmUuid: String = ""
    var firstInstall: Boolean = false
    /**
     * getExternalCacheSpace stores 0 or -2 here when it finds no space, and it re-measures while
     * the value is non-positive.
     */
    @JvmField
    var externalCacheSpace: Long = -1L
    /**
     * Stays null until getRomId caches its result. After that the vendor scan never runs again.
     */
    @JvmField
    var romId: String? = null

    /**
     * Guarded by customInfoLock. getCustomInfos and getCustomInfoCount read it under that lock.
     */
    @JvmField
    val customInfos = HashMap<String, String>()
    /**
     * Guarded by extraDataLock and changed only through putExtraRequestData, which also mirrors it
     * into reservedPrefs.
     */
    @JvmField
    val extraRequestData = HashMap<String, String>()
    /**
     * Guarded by serverDataLock. putServerData rejects empty keys and values, so every stored
     * entry is non-empty.
     */
    @JvmField
    val serverData = HashMap<String, String>()
    val sdkInfos = HashMap<String, String>()

    var initFlag = false
    @JvmField
    var nativeCrashHandler: NativeCrashHandler? = null
    var crashEnabled: Boolean = true
    var anrEnabled: Boolean = true
    var nativeEnabled: Boolean = true

    val uuidLock = Any()
    val sdkInfoLock = Any()
    val customInfoLock = Any()
    val serverDataLock = Any()
    val placeholderLock = Any()
    val pidLock = Any()
    val extraDataLock = Any()

    /**
     * Opened with mode 0, which is MODE_PRIVATE, and null when the constructor received a null
     * context.
     */
    val commonPrefs: SharedPreferences?
    val reservedPrefs: SharedPreferences?

    init {
        // markAppLaunch must run before launchTime is read so that initTime sees the value this
        // call sets.
        ZenneNix2.markAppLaunch()
        initTime = ZenneNix2.launchTime
        appContext = if (context != null) context.applicationContext ?: context else null
        platformType = 1

        var packageInfo: PackageInfo? = null

        try {
            // With a null context, context!! throws here. The catch turns that into a null
            // packageInfo, so versionName, displayVersion and versionCode stay null.
            packageInfo = context!!.packageManager.getPackageInfo(DeviceUtils.packageName(context), 0)
        } catch (t: Throwable) {
            if (!Log2.handle(LogLevel.WARN, t)) t.printStackTrace()
        }

        if (packageInfo != null) {
            try {
                versionName = packageInfo.versionName
                // displayVersion keeps the package's versionName even when BUGLY_APP_VERSION later
                // overrides versionName below.
                displayVersion = versionName
                versionCode = packageInfo.versionCode.toString()
            } catch (t: Throwable) {
                if (!Log2.handle(LogLevel.WARN, t)) t.printStackTrace()
            }
        }

        packageName = DeviceUtils.packageName(context)
        processName = DeviceUtils.processName(android.os.Process.myPid())

        try {
            val pm = context?.packageManager
            val ai = context?.applicationInfo
            appName = if (pm != null && ai != null) {
                pm.getApplicationLabel(ai)?.toString()
            } else null
        } catch (t: Throwable) {
            if (!Log2.handle(LogLevel.WARN, t)) t.printStackTrace()
            appName = null
        }

        // Builds text such as "Android 13,level 33" when RELEASE is 13 and Vendor.level() returns
        // 33. A failed RELEASE read puts fail in its place.
        val sb = StringBuilder()
        sb.append("Android ")
        val release: String? = try {
            Build.VERSION.RELEASE
        } catch (t: Throwable) {
            if (!Log2.handle(LogLevel.WARN, t)) t.printStackTrace()
            "fail"
        }
        sb.append(release)
        sb.append(",level ")
        sb.append(Vendor.level())
        systemInfo = sb.toString()

        // Copies only the seven listed keys out of the manifest meta-data Bundle, as strings, so a
        // value of any type, such as an integer app id, arrives in its toString form. The map is
        // null when there is no context, no meta-data or the lookup fails.
        val metaData: HashMap<String, String>? = if (context != null) {
            try {
                val appInfo: ApplicationInfo =
                    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)

                if (appInfo.metaData != null) {
                    val map = HashMap<String, String>()

                    val disableStr = appInfo.metaData.get("BUGLY_DISABLE")
                    if (disableStr != null) map["BUGLY_DISABLE"] = disableStr.toString()

                    var appId = appInfo.metaData.get("BUGLY_APPID")
                    if (appId != null) map["BUGLY_APPID"] = appId.toString()

                    appId = appInfo.metaData.get("BUGLY_APP_CHANNEL")
                    if (appId != null) map["BUGLY_APP_CHANNEL"] = appId.toString()

                    appId = appInfo.metaData.get("BUGLY_APP_VERSION")
                    if (appId != null) map["BUGLY_APP_VERSION"] = appId.toString()

                    appId = appInfo.metaData.get("BUGLY_ENABLE_DEBUG")
                    if (appId != null) map["BUGLY_ENABLE_DEBUG"] = appId.toString()

                    appId = appInfo.metaData.get("com.tencent.rdm.uuid")
                    if (appId != null) map["com.tencent.rdm.uuid"] = appId.toString()

                    appId = appInfo.metaData.get("BUGLY_APP_BUILD_NO")
                    if (appId != null) map["BUGLY_APP_BUILD_NO"] = appId.toString()

                    map
                } else null
            } catch (t: Throwable) {
                if (!Log2.handle(LogLevel.WARN, t)) t.printStackTrace()
                null
            }
        } else null

        // One try covers all the settings below, so an exception in any step skips the steps after
        // it. disabledModules has its own inner try and is still assigned, as null when the key is
        // missing or parsing fails.
        if (metaData != null) {
            try {
                var disabledList: List<String>? = null
                try {
                    val disableStr = metaData["BUGLY_DISABLE"]
                    if (disableStr != null && disableStr.isNotEmpty()) {
                        // Example: "crash, anr," splits into crash, " anr" and an empty tail.
                        // dropLastWhile removes the tail and trim gives [crash, anr]. Empty
                        // entries in the middle, as in "a,,b", stay in the list.
                        val parts = disableStr.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (i in parts.indices) {
                            parts[i] = parts[i].trim { it <= ' ' }
                        }
                        disabledList = Arrays.asList(*parts)
                    }
                } catch (t: Throwable) {
                    if (!Log2.handle(LogLevel.WARN, t)) t.printStackTrace()
                }
                disabledModules = disabledList

                var appId = metaData["BUGLY_APPID"]
                if (appId != null) {
                    this.appId = appId
                    // The app id is also published as APP_ID server data, so it appears in copies
                    // from getServerData.
                    putServerData("APP_ID", appId)
                }

                val channel = metaData["BUGLY_APP_CHANNEL"]
                if (channel != null) {
                    // This goes through setAppChannel so that ZenneNix2.userMeta stays in step
                    // with the channel.
                    setAppChannel(channel)
                }

                appId = metaData["BUGLY_APP_VERSION"]
                // This overrides only versionName. displayVersion and versionCode keep the values
                // read from the package.
                if (appId != null) versionName = appId

                val debugStr = metaData["BUGLY_ENABLE_DEBUG"]
                // Any value other than true, in any letter case, turns debug off, not just the
                // value false.
                if (debugStr != null) debugEnabled = debugStr.equals("true", ignoreCase = true)

                val rdm = metaData["com.tencent.rdm.uuid"]
                if (rdm != null) rdmUuid = rdm

                val buildStr = metaData["BUGLY_APP_BUILD_NO"]
                if (!TextUtils.isEmpty(buildStr)) {
                    // A non-numeric build number throws NumberFormatException here, and the outer
                    // catch logs it. This is the last step, so nothing after it is skipped.
                    buildStr!!.toInt()
                }
            } catch (t: Throwable) {
                if (!Log2.handle(LogLevel.WARN, t)) t.printStackTrace()
            }
        }

        try {
            // A missing bugly_db_ database file marks a first install. A null context gives a null
            // file, which does not equal false, so firstInstall stays false.
            val dbFile = context?.getDatabasePath("bugly_db_")
            if (dbFile?.exists() == false) {
                firstInstall = true
                Log2.info("App is first time to be installed on the device.")
            }
        } catch (t: Throwable) {
            // a failed lookup leaves the first-install flag unset
        }

        commonPrefs = context?.getSharedPreferences("BUGLY_COMMON_VALUES", 0)
        reservedPrefs = if (context != null) context.getSharedPreferences("BUGLY_RESERVED_VALUES", 0) else null

        deviceFingerprint = FingerprintUtils.fingerprint(context)

        val cached = cachedExtras

        try {
            // Stored entries are replayed with save false because they are already in
            // reservedPrefs. Cached entries follow with save true, so for a shared key the cached
            // value wins and is written to disk. With a null context, reservedPrefs!! throws, and
            // the catch below logs it.
            val allPrefs = reservedPrefs!!.all
            for ((key, value) in allPrefs.entries) {
                Log2.info("put reserved request data from sp, key:%s value:%s", key, value)
                putExtraRequestData(key, value!!.toString(), false)
            }

            for ((key, value) in cached) {
                Log2.info("put reserved request data from cache, key:%s value:%s", key, value)
                putExtraRequestData(key, value, true)
            }

            // Cleared only after both loops finish, so a failure in either loop leaves every
            // cached entry in place.
            cached.clear()
        } catch (t: Throwable) {
            Log2.error(t)
        }

        Log2.info("com info create end")
    }

    @Synchronized
    fun reset() {}

    /**
     * Returns a stable id for this instance and creates it on first use. The check and the
     * creation share uuidLock, and generateUuid's nested lock on the same object is re-entrant, so
     * callers that race both get the same value.
     */
    fun getFillUuid(): String {
        synchronized(uuidLock) {
            if (uuid == null) {
                generateUuid()
            }
            return uuid!!
        }
    }

    @Synchronized
    fun getExtraData(): String = extraData

    /**
     * Reads every entry of the BuglySdkInfos preferences into sdkInfos under sdkInfoLock. An entry
     * that fails to convert is logged and skipped. Then the whole map is published as SDK_INFO
     * server data, for example {a=1, b=2} becomes "[a,1] [b,2] " in HashMap iteration order. A
     * null appContext throws inside the outer try and is logged.
     */
    fun loadSdkInfos() {
        try {
            val prefs = appContext!!.getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE)
            val allPrefs = prefs.all

            if (allPrefs.isNotEmpty()) {
                synchronized(sdkInfoLock) {
                    for ((key, value) in allPrefs.entries) {
                        try {
                            sdkInfos[key] = value!!.toString()
                        } catch (t: Throwable) {
                            Log2.logThrowable(LogLevel.WARN, t)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            Log2.logThrowable(LogLevel.WARN, t)
        }

        if (sdkInfos.isNotEmpty()) {
            val sb = StringBuilder()
            for ((key, value) in sdkInfos.entries) {
                sb.append("[").append(key).append(",").append(value).append("] ")
            }
            Log2.info("SDK_INFO = %s", sb.toString())
            putServerData("SDK_INFO", sb.toString())
        } else {
            Log2.info("SDK_INFO is empty")
        }
    }

    /**
     * Sets or removes one extra request entry. A key that Codec.isEmpty reports as empty is logged
     * and ignored. Memory and preferences change together under extraDataLock. This needs
     * reservedPrefs, so it throws for an instance built with a null context.
     */
    fun putExtraRequestData(key: String?, value: String?, save: Boolean) {
        if (Codec.isEmpty(key)) {
            Log2.logError("key should not be empty %s", key)
            return
        }

        Log2.info("putExtraRequestData key:%s value:%s save:%s", key, value, save)

        synchronized(extraDataLock) {
            // An empty or null value deletes the key from both memory and reservedPrefs, whatever
            // save says.
            if (TextUtils.isEmpty(value)) {
                extraRequestData.remove(key!!)
                reservedPrefs!!.edit().remove(key).apply()
            } else {
                extraRequestData[key!!] = value!!
                if (save) {
                    reservedPrefs!!.edit().putString(key, value).apply()
                }
            }
        }
    }

    /**
     * Replaces any existing uuid, so later getFillUuid calls return the new value.
     */
    fun generateUuid() {
        synchronized(uuidLock) {
            uuid = UUID.randomUUID().toString()
        }
    }

    /**
     * Also hands the flag to the native crash handler when one has been set, so both hold the same
     * foreground state.
     */
    fun setActivityForeState(isForeground: Boolean) {
        Log2.info("setActivityForeState, isFore:%s", isForeground)
        appForeground = isForeground
        nativeCrashHandler?.setNativeIsAppForeground(isForeground)
    }

    /**
     * Rejects and logs the pair when either side is empty per Codec.isEmpty. There is no removal
     * path, so a stored key changes only when it is overwritten.
     */
    fun putServerData(key: String?, value: String?) {
        if (Codec.isEmpty(key) || Codec.isEmpty(value)) {
            Log2.logError("server key&value should not be empty %s %s", Logger2.concat("", key), Logger2.concat("", value))
            return
        }

        synchronized(serverDataLock) {
            serverData[key!!] = value!!
        }
    }

    /**
     * A null channel is stored as an empty string in both this.channel and
     * ZenneNix2.userMeta.appChannel, while the log line still prints null.
     */
    fun setAppChannel(channel: String?) {
        this.channel = channel ?: ""
        ZenneNix2.userMeta.appChannel = this.channel
        Log2.info("setAppChannel: $channel")
    }

    /**
     * Returns a copy taken under extraDataLock so callers can iterate without the lock. It returns
     * null rather than an empty map when nothing is stored, so callers must handle null.
     */
    fun getExtraRequestData(): HashMap<String, String>? {
        synchronized(extraDataLock) {
            return if (extraRequestData.size > 0) {
                HashMap(extraRequestData)
            } else null
        }
    }

    /**
     * Same contract as getExtraRequestData: a copy made under serverDataLock, or null when the map
     * is empty.
     */
    fun getServerData(): HashMap<String, String>? {
        synchronized(serverDataLock) {
            return if (serverData.size > 0) {
                HashMap(serverData)
            } else null
        }
    }

    /**
     * A copy made under customInfoLock, or null when no custom info is stored.
     */
    fun getCustomInfos(): HashMap<String, String>? {
        synchronized(customInfoLock) {
            return if (customInfos.size > 0) {
                HashMap(customInfos)
            } else null
        }
    }

    /**
     * Never returns null: an unset value is replaced by an empty string, which is then kept in the
     * field.
     */
    fun getRootInfo(): String {
        if (rootInfo == null) {
            rootInfo = ""
        }
        return rootInfo!!
    }

    @Synchronized
    fun setExtraData(data: String?) {
        extraData = Logger2.concat("", data)
    }

    /**
     * Falls back to unknown when appVersion is null or empty.
     */
    fun getAppVersion(): String {
        return if (!TextUtils.isEmpty(appVersion)) appVersion!! else "unknown"
    }

    /**
     * A non-empty cached value is returned at once, without touching either preference file.
     */
    fun getCachedId(): String {
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId!!
        }

        val prefs = SpProvider.getInstance().getSharedPreferences(appContext, "VelleVel_SP", true)
        val generator = UniqueIdStore.getInstance()
        // An existing value is loaded through UniqueIdStore from VelleVel_SP and commonPrefs. It is
        // written back only when non-empty. An empty result returns "" and is retried on the next
        // call.
        cachedId = generator.resolveUniqueId(cachedId, prefs, commonPrefs)

        return if (!TextUtils.isEmpty(cachedId)) {
            generator.saveUniqueId(cachedId, prefs, commonPrefs)
            cachedId!!
        } else {
            ""
        }
    }

    /**
     * Synchronized on the instance. It reads only the in-memory field or the deviceModel
     * preference through Codec.readPreference. When both are missing it returns fail without
     * caching it, so the next call looks again. A stored empty string is returned, but the next
     * call reads the preference again because the field is still empty.
     */
    @Synchronized
    fun getDeviceModel(): String {
        if (!TextUtils.isEmpty(deviceModel)) {
            return deviceModel!!
        }

        deviceModel = Codec.readPreference("deviceModel", null as String?)

        if (deviceModel != null) {
            Log2.info("collect device model from sp:%s", deviceModel)
            return deviceModel!!
        }

        Log2.info("not allow collect device model")
        return "fail"
    }

    /**
     * Reads the MemTotal line of /proc/meminfo, whose figure is in kB, and multiplies it by 1024
     * to get bytes. For example, "MemTotal: 3882212 kB" splits on whitespace into [MemTotal:,
     * 3882212, kB], giving 3882212 * 1024 = 3975385088.
     */
    fun getTotalMemory(): Long {
        if (totalMemory <= 0L) {
            var reader: BufferedReader? = null
            var memTotal: Long = 0L

            try {
                reader = Codec.openReader("/proc", "meminfo")

                var line: String? = null
                // Stops at the first line starting with MemTotal:, or at end of file, where line
                // is null.
                while (true) {
                    line = reader.readLine()
                    if (line == null || line.startsWith("MemTotal:")) {
                        break
                    }
                }

                // without a MemTotal line the value stays 0
                if (line != null) {
                    memTotal = line.split("\\s+".toRegex())[1].toLong() * 1024L
                }
            } catch (e: Exception) {
                Log2.error(e)
                // -2 marks a read or parse failure. Like 0, it is non-positive, so the next call
                // tries again.
                memTotal = -2L
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    if (!Log2.handle(LogLevel.WARN, e)) e.printStackTrace()
                }
            }

            totalMemory = memTotal
        }

        return totalMemory
    }

    /**
     * Total size of the data partition, computed as block size times block count. blockSize is
     * widened to Long first, so 4096 * 1000000 gives 4096000000 instead of overflowing Int.
     */
    fun getTotalDiskSpace(): Long {
        if (totalDiskSpace <= 0L) {
            try {
                val dataDir = Environment.getDataDirectory()
                val stat = StatFs(dataDir.path)
                val blockSize = stat.blockSize.toLong()
                totalDiskSpace = blockSize * stat.blockCount
            } catch (t: Throwable) {
                if (!Log2.handle(LogLevel.WARN, t)) t.printStackTrace()
                // A failure stores -1, which the non-positive check above turns into a retry on
                // the next call.
                totalDiskSpace = -1L
            }
        }

        return totalDiskSpace
    }

    // Uses the first vendor whose ROM properties yield a non-empty id.
    fun getRomId(): String {
        // Scans Vendor.list in order only on the first call. Entries whose gating property is
        // empty or the text fail give null, and the scan moves to the next entry.
        if (romId == null) {
            val builder = StringBuilder("")
            val iterator = Vendor.list.iterator()
            while (true) {
                var result: String? = null
                if (iterator.hasNext()) {
                    result = when ((iterator.next() as VendorEntry).type) {
                        0 -> {
                            val name = Codec.getSystemProperty("ro.gn.gnromvernumber")
                            if (!Codec.isEmpty(name) && ("fail" != name)) {
                                StringBuilders.create("amigo/", name, "/")
                                    .append(Codec.getSystemProperty("ro.build.display.id")).toString()
                            } else null
                        }
                        1 -> {
                            // This entry always yields a non-empty string because the slash is
                            // literal, so reaching it ends the scan even when both properties are
                            // empty.
                            val fingerprint = Codec.getSystemProperty("ro.build.fingerprint")
                            val romId = Codec.getSystemProperty("ro.build.rom.id")
                            "$fingerprint/$romId"
                        }
                        2 -> {
                            val version = Codec.getSystemProperty("ro.build.tyd.kbstyle_version")
                            if (!Codec.isEmpty(version) && ("fail" != version)) "dido/$version" else null
                        }
                        3 -> {
                            val version = Codec.getSystemProperty("ro.aa.romver")
                            if (!Codec.isEmpty(version) && ("fail" != version)) {
                                StringBuilders.create("htc/", version, "/")
                                    .append(Codec.getSystemProperty("ro.build.description")).toString()
                            } else null
                        }
                        4 -> {
                            val version = Codec.getSystemProperty("ro.build.version.emui")
                            if (!Codec.isEmpty(version) && ("fail" != version)) "HuaWei/EMOTION/$version" else null
                        }
                        5 -> {
                            // The gating property is only checked. The id itself is built from
                            // ro.build.version.incremental.
                            val version = Codec.getSystemProperty("ro.lenovo.series")
                            if (!Codec.isEmpty(version) && ("fail" != version)) {
                                Logger2.concat("Lenovo/VIBE/", Codec.getSystemProperty("ro.build.version.incremental"))
                            } else null
                        }
                        6 -> {
                            val product = Codec.getSystemProperty("ro.meizu.product.model")
                            if (!Codec.isEmpty(product) && ("fail" != product)) "Meizu/FLYME/${Codec.getSystemProperty("ro.build.display.id")}" else null
                        }
                        7 -> {
                            val version = Codec.getSystemProperty("ro.build.version.opporom")
                            if (!Codec.isEmpty(version) && ("fail" != version)) "Oppo/COLOROS/$version" else null
                        }
                        8 -> {
                            val name = Codec.getSystemProperty("ro.lewa.version")
                            if (!Codec.isEmpty(name) && ("fail" != name)) {
                                StringBuilders.create("tcl/", name, "/")
                                    .append(Codec.getSystemProperty("ro.build.display.id")).toString()
                            } else null
                        }
                        9 -> {
                            val version = Codec.getSystemProperty("ro.vivo.os.build.display.id")
                            if (!Codec.isEmpty(version) && ("fail" != version)) "vivo/FUNTOUCH/$version" else null
                        }
                        10 -> {
                            val version = Codec.getSystemProperty("ro.miui.ui.version.name")
                            if (!Codec.isEmpty(version) && ("fail" != version)) "XiaoMi/MIUI/$version" else null
                        }
                        else -> {
                            val name = Codec.getSystemProperty("ro.build.nubia.rom.name")
                            if (!Codec.isEmpty(name) && ("fail" != name)) {
                                StringBuilders.create("Zte/NUBIA/", name, "_")
                                    .append(Codec.getSystemProperty("ro.build.nubia.rom.code")).toString()
                            } else null
                        }
                    }
                    if (TextUtils.isEmpty(result)) {
                        continue
                    }
                }
                // When the iterator is exhausted, result is still null and StringBuilder.append
                // writes the four characters null. That text is cached like any other result, so
                // the scan is not repeated.
                romId = builder.append(result).toString()
                Log2.logDebug("ROM ID: %s", romId)
                break
            }
        }
        return romId!!
    }

    /**
     * Reads through AppContext.getContext() rather than appContext. It stores 0 when
     * Vendor.hasExternalStorage() is false and -2 when the stat fails, for example on a null
     * external cache directory. Both values are non-positive, so each such call checks again.
     */
    fun getExternalCacheSpace(): Long {
        if (externalCacheSpace <= 0L) {
            var space: Long = 0L
            if (Vendor.hasExternalStorage()) {
                try {
                    val localContext = AppContext.getContext()
                    val stat = StatFs(localContext!!.externalCacheDir!!.absolutePath)
                    space = stat.blockSize.toLong() * stat.blockCount.toLong()
                } catch (t: Throwable) {
                    if (!Log2.handle(LogLevel.WARN, t)) t.printStackTrace()
                    space = -2L
                }
            }
            externalCacheSpace = space
        }
        return externalCacheSpace
    }

    fun getMaxRecordCount(): String {
        // Read under pidLock, the same lock any writer must hold for readers to see a consistent
        // value.
        synchronized(pidLock) {
            return maxRecordCount
        }
    }

    fun getCustomInfoCount(): Int {
        synchronized(customInfoLock) {
            return customInfos.size
        }
    }

    fun getPlaceholderCount(): Int {
        synchronized(placeholderLock) {
            return -1
        }
    }

    fun isAppForeground(): Boolean {
        // Logs on every call, so frequent polling adds one info line per check.
        Log2.info("isAppForeground:%s", appForeground)
        return appForeground
    }

    /**
     * Computed once and cached in rooted. The result is true when Build.TAGS contains test-keys,
     * as in a build tagged test-keys,dev, or when f1_2.B returns true for any entry of
     * Vendor.rootPaths. The path loop stops at the first true.
     */
    fun isRooted(): Boolean? {
        if (rooted == null) {
            var isRooted = false

            for (path in Vendor.rootPaths) {
                if (f1_2.B(path)) {
                    isRooted = true
                    break
                }
            }

            val tags = Build.TAGS
            rooted = (tags != null && tags.contains("test-keys")) || isRooted
        }

        return rooted
    }

    companion object {
        var instance: BuglyContext? = null

        var enabled: Boolean = true
        val logTag: String = LogConstants.tag
        var threadLocalKeyName: String = "thread_local_key"

        /**
         * Read and cleared by the constructor, which copies each entry into extraRequestData with
         * save true.
         */
        val cachedExtras = HashMap<String, String>()

        /**
         * Synchronized on the companion, so concurrent first calls create only one instance. The
         * context of the first call is used, and later arguments are ignored.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): BuglyContext {
            if (instance == null) {
                instance = BuglyContext(context)
            }
            return instance!!
        }

        /**
         * Returns null until getInstance has run, and never creates an instance itself.
         */
        @JvmStatic
        @Synchronized
        fun peekInstance(): BuglyContext? {
            return instance
        }
    }
}
