/*
 * Process-wide singleton that holds the SDK's shared logging sinks and ping-loop state, plus
 * utilities it uses. These utilities bind sockets to an Android Network, hash and copy files,
 * extract zips, pick a native ABI, run a shell ping probe, validate API domains from JSON, and
 * filter IP addresses. The log helpers send each message to logCallback and then to logger,
 * falling back to android.util.Log when no logger is set. logDebug is the exception and has no
 * fallback. copyAssetFile and unzipFile write through writeAtomically, so a failed copy leaves the
 * previous target untouched. Domain parsing flows from parseApiDomains through readDomainField
 * into normalizeApiDomain.
 */
package com.seldenia.booster.utils

import android.content.Context
import android.content.res.AssetManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import app.booster.metrics.ProbeReporter
import app.booster5.BoosterSettings
import booster.request.ReportDispatcher
import booster.request.SocketBindReportManager
import com.bumptech.glide.d_2
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.ILogger
import com.seldenia.booster.dto.PingInfo
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.IDN
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URI
import java.net.URISyntaxException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object BoosterGlobals {
    /**
     * Fixed tag used only by logRequestError.
     */
    internal const val TAG = "RequestManager"

    /**
     * pingState and lastBackendUdpResult both read and write this one field, so a write through
     * either alias is seen by the other.
     */
    @JvmField
    var configState: BackendPingResult? = null

    /**
     * Readers copy this into a local before the null check, so a concurrent reset to null between
     * the check and the call cannot throw.
     */
    @Volatile
    @JvmField
    var logger: ILogger? = null

    /**
     * Receives (android.util.Log priority, tag, message); it is invoked in addition to logger,
     * never in place of it.
     */
    @Volatile
    @JvmField
    var logCallback: ((Int, String, String) -> Unit)? = null

    /** Other names the SDK's callers use for [logCallback] and [logger]. */
    var logHook: ((Int, String, String) -> Unit)?
        get() = logCallback
        set(value) { logCallback = value }
    var callback: ((Int, String, String) -> Unit)?
        get() = logCallback
        set(value) { logCallback = value }
    var logListener: ((Int, String, String) -> Unit)?
        get() = logCallback
        set(value) { logCallback = value }
    var loggerImpl: ILogger?
        get() = logger
        set(value) { logger = value }

    /**
     * Plain monitor object that callers synchronize on around the ping fields; no method of this
     * object takes it itself.
     */
    @JvmField
    val lock = Any()

    /**
     * Ping loop state, guarded by [lock], under the names HuHuSolteZo.startAccPing uses for the
     * fields the ping task (PingTask) and NodeProbeCallback read: the generation ([startTimeMillis])
     * tells a stale ping task apart, [totalBytes] holds the elapsedRealtime of the last rtt summary,
     * [retryCount] the tick it was logged at, and [configState] the last backend probe result.
     */
    var pingGeneration: Long
        get() = startTimeMillis
        set(value) { startTimeMillis = value }
    var pingStartElapsed: Long
        get() = totalBytes
        set(value) { totalBytes = value }
    var pingTicks: Int
        get() = retryCount
        set(value) { retryCount = value }
    var pingState: BackendPingResult?
        get() = configState
        set(value) { configState = value }
    var lastBackendUdpResult: BackendPingResult?
        get() = configState
        set(value) { configState = value }

    /**
     * Binds the descriptor and swallows any failure instead of rethrowing. On success it logs the
     * interface and records the bind; on failure it logs through all sinks and reports the error.
     * Both paths then emit a bind summary once 60000 ms have passed since lastSummaryTime: with
     * lastSummaryTime 100000, a call at 159999 emits nothing, while one at 160000 emits it.
     */
    @JvmStatic
    fun bindSocketToNetwork(boundSocketTag: BindParams, connectivity: ConnectivityManager){
    val bindTag = "SocketBindHelper"

    try {
        
        // Network.bindSocket throws IOException when binding fails, so the logging and
        // recordSocketBind below run only for a bound socket.
        boundSocketTag.targetNetwork.bindSocket(boundSocketTag.fileDescriptor)

        // getLinkProperties returns null for an unknown network, hence the "unknown" interface and
        // "none" address fallbacks.
        val linkProps = connectivity.getLinkProperties(boundSocketTag.targetNetwork)
        val interfaceName = linkProps?.interfaceName ?: "unknown"

        // Dual-send sockets get a short message carrying socketIndex; other sockets have every
        // link address listed instead.
        val message = if (boundSocketTag.isDualSend) {
          "KCP socket fd=${boundSocketTag.fd} (index=${boundSocketTag.socketIndex}) bound to network=${boundSocketTag.targetNetwork}, iface=${interfaceName}"
        } else {
            val ipAddresses =
                linkProps?.linkAddresses?.joinToString { it.toString() } ?: "none"


            "Successfully bound socket fd ${boundSocketTag.fd} to network ${boundSocketTag.targetNetwork}, Interface: ${interfaceName}, IPs: [${
                ipAddresses
            }]"
        }
        logInfo(bindTag, message)
        
        // Only reached after a successful bind, so the recorded counts never include failed binds.
        SocketBindReportManager.recordSocketBind(boundSocketTag.protocol,boundSocketTag.selectedNetwork,boundSocketTag.socketIndex)

        // Bind statistics are summarised at most once per minute.
        if (System.currentTimeMillis() - SocketBindReportManager.lastSummaryTime >= 60000L) {
            SocketBindReportManager.reportSocketBindSummary()
        }
    } catch (e: Exception) {
        val errorMessage = if (boundSocketTag.isDualSend) {
           "bindKcpSocket: Failed to bind fd=${boundSocketTag.fd}: ${e.message}"
        } else {
          "Failed to bind socket fd ${boundSocketTag.fd}: ${e.message}"
        }
        // Same sink order as logRequestError, but under the bind tag, so the error reaches
        // logCallback and then logger or Log.e.
        logCallback?.invoke(Log.ERROR, bindTag, errorMessage)
        val currentLogger = logger
        if (currentLogger != null) {
            currentLogger.e(bindTag, errorMessage)
        } else {
            Log.e(bindTag, errorMessage)
        }
        
        d_2.r(
            boundSocketTag.protocol,
            boundSocketTag.selectedNetwork,
            e.message,
            boundSocketTag.isDualSend,
            boundSocketTag.socketIndex
        )

        // Repeats the once-per-minute check from the success path, so a run of failures also
        // triggers the summary.
        if (System.currentTimeMillis() - SocketBindReportManager.lastSummaryTime >= 60000L) {
            SocketBindReportManager.reportSocketBindSummary()
        }
    }
}

    @JvmField
    var startTimeMillis: Long = 0L

    /**
     * Backing storage for pingStartElapsed; the alias, not this field's name, describes what it
     * holds.
     */
    @JvmField
    var totalBytes: Long = 0L

    @JvmField
    var retryCount: Int = 0

    /**
     * Streams the file through MD5 in 8 KiB chunks and calls onProgress once per chunk read, not
     * per byte. Returns 32 lowercase hex characters.
     */
    @JvmStatic
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun computeFileMd5(file: java.io.File, onProgress: () -> Unit): String {
        val digest = java.security.MessageDigest.getInstance("MD5")
        val buffer = ByteArray(8192)
        var bytesRead: Int
        val inputStream = java.io.FileInputStream(file)
        try {
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                digest.update(buffer, 0, bytesRead)
                onProgress()
            }
        } finally {
            // Closing in finally releases the file even when onProgress or the digest throws.
            inputStream.close()
        }
        // Adding 0x100 forces three hex digits so substring(1) keeps a zero-padded pair: byte 0x0A
        // gives 266, "10a", then "0a"; byte -1 masks to 255, gives 511, "1ff", then "ff".
        return digest.digest().joinToString("") { Integer.toHexString((it.toInt() and 0xFF) + 0x100).substring(1) }
    }

    /**
     * Copies one asset into targetFile via writeAtomically. IOExceptions from opening or writing
     * are wrapped with both paths. The parent-directory failure is thrown before the try, so it
     * surfaces unwrapped.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyAssetFile(assetManager: android.content.res.AssetManager, assetPath: String, targetFile: java.io.File) {
            targetFile.exists()
            targetFile.parentFile?.let { parentDir ->
                if (!parentDir.exists() && !parentDir.mkdirs()) {
                    throw IOException("无法创建目标文件的父目录: ${parentDir.absolutePath}")
                }
            }
            try {
                // use closes the asset stream whether the atomic write completes or throws.
                assetManager.open(assetPath).use { fis ->
                    val buffer = ByteArray(8 * 1024)
                    writeAtomically(targetFile) { out ->
                        var read: Int
                        while (fis.read(buffer).also { hd -> read = hd } != -1) {
                            out.write(buffer, 0, read)
                        }
                    }
                }
            } catch (e: IOException) {
                throw IOException("复制Assets文件失败: $assetPath -> ${targetFile.absolutePath}", e)
            }
        }

    /**
     * Recursively mirrors an asset directory into destDir. With an empty currentAssetPath the
     * names are taken as-is, so root entry "conf" holding "a.txt" is copied from "conf/a.txt".
     * Each recursion level wraps failures again, so a deep error carries one message per directory
     * level.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyAssetDir(assetManager: AssetManager, currentAssetPath: String, destDir: File) {
        if (!destDir.exists()) {
            if (!destDir.mkdirs()) {
                throw IOException("无法创建目标目录: ${destDir.absolutePath}")
            }
        }

        try {
            // AssetManager.list may return null, in which case nothing is copied and destDir is
            // left created but empty.
            val assets = assetManager.list(currentAssetPath)
            if (assets != null) {
                for (assetName in assets) {
                    val fullAssetPath = if (currentAssetPath.isEmpty()) assetName else "$currentAssetPath/$assetName"
                    val targetFile = File(destDir, assetName)

                    // Asset entries that list children are directories.
                    if (assetManager.list(fullAssetPath)?.isNotEmpty() == true) {
                        copyAssetDir(assetManager, fullAssetPath, targetFile)
                    } else {
                        copyAssetFile(assetManager, fullAssetPath, targetFile)
                    }
                }
            }
        } catch (e: IOException) {
            throw IOException("复制Assets目录失败: $currentAssetPath -> ${destDir.absolutePath}", e)
        }
    }

    /**
     * Rewrites the file only when content differs from what is on disk. A null file does nothing.
     * A missing file compares as "", so writing empty content to a missing file creates nothing.
     * Reads and writes both use UTF-8; the write is in place, not atomic.
     */
    @JvmStatic
    fun writeFileIfChanged(file: java.io.File?, content: String) {
        file?.let {
            val existingContent = if (it.exists()) it.bufferedReader().use { reader -> reader.readText() } else ""
            if (content != existingContent) {
                it.writeText(content, charset = kotlin.text.Charsets.UTF_8)
            }
        }
    }
        
    /**
     * Unlike the other log helpers there is no android.util.Log fallback, so with neither sink set
     * the message is dropped.
     */
    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        logCallback?.invoke(Log.DEBUG, tag, msg)
        logger?.d(tag, msg)
    }

    /**
     * Error logging under the fixed TAG, with the same callback-then-logger-or-Log.e order as the
     * other helpers.
     */
    @JvmStatic
    fun logRequestError(msg: String) {
        logCallback?.invoke(Log.ERROR, TAG, msg)
        val l = logger
        if (l != null) {
            l.e(TAG, msg)
        } else {
            Log.e(TAG, msg)
        }
    }

    /**
     * First infers the ABI from the native library directory, lowercased with Locale.US. x86_64 is
     * tested before "/x86" and arm64 before armeabi, so the longer names win. A path ending
     * "/lib/arm64" gives ARM64_V8A, while "/lib/x86" or a missing directory gives null and falls
     * through to the process ABI check.
     */
    @JvmStatic
    fun detectAbi(context: Context): NativeAbi {
        val fallbackAbi = NativeAbi.ARMEABI_V7A
        val nativeLibraryDirectory = context.applicationInfo.nativeLibraryDir?.lowercase(java.util.Locale.US).orEmpty()
        val derivedAbi = when {
            nativeLibraryDirectory.contains("x86_64") -> NativeAbi.X86_64
            nativeLibraryDirectory.contains("arm64") -> NativeAbi.ARM64_V8A
            nativeLibraryDirectory.contains("armeabi") || nativeLibraryDirectory.endsWith("/arm") ||
                nativeLibraryDirectory.contains("/arm/") -> fallbackAbi
            nativeLibraryDirectory.contains("/x86") -> null
            else -> null
        }
        // Without a hint from the library path, use the ABIs the process supports.
        return derivedAbi ?: run {
            // The ABI list is chosen to match the process bitness, since a 32-bit process cannot
            // load 64-bit libraries.
            val is64Bit = android.os.Process.is64Bit()
            val supportedAbis = if (is64Bit) Build.SUPPORTED_64_BIT_ABIS else Build.SUPPORTED_32_BIT_ABIS
            // A 64-bit process needs arm64-v8a or x86_64 or this throws. A 32-bit process prefers
            // armeabi-v7a, throws when only x86 is offered, and otherwise falls back to
            // ARMEABI_V7A; for example, ["x86","armeabi-v7a"] yields ARMEABI_V7A because
            // armeabi-v7a is tested first.
            when {
                is64Bit -> when {
                    supportedAbis.any { it == "arm64-v8a" } -> NativeAbi.ARM64_V8A
                    supportedAbis.any { it == "x86_64" } -> NativeAbi.X86_64
                    else -> throw UnsupportedOperationException(
                        "Unsupported 64-bit process ABI: ${supportedAbis.joinToString()}"
                    )
                }
                supportedAbis.any { it == "armeabi-v7a" } -> fallbackAbi
                supportedAbis.any { it == "x86" } ->
                    throw UnsupportedOperationException("32-bit x86 process is unsupported; an x86 ABI package is required")
                else -> fallbackAbi
            }
        }
    }

    /**
     * Info logging with the callback-then-logger-or-Log.i order.
     */
    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        logCallback?.invoke(Log.INFO, tag, msg)
        val l = logger
        if (l != null) {
            l.i(tag, msg)
        } else {
            Log.i(tag, msg)
        }
    }

    /**
     * Runs the system ping against BoosterSettings.statusMessage and parses its stdout line by
     * line. The counts go to ProbeReporter and the summary goes to the success event, and the
     * method returns the stats. Any exception reports a fail event and returns null. The delay
     * argument is only reported as the probe number. Output with no parsable lines still counts as
     * success, with all stats 0.
     */
    @JvmStatic
    fun runPingProbe(delay: Int): TabRegistry? {
        val host = BoosterSettings.statusMessage
        // One UUID serves as both the round id and the probe id.
        val roundId = UUID.randomUUID().toString()
        var p: Process? = null
        // In the reports below commonParams is added last, and map + lets later keys win. Its url
        // and entry-ip values, taken from host at the start, therefore override the fresh
        // statusMessage reads.
        val commonParams = ReportDispatcher.baseContext() + mapOf(
            "booster_probe_round_id" to roundId,
            "booster_probe_id" to roundId,
            "booster_probe_method" to "icmp",
            "booster_probe_scope" to "device_to_entry",
            "booster_probe_route" to "direct",
            "booster_probe_success_rule" to "icmp_reply",
            "booster_probe_url" to host,
            "booster_acc_entry_ip" to host,
            )
        val list = mutableListOf<Long>()
        var sentCount : Int? = null
        var sccCount : Int?=null
        try {
            val delayen = 0.2
            // Sends 10 echoes 0.2 s apart and waits up to 2 s per reply; the interpolated command
            // is "ping -c 10 -i 0.2 -W 2 <host>".
            val  command = "ping -c 10 -i $delayen -W 2 $host"
            p = Runtime.getRuntime().exec(command)
            val reader = BufferedReader(InputStreamReader(p.inputStream))
            var line: String?
            var minrtt = 0.0f
            var avrtt = 0.0f
            var maxrtt = 0.0f
            var loss = 0.0f
            while (reader.readLine().also { line = it } != null) {
                    // Matches both summary forms: "10 packets transmitted, 9 received" and "10
                    // packets transmitted, 9 packets received" each give sentCount 10 and sccCount
                    // 9.
                    val sccmatcher = Regex("(\\d+) packets transmitted, (\\d+)(?: packets)? received").find(line!!)
                sccmatcher?.let {
                    sentCount = it.groupValues[1].toIntOrNull()
                    sccCount = it.groupValues[2].toIntOrNull()
                }
                // Only reply lines have "time=": "icmp_seq=1 ttl=55 time=23.4 ms" gives 23.4,
                // which is rounded up to 24. The summary's "time 1804ms" has no '=' and is
                // skipped.
                val match = Regex("time=([0-9.]+)").find(line!!)
                
                if (match != null) {
                    val timeStr = match.groupValues[1]
                    val timeVal = timeStr.toDoubleOrNull()

                    // Keep at most ten valid per-reply round-trip times.
                    if (timeVal != null && timeVal.isFinite() && timeVal >= 0) {
                        if (list.size < 10) {
                            list.add(kotlin.math.ceil(timeVal).toLong())
                        }
                    }
                }
                
                // For "10 packets transmitted, 9 received, 10% packet loss", the text before
                // "packet loss" is cut after its last comma and up to '%', giving " 10" and loss
                // 10.0.
                val lossIndex = line!!.indexOf("packet loss")
                if (lossIndex >= 0) {
                    val lossPart = line!!.substring(0, lossIndex)
                    
                    
                    // With no comma, lastIndexOf gives -1, so startIndex becomes 0 and the whole
                    // prefix is parsed. Without '%' the check fails and loss keeps its previous
                    // value.
                    val startIndex = lossPart.lastIndexOf(",") + 1
                    val percentIndex = lossPart.lastIndexOf("%")
                    if (startIndex >= 0 && percentIndex >= 0 && startIndex < lossPart.length && percentIndex <= lossPart.length) {
                        loss = lossPart.substring(startIndex, percentIndex).trim().toFloatOrNull() ?: 0.0f
                    }
                }
                
                // Only the "rtt min/avg/max" form is recognised; other summary wordings leave the
                // rtt values at 0.
                val rttIndex = line!!.indexOf("rtt min/avg/max")
                if (rttIndex >= 0) {
                    // "rtt min/avg/max/mdev = 20.1/23.4/30.2/3.1 ms" yields the slice
                    // "20.1/23.4/30.2/3.1", giving min 20.1, avg 23.4 and max 30.2; the fourth
                    // value is ignored.
                    val startIndex = line!!.lastIndexOf("=") + 1
                    val msIndex = line!!.lastIndexOf("ms")
                    if (startIndex >= 0 && msIndex >= 0 && startIndex < line!!.length && msIndex <= line!!.length) {
                            val rttString = line!!.substring(startIndex, msIndex).trim()
                        val rtts = rttString.split("/")
                        minrtt = rtts[0].toFloatOrNull() ?: 0.0f
                        avrtt = rtts[1].toFloatOrNull() ?: 0.0f
                        maxrtt = rtts[2].toFloatOrNull() ?: 0.0f
                    }
                }

                
            }
            // Holds only the counts that were actually parsed, so a missing summary line adds no
            // count keys.
            val countParams = buildMap {
                sentCount?.let { put("booster_probe_attempt_count", it) }
                sccCount?.let { put("booster_probe_success_count", it) }
            }
            val sent = sentCount
            val scc = sccCount
            // Attempts are recorded only when both counts exist and received lies within 0..sent.
            // The map and list are copied so the reporter gets its own collections.
            if (sent != null && scc != null && scc >= 0 && scc <= sent) {
                ProbeReporter.recordAttempts(
                    LinkedHashMap(commonParams),
                    sent,
                    scc,
                    ArrayList(list),
                )
            }

            ReportDispatcher.reportEndpointMonitor(
                "huhubooster.ping_probe_success",
                mapOf(
                    "booster_probe_url" to BoosterSettings.statusMessage,
                    "booster_probe_number" to delay,
                    "booster_ping_probe_loss_rate" to loss,
                    "booster_ping_probe_avg_rtt" to avrtt,
                    "booster_ping_probe_min_rtt" to minrtt,
                    "booster_ping_probe_max_rtt" to maxrtt,
                    "game_uid" to HuHuSolteZo.pendingGameId,
                    "package_name" to HuHuSolteZo.pendingGame,
                    "booster_acc_entry_ip" to BoosterSettings.statusMessage,
                    "node_id" to HuHuSolteZo.region,
                        ) + commonParams + countParams
            )
            // PingInfo gets the average truncated toward zero (23.4 becomes 23) alongside the loss
            // percentage; the last argument is the elapsedRealtime of this result.
            return TabRegistry(
                PingInfo(
                     avrtt.toInt(),
                     loss
                ),
                minrtt,
                avrtt,
                maxrtt,
                loss,
                commonParams,
                SystemClock.elapsedRealtime()
            )
    } catch (e: Exception) {
            // Also covers exec failing to start ping; p then stays null and the finally block
            // skips destroy.
            val errorMessage = "ping probe error e: $e"
            logCallback?.invoke(Log.ERROR, "ProbeUtils", errorMessage)
            val currentLogger = logger
            if (currentLogger != null) {
                currentLogger.e("ProbeUtils", errorMessage)
            } else {
                Log.e("ProbeUtils", errorMessage)
            }
            ReportDispatcher.reportEndpointMonitor(
                "huhubooster.ping_probe_fail",
                mapOf(
                    "booster_msg" to "ping probe error: $e",
                    "booster_probe_number" to delay,
                    "booster_probe_url" to BoosterSettings.statusMessage,
                    "node_id" to HuHuSolteZo.region,
                    "game_uid" to HuHuSolteZo.pendingGameId,
                    "package_name" to HuHuSolteZo.pendingGame,
                    "booster_acc_entry_ip" to BoosterSettings.statusMessage,
                ) + commonParams
            )
        return null
    }finally {
        // Runs on both return paths, so the ping process is destroyed after success or failure.
        p?.destroy()
    }
}

    /**
     * Extracts each entry under destinationDir, calling onProgress per chunk written. An entry
     * whose canonical path escapes the directory aborts the whole extraction, and entries already
     * written stay in place.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun unzipFile(zipFile: File, destinationDir: File, onProgress: () -> Unit) {
        val buffer = ByteArray(8192)
        val canonicalDestPath = destinationDir.canonicalFile.path
        ZipInputStream(zipFile.inputStream()).use { zipInputStream ->
            var entry: ZipEntry? = zipInputStream.nextEntry
            while (entry != null) {
                val newFile = File(destinationDir, entry.name)
                val canonicalNewPath = newFile.canonicalFile.path
                // The separator suffix stops "/data/xy" passing as inside "/data/x". trimEnd keeps
                // a root destination working, since "/" becomes "" + "/". Entry "../y" under
                // "/data/x" resolves to "/data/y" and is rejected.
                if (canonicalNewPath != canonicalDestPath &&
                    !canonicalNewPath.startsWith(canonicalDestPath.trimEnd(File.separatorChar) + File.separator)
                ) {
                    throw IOException("Zip entry is outside of the target directory: ${entry.name}")
                }
                if (entry.isDirectory) {
                    newFile.mkdirs()
                } else {
                    // writeAtomically creates any missing parent directories, so file entries
                    // listed before their directory entry still extract.
                    writeAtomically(newFile) { out ->
                        var count: Int
                        // ZipInputStream.read returns -1 at the end of the current entry, not the
                        // archive, so this loop copies exactly one entry.
                        while (zipInputStream.read(buffer).also { hash -> count = hash } != -1) {
                            out.write(buffer, 0, count)
                            onProgress()
                        }
                    }
                }
                zipInputStream.closeEntry()
                entry = zipInputStream.nextEntry
            }
        }
    }

    /**
     * Warning logging with the callback-then-logger-or-Log.w order; filterIpAddress reports
     * through it.
     */
    @JvmStatic
    fun logWarn(tag: String, msg: String) {
        logCallback?.invoke(Log.WARN, tag, msg)
        val l = logger
        if (l != null) {
            l.w(tag, msg)
        } else {
            Log.w(tag, msg)
        }
    }

    // Writes into a temporary file next to the target, then renames it over the target.
    @JvmStatic
    fun writeAtomically(targetFile: File, writeContent: (FileOutputStream) -> Unit) {
        // absoluteFile gives a relative target a parent directory, so the temporary file lands
        // beside the target.
        val absoluteTarget = targetFile.absoluteFile
        val parent = absoluteTarget.parentFile
            ?: throw IOException("Missing parent for ${absoluteTarget.path}")
        // The second isDirectory check accepts a directory that another thread created between the
        // first check and mkdirs.
        if (!parent.isDirectory && !parent.mkdirs() && !parent.isDirectory) {
            throw IOException("Cannot create directory: ${parent.path}")
        }
        // The temp file sits in the target's own directory, so the rename stays within one
        // filesystem. Its name starts with "." followed by the target name.
        val temporaryFile = File.createTempFile(".${absoluteTarget.name}.", ".tmp", parent)
        try {
            FileOutputStream(temporaryFile).use { output ->
                writeContent(output)
                output.flush()
                // Syncing before the rename means the renamed file's bytes are already on storage.
                output.fd.sync()
            }
            // File.renameTo reports failure by returning false, not by throwing, hence the
            // explicit check.
            if (!temporaryFile.renameTo(absoluteTarget)) {
                throw IOException("Cannot atomically replace ${absoluteTarget.path}")
            }
        } finally {
            // After a successful rename the temp path no longer exists, so this only removes
            // leftovers from a failed write or rename.
            temporaryFile.delete()
        }
    }

    @JvmStatic
    @Throws(URISyntaxException::class)
    fun normalizeApiDomain(value: String?): String? {
        val domain = value?.trim().orEmpty().takeIf(String::isNotEmpty) ?: return null
        val uri = URI(if (domain.contains("://")) domain else "https://$domain")
        require(uri.scheme.equals("https", ignoreCase = true)) { "API domain must use HTTPS" }
        require(uri.rawUserInfo == null && uri.rawQuery == null && uri.rawFragment == null) {
            "API domain must not contain credentials, query or fragment"
        }
        require(uri.port == -1 || uri.port == 443) { "API domain only supports port 443" }
        require(uri.rawPath.orEmpty() in listOf("", "/", "/api", "/trpc")) {
            "API domain must not contain a custom path"
        }
        // uri.host is null when the authority is not a valid server name, for example one
        // containing an underscore, so such input fails here.
        val host = requireNotNull(uri.host) { "Invalid API domain" }.trimEnd('.').lowercase(Locale.ROOT)
        // The host must be at most 253 characters and contain a dot. Each label must be 1 to 63
        // characters of lowercase letters, digits or hyphens, not starting or ending with a
        // hyphen.
        require(
            host.length <= 253 && host.contains('.') &&
                host.split('.').all { label ->
                    label.isNotEmpty() && label.length <= 63 &&
                        label.first().isLetterOrDigit() && label.last().isLetterOrDigit() &&
                        label.all { it in 'a'..'z' || it in '0'..'9' || it == '-' }
                },
        ) { "Invalid API domain" }
        require(host.any { !it.isDigit() && it != '.' }) { "API domain must not be an IP address" }
        return IDN.toASCII(host, IDN.USE_STD3_ASCII_RULES)
    }

    /**
     * Returns all-null domains when the payload, its "api_domains" or the matched app entry is
     * absent or JSON null. App keys match after trimming, ignoring case, so keys "Game" and "
     * game" together are ambiguous and throw.
     */
    @JvmStatic
    @Throws(URISyntaxException::class)
    fun parseApiDomains(hostApp: String, payload: JsonObject?): SetupApiDomains {
        val entries = payload?.get("api_domains")?.takeUnless { it is JsonNull }
            ?: return SetupApiDomains(null, null, null)
        require(entries is JsonObject) { "api_domains must be an App-keyed object" }
        val matches = entries.asJsonObject.entrySet().filter { entry ->
            entry.key.trim().equals(hostApp.trim(), ignoreCase = true)
        }
        require(matches.size <= 1) { "Ambiguous api_domains App keys" }
        val values = matches.singleOrNull()?.value?.takeUnless { it is JsonNull }
            ?: return SetupApiDomains(null, null, null)
        require(values is JsonObject) { "App domains must be an object" }
        val data = values.asJsonObject
        return SetupApiDomains(
            readDomainField("main_domain", data),
            readDomainField("backup_domain_ru", data),
            readDomainField("backup_domain_global", data),
        )
    }

    /**
     * An absent or JSON-null field gives null. A number, object or array throws. An empty or blank
     * string reaches normalizeApiDomain and also yields null.
     */
    @JvmStatic
    @Throws(URISyntaxException::class)
    fun readDomainField(name: String, payload: JsonObject): String? {
        val element = payload.get(name)?.takeUnless { it is JsonNull } ?: return null
        require(element is JsonPrimitive && element.asJsonPrimitive.isString) { "$name must be a string" }
        return normalizeApiDomain(element.asString)
    }

    /**
     * Returns the numeric address only for routable unicast input, otherwise logs a warning and
     * returns null. Checks run in order: scope id, then the InetAddress category flags, then
     * explicit IPv4 ranges or IPv6 prefixes.
     */
    @JvmStatic
    fun filterIpAddress(addr: InetAddress, source: String, kind: String): String? {
        val hostAddress = addr.hostAddress ?: return null
        val numeric = hostAddress.substringBefore('%')
        // A scoped address such as "fe80::1%wlan0" is always rejected, so numeric equals
        // hostAddress on every path that returns it.
        if ('%' in hostAddress) {
            logWarn(
                "IpAddressUtils",
                "Skip $kind address with scope id: $source -> $hostAddress",
            )
            return null
        }
        if (addr.isAnyLocalAddress || addr.isLoopbackAddress || addr.isLinkLocalAddress ||
            addr.isSiteLocalAddress || addr.isMulticastAddress
        ) {
            logWarn(
                "IpAddressUtils",
                "Skip non-routable $kind address: $source -> $hostAddress",
            )
            return null
        }
        if (addr !is Inet6Address) {
            val parts = numeric.split(".")
            val b = parts.mapNotNull { it.toIntOrNull() }
            val blocked = parts.size != 4 || b.size != 4 || b[0] == 0 || b[0] == 10 || b[0] == 127 ||
                (b[0] == 169 && b[1] == 254) || (b[0] == 172 && b[1] in 16..31) ||
                (b[0] == 192 && b[1] == 168) || b[0] >= 224
            if (blocked) {
                logWarn(
                    "IpAddressUtils",
                    "Skip blocked IPv4 $kind address: $source -> $hostAddress",
                )
                return null
            }
            return numeric
        }
        // Matches the text form's prefixes, so "fd00::1" (unique local) and "2001:db8::1"
        // (documentation range) are rejected while "2001:4860::1" is returned.
        val blocked = numeric.lowercase(Locale.ROOT).let {
            it == "::" || it == "::1" || it.startsWith("fe80:") || it.startsWith("fec0:") ||
                it.startsWith("fc") || it.startsWith("fd") || it.startsWith("ff") || it.startsWith("2001:db8:")
        }
        if (blocked) {
            logWarn(
                "IpAddressUtils",
                "Skip blocked IPv6 $kind address: $source -> $hostAddress",
            )
            return null
        }
        return numeric
    }
}
