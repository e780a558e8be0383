/*
 * Gathers device and app identifiers for feedback requests and packs diagnostic files for upload.
 * The device uid comes from the signed-in user id, or else from the launch service guid or a
 * random number, shifted into a fixed range. Version code and name are read from the
 * PackageManager once and kept in object fields with no locking. The file helpers write getprop
 * output to a file and zip a list of files, and every stream is closed through `closeQuietly`.
 * Failures are logged or printed and turn into an empty string, null, zero or a fixed fallback;
 * none is rethrown.
 */
package app.info

import app.hook.HookDispatcher

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import app.init.AppBootstrap
import feedback.ExecutorHolder
import app.log.VerificationLogger
import app.resource.ResourceHandle
import app.registry.TabRegistry
import app.shared2.SharedResources
import com.google.android.gms.internal.measurement.y3_2
import com.google.gson.Gson
import com.dallevex.mtp.hyns.api.NSLaunchApi
import com.dallevex.mtp.hyns.ServiceRegistry
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object FeedbackUtils {

    private val GSON = Gson()

    /** The same Gson, as the feedback requests read it. */
    @JvmField
    val gson: Gson = GSON
    /**
     * -1 means not yet read. A failed read leaves -1, so the next call tries again.
     */
    private var versionCodeCache: Int = -1
    private var versionNameCache: String? = ""
    /**
     * Any id below this value is lifted by adding it once.
     */
    private const val idRange: Long = 1599511627775L

    @JvmStatic
    fun getDeviceUid(): String {
        var deviceUid = ""
        ExecutorHolder.INSTANCE.getFeedbackManager()
        // A missing repository or state, or a user id of 0, falls through to the guid or random
        // branch.
        val userId = TabRegistry.syncRepository?.currentState?.userId ?: 0L
        deviceUid = if (userId != 0L) {
            userId.toString() + ""
        } else {
            var deviceId: Long
            val uuid = ServiceRegistry.lruStore.getService(NSLaunchApi::class.java)
                .guid
            deviceId = if (TextUtils.isEmpty(uuid)) {
                // `nextInt()` is always smaller in magnitude than idRange, so `%` leaves it
                // unchanged. For example, -5 becomes 1599511627770, which is still below idRange,
                // so the check below gives 3199023255545.
                Random().nextInt() % idRange + idRange
            } else {
                // A hash code is an Int, so it is always below idRange and the check below always
                // adds idRange. For example, hash 42 gives 1599511627817.
                uuid.hashCode().toLong()
            }
            if (deviceId < idRange) {
                deviceId += idRange
            }
            deviceId.toString() + ""
        }
        return deviceUid
    }

    @JvmStatic
    fun getVersionCode(): String {
        var versionCode = 1
        // If the lookup fails, 1 is returned but not cached.
        if (versionCodeCache != -1) {
            return versionCodeCache.toString() + ""
        }
        val env = SharedResources.rateLimiter
        val packageName = env.context.packageName
        try {
            val packageInfo = env.context.packageManager.getPackageInfo(packageName, 0)
            versionCode = packageInfo.versionCode
            versionCodeCache = versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode.toString() + ""
    }

    @JvmStatic
    fun getVersionName(): String? {
        // An empty cache triggers the lookup. If the lookup throws or gives null, that value is
        // returned and the next call looks it up again.
        if (!TextUtils.isEmpty(versionNameCache)) {
            return versionNameCache
        } else {
            try {
                val env = SharedResources.rateLimiter
                val packageName = env.context.packageName
                versionNameCache = env.context.packageManager.getPackageInfo(
                    packageName,
                    0
                ).versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return versionNameCache
    }

    @JvmStatic
    fun getAndroidId(): String {
        ExecutorHolder.INSTANCE.getFeedbackManager()
        return try {
            val context = AppBootstrap.getContext()
            // Any exception gives the fixed fallback string.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            "987654321"
        }
    }

    @JvmStatic
    fun getCachedId(): String? {
        ExecutorHolder.INSTANCE.getFeedbackManager()
        // Returns the `logDirectory` of a config newly built on each call.
        return HookDispatcher.createFeedbackConfig().logDirectory
    }

    fun parseLong(str: String?): Long {
        var result = 0L
        // Null, empty and unparseable input all give 0. For example, "42" gives 42 and "12x" gives
        // 0.
        if (TextUtils.isEmpty(str)) {
            return result
        }
        try {
            result = java.lang.Long.valueOf(str!!)
        } catch (e: Exception) {
        }

        return result
    }

    fun dumpBuildProp(context: Context): String {
        // If there is no external files dir, or it cannot be created, the result is "".
        val dir = context.getExternalFilesDir("build") ?: return ""
        if (!(dir.exists() || dir.mkdirs())) {
            return ""
        }
        var outFile = File(dir.toString() + "/build.prop")
        // An old build.prop is removed first; if it cannot be removed, the result is "".
        if (outFile.exists() && !outFile.delete()) {
            return ""
        }

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // Merging stderr puts getprop's error output into the file as well.
            inputStream =
                    ProcessBuilder("/system/bin/getprop").redirectErrorStream(true).start().inputStream
            outputStream = FileOutputStream(outFile)
            var len: Int
            val buffer = ByteArray(32 * 1024)
            while (true) {
                // `read` returns -1 at end of stream, and the loop stops on any result of 0 or
                // less.
                len = inputStream!!.read(buffer)
                if (len > 0) {
                    outputStream.write(buffer, 0, len)
                } else {
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // The path is returned even when the copy threw, so the file may be empty or hold only
        // part of the output.
        return outFile.absolutePath
    }

    fun zipFiles(zipPath: String?, fileList: ArrayList<File?>): File? {
        // An empty list or a null path gives null without touching the disk.
        if (fileList.size <= 0 || zipPath == null) {
            return null
        }
        val buffer = ByteArray(32 * 1024)
        try {
            val zipLog = "zipPath = $zipPath"
            val handle = SharedResources.configStore.handle as ResourceHandle?
            if (handle != null) {
                (handle.writer as VerificationLogger).logRaw(Log.DEBUG, "[" + y3_2.B("feedback") + "] " + zipLog)
            }
            var outFile = File(zipPath)
            // An existing file at zipPath is deleted and created again; if either step fails, the
            // failure is logged and null is returned.
            if (outFile.exists() && !outFile.delete()) {
                SharedResources.configStore.logFailure("can not delete a exists file : $zipPath")
                return null
            }
            if (!outFile.createNewFile()) {
                SharedResources.configStore.logFailure("can not create a new zip file : $zipPath")
                return null
            }
            val outputStream = FileOutputStream(zipPath)
            val out = ZipOutputStream(outputStream)
            for (srcFile in fileList) {
                // Null or missing files are skipped. Entries are named by file name only, so a
                // second file with the same name makes `putNextEntry` throw; the error is logged
                // below and the loop goes on.
                if (srcFile != null && srcFile.exists()) {
                    var inputStream: FileInputStream? = null
                    try {
                        inputStream = FileInputStream(srcFile)
                        out.putNextEntry(ZipEntry(srcFile.name))
                        var len: Int
                        while (true) {
                            len = inputStream.read(buffer)
                            if (len > 0) {
                                out.write(buffer, 0, len)
                            } else {
                                break
                            }
                        }
                    } catch (e: Exception) {
                        SharedResources.configStore.logError("feedback", "compress logs file error msg=$e")
                    } finally {
                        closeQuietly(inputStream)
                    }
                }
            }
            try {
                // `closeQuietly` closes both streams again afterwards; closing an already closed
                // stream here does nothing.
                out.closeEntry()
                out.close()
            } finally {
                closeQuietly(out, outputStream)
            }

            // The zip is returned even when some entries failed to compress.
            return outFile
        } catch (e: Exception) {
            SharedResources.configStore.logError("feedback", "compress logs file error = " + e.message)
        }

        return null
    }

    fun toHex(data: ByteArray?): String {
        val res = StringBuilder()
        data?.let {
            for (i in it.indices) {
                // Adding 0x100 always gives three hex digits, and `substring(1)` keeps the last
                // two. For example, byte 0x0A gives 266, then "10a", then "0a". Null data gives
                // "".
                val s = Integer.toString((it[i].toInt() and 0xFF) + 0x100, 16).substring(1)
                res.append(s)
            }
        }
        return res.toString()
    }

    /**
     * Null entries are skipped and an IOException is ignored, so every remaining closeable is
     * still tried.
     */
    fun closeQuietly(vararg closeables: Closeable?) {
        for (closeable in closeables) {
            try {
                closeable?.close()
            } catch (e: IOException) {
            }

        }
    }
    @JvmStatic
    fun fromJson(jsonContent: String?, entryClass: Class<*>): Any? {
        return try {
            GSON.fromJson<Any>(jsonContent, entryClass as Type)
        } catch (e: Exception){
            // The raw JSON is logged as a warning and the caller gets null.
            SharedResources.configStore.logWarning("FeedbackManager", "parseFail:$jsonContent")
            null
        }
    }
}
