/*
 * Turns a remote setup Config into a ready native runtime and pushes the config's flags into
 * global settings. execute is the entry point. It resolves the effective flags once, from the base
 * JSON plus any matching overrides, and may start native preparation through
 * prepareDynamicResources. It then queues applyRemoteConfig on a single-thread executor. Native
 * files come either from bundled assets (innerSo, through setupFiles) or from downloadZip →
 * downloadZipAttempt → unzipFiles → loadSo; most paths end in notifyLoaded or one of the
 * notify*Failed fan-outs. The zipDownloadInProgress flag, the two atomics and status together keep
 * a second preparation from starting while one runs.
 */
package com.seldenia.booster.dynamic

import XrayCore.XrayCore
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import bridge.NativeBridge
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.Abi
import com.seldenia.booster.dto.Config
import com.seldenia.booster.dto.LibInfo
import com.seldenia.booster.dto.ProbeConfig
import com.seldenia.booster.tuns.SocksTun
import com.seldenia.booster.utils.ApiConfig
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.SessionStore
import com.seldenia.booster.utils.CallbackRegistry
import com.seldenia.booster.utils.NativeAbi
import com.seldenia.booster.utils.ZipDownloader
import config.BoosterEnv
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import booster.request.NetworkManager
import booster.request.ReportDispatcher
import booster.request.StatisticsManager

/**
 * Prepares the booster's native runtime: copies the bundled package or downloads the setup ZIP,
 * verifies and extracts it, loads the native library and applies the remote setup flags.
 */
class SetupLoader private constructor() {
    /**
     * Session attached by attachAccelerationSession; it is the default session for the notify
     * helpers and the fallback in resolveAccelerationSessionId.
     */
    @Volatile
    private var accelerationSessionId: String? = null

    /**
     * Last failure while preparing the bundled package. setupFiles and failAfterLoad set it only
     * when innerSo is true, and notifyLoaded clears it.
     */
    @Volatile
    internal var bundledFailure: Exception? = null
        private set

    /**
     * Overall 0–100 progress. notifyProgress recomputes it and notifyLoaded forces it to 100.
     */
    var currentProgress: Int = 0

    /**
     * Raw download percent reported by ZipDownloader; notifyProgress weights it by 0.8.
     */
    private var downloadProgress: Int = 0

    /**
     * Details of the current or last download attempt, used to enrich timeout and failure
     * messages; only written under the instance lock.
     */
    @Volatile
    private var downloadSnapshot: DownloadSnapshot? = null

    /**
     * Value of the enable_multiple_net flag; reset to false when the config is missing or invalid.
     */
    @Volatile
    private var dualNetworkBackendEnabled: Boolean = false

    /**
     * Adds 10 points to progress once extraction succeeds; unzipFiles and notifyLoaded set it, and
     * a retry clears it.
     */
    private var hasUnzip: Boolean = false

    /**
     * Adds the last 10 points to progress; set by notifyLoaded, cleared by a retry or a post-load
     * failure.
     */
    private var isLibLoaded: Boolean = false

    /**
     * Set once, on the first successful loadSo, from mGlobalVersion (a blank value becomes null).
     * In downloaded mode it is persisted as setup_version, which needUpgrade compares against next
     * time.
     */
    @Volatile
    internal var loadedSetupVersion: String? = null
        private set

    /**
     * Package entry chosen for the runtime ABI; its url drives the download and its md5 is checked
     * in unzipFiles.
     */
    var mAbiInfo: Abi? = null

    /**
     * libs_info from the last prepared Config. downloadZip and retryDynamicSetupForAcceleration
     * treat null as "no native config yet".
     */
    var mGlobalInfo: LibInfo? = null

    /**
     * libs_version from the last prepared Config, stored as "" when the backend sends none.
     */
    var mGlobalVersion: String? = null

    var mRuntimeAbi: NativeAbi? = null
        private set

    /**
     * One of the STATUS_* constants; only STATUS_LOAD_FINISH makes hasLoaded true.
     */
    @Volatile
    var status: Int = STATUS_INIT

    /**
     * Claimed in downloadZip under the instance lock and released by finishZipDownload on each
     * download, MD5 and unzip failure path and in notifyLoaded.
     */
    @Volatile
    private var zipDownloadInProgress: Boolean = false

    /**
     * Holds the host and internal callbacks. Listeners are taken as a snapshot, so dispatch itself
     * runs outside callbacks.lock.
     */
    private val callbacks = CallbackRegistry()
    /**
     * Lets only one execute call run prepareDynamicResources at a time; a concurrent call skips
     * preparation but still queues applyRemoteConfig.
     */
    private val applyingConfig = AtomicBoolean(false)
    /**
     * True while loadSo or setupFiles runs, until notifyLoaded or a failure path clears it. While
     * set, downloadZip and prepareDynamicResources refuse to start.
     */
    private val preparingNative = AtomicBoolean(false)

    /**
     * A single thread, so applyRemoteConfig and the post-load bookkeeping run one at a time in
     * submission order, off the caller's thread.
     */
    private val remoteConfigExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "huhu-booster-setup-config") }
    }

    /**
     * Lazy because it needs HuHuSolteZo.context, so it is built only when a load first happens.
     */
    private val soLoader: SoDynamicLoader by lazy {
        SoDynamicLoader(HuHuSolteZo.context)
    }

    /**
     * Bare host names tried after the primary URL. prepareDynamicResources sets them before a
     * download starts, and parseJsonStrConfig sets them again later.
     */
    @Volatile
    private var downloadFallbackHosts: List<String> = emptyList()

    /**
     * Per-thread session id that callbacks can read through currentCallbackAccelerationSessionId
     * while they are being dispatched.
     */
    private val callbackAccelerationSessionId = ThreadLocal<String>()

    /**
     * True means native files come from the bundled assets; false means a per-ABI ZIP is
     * downloaded. Most branches in this class split on it.
     */
    var innerSo: Boolean = true

    /** Reports a setup event to the default monitor; null values are left out. */
    private fun reportEvent(event: String, params: Map<String, Any?>?) {
        // Entries with null values are dropped, e.g. {a=1, b=null} becomes {a=1}; a null map is
        // passed on as null.
        val values = params?.entries?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap()
        ReportDispatcher.reportDefaultMonitor2(event, values)
    }

    /** Forwards a message to the log hook, then to the host logger or Logcat. */
    private fun log(priority: Int, msg: String) {
        // The hook always runs first. Priorities other than ERROR and WARN are logged at info
        // level.
        BoosterGlobals.logHook?.invoke(priority, TAG, msg)
        val logger = BoosterGlobals.logger
        when (priority) {
            Log.ERROR -> if (logger != null) logger.e(TAG, msg) else Log.e(TAG, msg)
            Log.WARN -> if (logger != null) logger.w(TAG, msg) else Log.w(TAG, msg)
            else -> if (logger != null) logger.i(TAG, msg) else Log.i(TAG, msg)
        }
    }

    /**
     * The order matters: gateway IPs are replaced, API domains are set before the flags are
     * parsed, and ApiConfig.apply runs last so it sees the new domains.
     */
    private fun applyRemoteConfig(info: Config, flags: JsonObject?) {
        BoosterEnv.enableIpv6 = info.global_conf?.enable_ipv6 ?: false
        val gatewayIps = BoosterEnv.gatewayIps
        // Clearing before adding drops gateways the server no longer lists; a null list leaves the
        // set empty.
        gatewayIps.clear()
        info.global_conf?.gateway_ips?.let { gatewayIps.addAll(it) }
        val ips = gatewayIps.toList()
        // The persisted copy mirrors the in-memory gateway list after the replacement.
        SessionStore.prefs.edit().putStringSet("gateway_ips", ips.toSet()).apply()
        applySetupApiDomains(info.global_conf?.json_str_config, flags)
        parseJsonStrConfig(info.global_conf?.json_str_config, flags)
        parseProbeInfo(info.global_conf?.observatory)
        ApiConfig.apply(ApiConfig.current())
    }

    private fun applySetupApiDomains(json: String?, flags: JsonObject?) {
        // Unparseable flags for a non-blank config keep the previous domains untouched.
        if (flags != null || json == null || json.isBlank()) {
            // Reached with non-null flags, or with null flags when no config was sent at all. An
            // exception here leaves the previous domains in place.
            try {
                ApiConfig.setApiDomains(BoosterGlobals.parseApiDomains(HuHuSolteZo.hostApp, flags))
            } catch (e: Exception) {
                log(Log.WARN, "Invalid setup api_domains; keeping previous domains (" + e.javaClass.simpleName + ")")
            }
        }
    }

    /**
     * Each listener is isolated: an Exception from one is logged and the rest still run. Each runs
     * inside withCallbackAccelerationSession.
     */
    private fun dispatchCallbacks(listeners: List<Callback>, sessionId: String?, action: (Callback) -> Unit) {
        for (callback in listeners) {
            try {
                withCallbackAccelerationSession(sessionId) { action(callback) }
            } catch (e: Exception) {
                log(Log.ERROR, "Setup load callback failed: " + e.message)
            }
        }
    }

    /**
     * Runs one attempt from attemptUrls. A failure recurses to the next index with the same source
     * and session; after the last index it resets state and reports. Example: urls [a, b], index 0
     * fails → index 1 runs with STATUS_RETRY_LOADING → fails → STATUS_INIT and onDownloadFailed.
     */
    private fun downloadZipAttempt(source: String, attemptUrls: List<String>, attemptIndex: Int, sessionId: String?) {
        val isRetry = attemptIndex > 0
        val attemptUrl = attemptUrls[attemptIndex]
        if (isRetry) {
            log(Log.INFO, "downloadZip retry now, attempt=" + (attemptIndex + 1) + "/" + attemptUrls.size + ", url=" + attemptUrl)
            status = STATUS_RETRY_LOADING
        } else {
            log(Log.INFO, "downloadZip now, attempt=1/" + attemptUrls.size + ", url=" + attemptUrl)
            status = STATUS_FIRST_LOADING
        }
        var startTime = 0L
        // downloadZip already checked that this file exists; without a work dir, no download
        // starts.
        val path = getMZipFile()?.path ?: return
        val downloader = ZipDownloader(attemptUrl, path, object : ZipDownloader.Listener {
            override fun onProgress(progress: Int, downloadedBytes: Long, totalBytes: Long) {
                // Bytes go into the snapshot before the percent is published, so a message built
                // in reaction to progress sees current byte counts.
                updateDownloadBytes(attemptUrl, attemptIndex, sessionId, downloadedBytes, totalBytes)
                setDownloadProgress(progress)
                notifyProgress(resolveAccelerationSessionId(sessionId))
            }

            override fun onSuccess() {
                // Download share becomes 100, then verification and extraction run on the
                // listener's thread.
                setDownloadProgress(100)
                unzipFiles(sessionId)
            }

            override fun onFailed(e: Exception) {
                if (attemptIndex + 1 < attemptUrls.size) {
                    downloadZipAttempt(source, attemptUrls, attemptIndex + 1, sessionId)
                } else {
                    // Final failure: status returns to INIT and the download flag is released, so
                    // a later downloadZip can start again.
                    status = STATUS_INIT
                    finishZipDownload()
                    val resolvedSessionId = resolveAccelerationSessionId(sessionId)
                    notifyDownloadFailed(
                        IllegalStateException(
                            buildDownloadFailureMessage(resolvedSessionId, e.message ?: e.javaClass.simpleName),
                            e
                        ),
                        resolvedSessionId
                    )
                }
            }
        })
        // The download runs in an IO coroutine so the caller is not blocked. Step 914 marks a
        // retry and 911 a first attempt.
        CoroutineScope(Dispatchers.IO).launch {
            val resolvedSessionId = resolveAccelerationSessionId(sessionId)
            val msg = StringBuilder("Start ").append(if (isRetry) "retry" else "first")
                .append(" download zip, attempt=").append(attemptIndex + 1).append('/')
                .append(attemptUrls.size).append(", invoke source: ").append(source).toString()
            HuHuSolteZo.notifyAccStep(if (isRetry) 914 else 911, msg, resolvedSessionId)
            reportEvent(
                "huhubooster.init_dl_zip",
                mapOf(
                    "booster_msg" to msg,
                    "booster_setup_version" to mGlobalVersion,
                    "booster_download_url" to attemptUrl
                )
            )
            startTime = SystemClock.elapsedRealtime()
            // Starts a fresh snapshot for this attempt with 0 bytes and total -1, so bytes from an
            // earlier attempt never appear in its messages.
            updateDownloadSnapshot(source, attemptUrl, attemptIndex, attemptUrls.size, startTime, resolvedSessionId)
            downloader.download()
        }
    }

    /**
     * Called when post-load initialization in notifyLoaded throws. It clears every in-progress
     * marker so a later call can start again; the failure is recorded in bundledFailure only in
     * bundled mode.
     */
    private fun failAfterLoad(bundledFailure: Exception, sessionId: String?) {
        if (innerSo) {
            this.bundledFailure = bundledFailure
        }
        status = STATUS_INIT
        isLibLoaded = false
        finishZipDownload()
        preparingNative.set(false)
        log(Log.ERROR, "Native post-load initialization failed: $bundledFailure")
        reportEvent("huhubooster.init_load_so_fail", mapOf("booster_msg" to bundledFailure.toString()))
        notifyLoadFailed(bundledFailure, sessionId)
    }

    /**
     * Synchronized to pair with the check-and-claim in downloadZip.
     */
    @Synchronized
    private fun finishZipDownload() {
        zipDownloadInProgress = false
    }

    /**
     * Fixed name in the work dir. null means no work dir, which callers treat as "destination
     * unavailable".
     */
    private fun getMZipFile(): File? {
        val workDir = BoosterEnv.workDir
        if (workDir != null) {
            return File(workDir, "setup.zip")
        }
        return null
    }

    /**
     * Used before any download starts, so only status is reset; the download flag was never
     * claimed on this path.
     */
    private fun handleAbiSelectionFailure(message: String, sessionId: String?) {
        val e = IllegalStateException(message)
        log(Log.ERROR, "native ABI selection failed: $message")
        HuHuSolteZo.notifyAccStep(933, message, sessionId)
        reportEvent("huhubooster.init_load_so_fail", mapOf("booster_msg" to message))
        status = STATUS_INIT
        notifyLoadFailed(e, sessionId)
    }

    /**
     * Guarded by preparingNative, so a concurrent second call returns without any callback. If the
     * library is already loaded, it reports loaded directly. Otherwise NativeBridge is tried first
     * when enabled; a false result falls through to soLoader.
     */
    private fun loadSo(sessionId: String? = accelerationSessionId) {
        if (!preparingNative.compareAndSet(false, true)) {
            return
        }
        if (hasLoaded()) {
            HuHuSolteZo.notifyAccStep(932, "Native library is already loaded", resolveAccelerationSessionId(sessionId))
            notifyLoaded(resolveAccelerationSessionId(sessionId))
            return
        }
        HuHuSolteZo.notifyAccStep(931, "Start loading native library", resolveAccelerationSessionId(sessionId))
        reportEvent("huhubooster.init_load_so", null)
        val callback = object : SoDynamicLoader.LoadCallback {
            override fun onLoadFailed(e: Exception) {
                val message = e.message
                HuHuSolteZo.notifyAccStep(
                    933,
                    "Native library load failed: " + (message ?: e.javaClass.simpleName),
                    resolveAccelerationSessionId(sessionId)
                )
                reportEvent("huhubooster.init_load_so_fail", mapOf("booster_msg" to e.message))
                status = STATUS_INIT
                preparingNative.set(false)
                finishZipDownload()
                notifyLoadFailed(e, resolveAccelerationSessionId(sessionId))
            }

            override fun onLoaded() {
                // notifyLoaded then runs post-load initialization and clears preparingNative.
                HuHuSolteZo.notifyAccStep(932, "Native library loaded successfully", resolveAccelerationSessionId(sessionId))
                reportEvent("huhubooster.init_load_so_success", null)
                // Only the first successful load records the version; later loads keep it.
                if (loadedSetupVersion == null) {
                    val version = mGlobalVersion
                    loadedSetupVersion = if (version == null || version.isBlank()) null else version
                }
                notifyLoaded(resolveAccelerationSessionId(sessionId))
            }
        }
        if (NativeBridge.enabled) {
            val loaded = try {
                // requireNotNull throws when the work dir is unset; the exception is routed to
                // onLoadFailed.
                NativeBridge.loadFrom(requireNotNull(BoosterEnv.workDir))
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            if (loaded) {
                callback.onLoaded()
                return
            }
        }
        soLoader.load(callback)
    }

    /**
     * Compares dotted versions part by part as numbers ("1.1.9" < "1.1.41"); a missing or
     * non-numeric part counts as 0.
     */
    private fun compareOverrideVersion(left: String, right: String): Int {
        val a = left.trim().split('.')
        val b = right.trim().split('.')
        // Example: "1.1" vs "1.1.0" is equal because the missing part reads as 0; "1.2" vs
        // "1.1.41" returns positive at the second part.
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.toIntOrNull() ?: 0
            val y = b.getOrNull(i)?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    /** An override applies only when every condition of its match block holds. */
    private fun matchesOverride(match: JsonObject?, sdkVersion: String, hostApp: String?): Boolean {
        // A missing or empty match block applies the override everywhere. Each condition below is
        // checked only when it is present.
        if (match != null && match.size() != 0) {
            val hostApps = match.getAsJsonArray(KEY_MATCH_HOST_APPS)
            if (hostApps != null && hostApps.size() > 0) {
                // The host comparison ignores case. A null hostApp never matches, so any non-empty
                // host list rejects it.
                if (hostApps.none { it.asString.equals(hostApp, ignoreCase = true) }) {
                    return false
                }
            }
            val minVersion = match.get(KEY_MATCH_SDK_VERSION_MIN)?.asString
            // Bounds are inclusive: a version equal to min or max passes.
            if (minVersion != null && compareOverrideVersion(sdkVersion, minVersion) < 0) {
                return false
            }
            val maxVersion = match.get(KEY_MATCH_SDK_VERSION_MAX)?.asString
            if (maxVersion != null && compareOverrideVersion(sdkVersion, maxVersion) > 0) {
                return false
            }
            val rollout = match.get(KEY_MATCH_ROLLOUT)?.asDouble
            // Drawn fresh on every call, so 0.25 passes about one call in four, and repeated
            // execute calls can decide differently. 1.0 or more always passes, and 0 always fails.
            if (rollout != null && rollout < 1.0 && Math.random() >= rollout) {
                return false
            }
        }
        return true
    }

    private fun needUpgrade(oldVer: String?, newVer: String?): Boolean {
        // Cases: a null old version → upgrade. A null new version → no upgrade. When either side
        // is not three parts, or both share the first part, upgrade only if the strings differ.
        // Different first parts → no upgrade. E.g. 1.2.3→1.2.4 true, 1.2.3→2.0.0 false, 1.2→1.3
        // true.
        if (oldVer == null) {
            return true
        }
        if (newVer != null) {
            val oldParts = oldVer.split(".")
            val newParts = newVer.split(".")
            if (oldParts.size != 3 || newParts.size != 3 || oldParts[0] == newParts[0]) {
                return oldVer != newVer
            }
        }
        return false
    }

    private fun notifyDownloadFailed(e: Exception, sessionId: String? = accelerationSessionId) {
        // Failure notifications take the same snapshot argument as every other final event; only
        // progress uses false.
        dispatchCallbacks(callbacks.snapshot(true), sessionId) { it.onDownloadFailed(e) }
    }

    private fun notifyLoadFailed(e: Exception, sessionId: String? = accelerationSessionId) {
        dispatchCallbacks(callbacks.snapshot(true), sessionId) { it.onLoadFailed(e) }
    }

    /**
     * Finalizes a successful load. Post-load init runs if not yet loaded, then state flips to
     * loaded under callbacks.lock together with the listener snapshot. An init failure goes to
     * failAfterLoad. Next come progress 100 and onLoaded, then bookkeeping on the executor.
     */
    private fun notifyLoaded(sessionId: String? = accelerationSessionId, reportBundledSuccess: Boolean = false) {
        val listeners = try {
            // Skipped when loadSo found status already finished, so a repeated load does not rerun
            // init.
            if (!hasLoaded()) {
                onAfterLoad()
            }
            synchronized(callbacks.lock) {
                hasUnzip = true
                isLibLoaded = true
                currentProgress = 100
                finishZipDownload()
                if (innerSo) {
                    bundledFailure = null
                }
                status = STATUS_LOAD_FINISH
                preparingNative.set(false)
                callbacks.snapshot(true)
            }
        } catch (e: Exception) {
            failAfterLoad(e, sessionId)
            return
        } catch (e: LinkageError) {
            failAfterLoad(IllegalStateException("Native post-load initialization failed: " + e.message, e), sessionId)
            return
        }
        if (reportBundledSuccess) {
            HuHuSolteZo.notifyAccStep(932, "Bundled native library prepared successfully", sessionId)
            reportEvent("huhubooster.init_load_so_success", null)
        }
        dispatchCallbacks(listeners, sessionId) { it.onProgress(100) }
        dispatchCallbacks(listeners, sessionId) { it.onLoaded() }
        // Captured before queueing, so the task persists the value as it is at this moment.
        val loadedSetupVersion = this.loadedSetupVersion
        remoteConfigExecutor.execute {
            try {
                if (!innerSo && loadedSetupVersion != null) {
                    // Only downloaded mode persists the version that needUpgrade reads; the ZIP
                    // itself is then removed.
                    SessionStore.prefs.edit().putString("setup_version", loadedSetupVersion).apply()
                }
                getMZipFile()?.delete()
            } catch (e: Exception) {
                log(Log.WARN, "Setup resource bookkeeping failed (runtime remains ready): " + e.message)
            }
        }
    }

    private fun notifyProgress(sessionId: String? = accelerationSessionId) {
        // Download counts for 80 points, extraction for 10 and loading for 10. Example: 50%
        // downloaded, not extracted → 40; 100% and extracted → 90.
        currentProgress = (downloadProgress * 0.8 + (if (hasUnzip) 10 else 0) + (if (!isLibLoaded) 0 else 10)).roundToInt()
        val progress = currentProgress
        dispatchCallbacks(callbacks.snapshot(false), sessionId) { it.onProgress(progress) }
    }

    private fun notifyUnzipFailed(e: Exception, sessionId: String? = accelerationSessionId) {
        dispatchCallbacks(callbacks.snapshot(true), sessionId) { it.onUnzipFailed(e) }
    }

    private fun notifyZipFileMd5Error(sessionId: String? = accelerationSessionId) {
        dispatchCallbacks(callbacks.snapshot(true), sessionId) { it.onMd5Failed() }
    }

    /**
     * In bundled mode the library is loaded again from the work dir through NativeBridge when it
     * is enabled. global.json is then handed to HuHuSolteZo.setConfig, and "{}" is used without a
     * work dir. A missing file throws into notifyLoaded's catch.
     */
    private fun onAfterLoad() {
        if (innerSo) {
            if (NativeBridge.enabled) {
                NativeBridge.loadFrom(requireNotNull(BoosterEnv.workDir))
            }
        }
        // Fallback mode needs the host-process library plus tunnel init; with the bridge disabled,
        // only SocksTun is initialized here.
        if (NativeBridge.useFallback()) {
            ensureFallbackNativeReady()
        } else if (!NativeBridge.enabled) {
            SocksTun.init()
        }
        val workDir = BoosterEnv.workDir
        val config = if (workDir != null) File(workDir, "global.json").readText() else "{}"
        HuHuSolteZo.setConfig(config)
    }

    /**
     * A non-empty config with null flags means the flags failed to parse, and that throws into the
     * reset branch. Both the reset and the empty paths restore sampling, observatory, traffic
     * stats, game-server target, dual network and fallback hosts. enableGoLog, kcpEnabled and
     * directDomains keep their earlier values on those paths.
     */
    private fun parseJsonStrConfig(jsonStr: String?, resolvedFlags: JsonObject?) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                if (resolvedFlags == null) {
                    throw IllegalArgumentException("Invalid remote setup flags")
                }
                val sampleRateElement = resolvedFlags.get("statistics_sample_rate")
                // Accepted only as a numeric primitive within [0, 1]; "0.5" as a string or 1.5
                // yields null.
                val sampleRate: Double? =
                    if (sampleRateElement != null && sampleRateElement is JsonPrimitive && sampleRateElement.isNumber) {
                        runCatching { sampleRateElement.asDouble }.getOrNull()
                            ?.takeIf { !it.isInfinite() && !it.isNaN() && it in 0.0..1.0 }
                    } else {
                        null
                    }
                StatisticsManager.applySamplingRate(sampleRate)
                // asBoolean on a non-boolean value throws, sending the whole parse to the reset
                // branch.
                BoosterEnv.enableXrayObservatory = resolvedFlags.get(KEY_ENABLE_XRAY_OBSERVATORY)?.asBoolean ?: false
                BoosterEnv.enableXrayTrafficStats = resolvedFlags.get(KEY_ENABLE_XRAY_TRAFFICSTATS)?.asBoolean ?: false
                BoosterEnv.enableGameServerTarget = resolvedFlags.get(KEY_ENABLE_GAME_SERVER_TARGET)?.asBoolean ?: false
                // Go log and KCP default to true when the key is absent; the other switches
                // default to false.
                BoosterEnv.enableGoLog = resolvedFlags.get(KEY_ENABLE_GOLANG_LOG)?.asBoolean ?: true
                dualNetworkBackendEnabled = resolvedFlags.get(KEY_ENABLE_DUAL_NETWORK)?.asBoolean ?: false
                NetworkManager.kcpEnabled = resolvedFlags.get(KEY_ENABLE_KCP)?.asBoolean ?: true
                // Called after the dual-network flag changes so HuHuSolteZo picks up the new
                // value.
                HuHuSolteZo.updateDualNetworkState()
                val fallbackHostsElement = resolvedFlags.get(KEY_DOWNLOAD_FALLBACK_HOSTS)
                // Same filtering as readDownloadFallbackHosts: [" h1 ", "", "h1"] becomes [h1]. A
                // non-array value is logged and yields an empty list.
                downloadFallbackHosts = if (fallbackHostsElement != null && fallbackHostsElement is JsonArray) {
                    fallbackHostsElement.asJsonArray.mapNotNull { element ->
                        runCatching { element.asString.trim() }.getOrNull()?.takeIf { it.isNotEmpty() }
                    }.distinct()
                } else {
                    if (fallbackHostsElement != null) {
                        log(Log.WARN, "download_fallback_hosts must be a JSON array")
                    }
                    emptyList()
                }
                val directDomains = resolvedFlags.getAsJsonArray(KEY_DIRECT_DOMAINS)
                if (directDomains != null) {
                    // asString throws on a non-primitive entry, which resets as above.
                    val domains = (0 until directDomains.size()).map { directDomains.get(it).asString }
                        .filter { !it.isBlank() }
                    // Replaced only when at least one non-blank entry remains; an empty array
                    // keeps the previous domains.
                    if (domains.isNotEmpty()) {
                        BoosterEnv.directDomains = domains
                    }
                }
                log(
                    Log.INFO,
                    "parseJsonStrConfig: config parsed, observatory=" + BoosterEnv.enableXrayObservatory +
                        ", trafficstats=" + BoosterEnv.enableXrayTrafficStats +
                        ", gameServerTarget=" + BoosterEnv.enableGameServerTarget +
                        ", dualNetworkBackend=" + dualNetworkBackendEnabled +
                        ", kcp=" + NetworkManager.kcpEnabled +
                        ", goLog=" + BoosterEnv.enableGoLog +
                        ", downloadFallbackHosts=" + downloadFallbackHosts +
                        ", directDomains=" + BoosterEnv.directDomains
                )
            } catch (e: Exception) {
                log(Log.ERROR, "parseJsonStrConfig: failed to parse json config: " + e.message)
                StatisticsManager.applySamplingRate(null)
                BoosterEnv.enableXrayObservatory = false
                BoosterEnv.enableXrayTrafficStats = false
                BoosterEnv.enableGameServerTarget = false
                dualNetworkBackendEnabled = false
                downloadFallbackHosts = emptyList()
                HuHuSolteZo.updateDualNetworkState()
            }
            return
        }
        StatisticsManager.applySamplingRate(null)
        BoosterEnv.enableXrayObservatory = false
        BoosterEnv.enableXrayTrafficStats = false
        BoosterEnv.enableGameServerTarget = false
        dualNetworkBackendEnabled = false
        downloadFallbackHosts = emptyList()
        HuHuSolteZo.updateDualNetworkState()
        log(Log.INFO, "parseJsonStrConfig: no config from server")
    }

    private fun parseProbeInfo(info: ProbeConfig?) {
        if (info != null) {
            // An empty URL keeps the previous probe URL.
            if (!TextUtils.isEmpty(info.probe_url)) {
                BoosterEnv.probeUrl = info.probe_url
            }
            // Only intervals above 1 are accepted; 0 or 1 keeps the previous value.
            if (info.probe_interval > 1L) {
                BoosterEnv.probeInterval = info.probe_interval
            }
            if (info.probe_times > 0) {
                info.probe_times
            }
        }
    }

    /**
     * Does nothing while a download or native preparation runs; the flag is read under the same
     * lock downloadZip uses. In downloaded mode it selects the ABI package, then either downloads
     * it or loads files already in the work dir.
     */
    private fun prepareDynamicResources(info: Config, flags: JsonObject?) {
        val zipDownloadInProgress = synchronized(this) { this.zipDownloadInProgress }
        if (!zipDownloadInProgress && !preparingNative.get()) {
            val sessionId = currentAccelerationSessionId()
            // A finished load keeps STATUS_LOAD_FINISH so hasLoaded stays true.
            if (status != STATUS_LOAD_FINISH) {
                status = STATUS_FIRST_LOADING
            }
            mGlobalInfo = info.libs_info
            // A missing libs_version becomes "", which loadSo later turns into a null
            // loadedSetupVersion.
            mGlobalVersion = info.libs_version ?: ""
            // Read here because applyRemoteConfig runs later on the executor, after downloadZip
            // needs the hosts.
            downloadFallbackHosts = readDownloadFallbackHosts(flags)
            if (!innerSo) {
                val globalInfo = mGlobalInfo
                if (globalInfo == null) {
                    handleAbiSelectionFailure("Backend did not provide libs_info", sessionId)
                    return
                }
                try {
                    val runtimeAbi = BoosterGlobals.detectAbi(HuHuSolteZo.context)
                    mRuntimeAbi = runtimeAbi
                    // Covers all three NativeAbi values. detectAbi may throw
                    // UnsupportedOperationException, which is handled below.
                    val abiInfo = when (runtimeAbi) {
                        NativeAbi.ARMEABI_V7A -> globalInfo.v7
                        NativeAbi.ARM64_V8A -> globalInfo.v8
                        NativeAbi.X86_64 -> globalInfo.x8664
                    }
                    mAbiInfo = abiInfo
                    if (abiInfo == null) {
                        handleAbiSelectionFailure("Backend has no native package for runtime ABI " + runtimeAbi.abiName, sessionId)
                        return
                    }
                    BoosterGlobals.logInfo(TAG, "selected native ABI=" + runtimeAbi.abiName + ", url=" + mAbiInfo!!.url)
                } catch (e: UnsupportedOperationException) {
                    handleAbiSelectionFailure(e.message ?: "Unsupported runtime ABI", sessionId)
                    return
                }
                val setupVersion = SessionStore.prefs.getString("setup_version", null)
                // If the stored version is current, the extracted files are reused and the
                // download share counts as done.
                if (needUpgrade(setupVersion, info.libs_version)) {
                    BoosterGlobals.logInfo(TAG, "setup download zip version: " + info.libs_version)
                    downloadZip(sessionId = sessionId)
                    return
                }
                BoosterGlobals.logInfo(TAG, "setup version: $setupVersion now")
                setDownloadProgress(100)
                loadSo(sessionId)
                return
            }
            return
        }
        log(Log.INFO, "setup ZIP preparation is already running; ignore duplicate setup response")
    }

    /**
     * A non-array value gives an empty list. Entries are trimmed, blank or non-string entries are
     * dropped, and duplicates keep their first position.
     */
    private fun readDownloadFallbackHosts(flags: JsonObject?): List<String> {
        val hosts = flags?.get(KEY_DOWNLOAD_FALLBACK_HOSTS)
            ?.takeIf { it is JsonArray }
            ?.asJsonArray
            ?.mapNotNull { element ->
                runCatching { element.asString.trim() }.getOrNull()?.takeIf { it.isNotEmpty() }
            }
            ?.distinct()
        return hosts ?: emptyList()
    }

    /**
     * An explicit id wins over the attached session.
     */
    private fun resolveAccelerationSessionId(sessionId: String?): String? {
        return sessionId ?: accelerationSessionId
    }

    /**
     * Starts from the base object without "overrides", then copies each matching override's flags
     * on top in array order, so later overrides win. Example: base {enable_kcp:true} with
     * overrides [{match:{}, flags:{enable_kcp:false}}] gives {enable_kcp:false}. Non-object JSON
     * throws to the caller.
     */
    private fun resolveEffectiveFlags(jsonStr: String?): JsonObject? {
        if (jsonStr != null && jsonStr.length != 0) {
            val root = JsonParser.parseString(jsonStr).asJsonObject
            // The copy is edited, leaving root's overrides array intact for the loop below.
            val effective = root.deepCopy()
            effective.remove(KEY_OVERRIDES)
            val overrides = root.getAsJsonArray(KEY_OVERRIDES)
            if (overrides != null) {
                for (element in overrides) {
                    val override = element.asJsonObject
                    // Overrides are matched against this SDK version.
                    if (matchesOverride(override.getAsJsonObject(KEY_MATCH), "1.1.41", HuHuSolteZo.hostApp)) {
                        val overrideFlags = override.getAsJsonObject(KEY_FLAGS)
                        if (overrideFlags != null) {
                            for ((key, value) in overrideFlags.entrySet()) {
                                effective.add(key, value)
                            }
                        }
                    }
                }
            }
            return effective
        }
        return null
    }

    /**
     * null means either no config or invalid JSON; applySetupApiDomains and parseJsonStrConfig
     * tell the two apart by checking the raw string.
     */
    private fun resolveFlagsSafely(json: String?): JsonObject? {
        return try {
            resolveEffectiveFlags(json)
        } catch (e: Exception) {
            log(Log.WARN, "Invalid remote setup flags: " + e.message)
            null
        }
    }

    private fun setDownloadProgress(value: Int) {
        downloadProgress = value
    }

    /**
     * Verifies the ZIP's MD5 against mAbiInfo, extracts it into the work dir, then calls loadSo.
     * Each failure resets status, releases the download flag and notifies with the resolved
     * session.
     */
    private fun unzipFiles(sessionId: String?) {
        val zipFile = getMZipFile()
        if (zipFile == null) {
            status = STATUS_INIT
            finishZipDownload()
            HuHuSolteZo.notifyAccStep(916, "Setup ZIP file is unavailable", resolveAccelerationSessionId(sessionId))
            notifyZipFileMd5Error(resolveAccelerationSessionId(sessionId))
            return
        }
        val md5 = try {
            BoosterGlobals.computeFileMd5(zipFile) {
                HuHuSolteZo.notifyAccActivity("setup_zip_md5", resolveAccelerationSessionId(sessionId))
            }
        } catch (e: Exception) {
            status = STATUS_INIT
            finishZipDownload()
            log(Log.ERROR, "Setup ZIP MD5 verification failed: " + e.message)
            val message = e.message
            HuHuSolteZo.notifyAccStep(
                916,
                "Setup ZIP MD5 verification failed: " + (message ?: e.javaClass.simpleName),
                resolveAccelerationSessionId(sessionId)
            )
            notifyZipFileMd5Error(resolveAccelerationSessionId(sessionId))
            return
        }
        // mAbiInfo is set here, because downloadZip only reaches the download when its url exists.
        if (md5 != mAbiInfo!!.md5) {
            status = STATUS_INIT
            finishZipDownload()
            HuHuSolteZo.notifyAccStep(916, "Setup ZIP MD5 verification failed", resolveAccelerationSessionId(sessionId))
            notifyZipFileMd5Error(resolveAccelerationSessionId(sessionId))
            return
        }
        try {
            val booster = HuHuSolteZo
            booster.notifyAccStep(921, "Start extracting Setup ZIP", resolveAccelerationSessionId(sessionId))
            reportEvent("huhubooster.init_unzip", null)
            val workDir = BoosterEnv.workDir
            if (workDir != null) {
                BoosterGlobals.unzipFile(zipFile, workDir) {
                    HuHuSolteZo.notifyAccActivity("setup_zip_unzip", resolveAccelerationSessionId(sessionId))
                }
            }
            // At this point progress reads 90: 80 from the download plus 10 for extraction.
            hasUnzip = true
            notifyProgress(resolveAccelerationSessionId(sessionId))
            booster.notifyAccStep(922, "Setup ZIP extraction succeeded", resolveAccelerationSessionId(sessionId))
            reportEvent("huhubooster.init_unzip_success", null)
            loadSo(resolveAccelerationSessionId(sessionId))
        } catch (e: Exception) {
            val message = e.message
            HuHuSolteZo.notifyAccStep(
                923,
                "Setup ZIP extraction failed: " + (message ?: e.javaClass.simpleName),
                resolveAccelerationSessionId(sessionId)
            )
            reportEvent("huhubooster.init_unzip_fail", mapOf("booster_msg" to e))
            status = STATUS_INIT
            finishZipDownload()
            notifyUnzipFailed(e, resolveAccelerationSessionId(sessionId))
        }
    }

    /**
     * Only the snapshot for this exact URL and attempt index is updated, so late progress from an
     * earlier attempt cannot overwrite a newer one.
     */
    @Synchronized
    private fun updateDownloadBytes(
        attemptUrl: String,
        attemptIndex: Int,
        sessionId: String?,
        downloadedBytes: Long,
        totalBytes: Long,
    ) {
        val snapshot = downloadSnapshot ?: return
        if (snapshot.url == attemptUrl && snapshot.attemptIndex == attemptIndex) {
            downloadSnapshot = snapshot.copy(
                sessionId = resolveAccelerationSessionId(sessionId),
                downloadedBytes = downloadedBytes,
                totalBytes = totalBytes
            )
        }
    }

    @Synchronized
    private fun updateDownloadSnapshot(
        source: String,
        attemptUrl: String,
        attemptIndex: Int,
        attemptCount: Int,
        startedAtElapsedMs: Long,
        sessionId: String?,
        downloadedBytes: Long = 0L,
        totalBytes: Long = -1L,
    ) {
        // totalBytes defaults to -1 while the size is unknown.
        downloadSnapshot = DownloadSnapshot(
            resolveAccelerationSessionId(sessionId),
            source,
            attemptUrl,
            attemptIndex,
            attemptCount,
            startedAtElapsedMs,
            downloadedBytes,
            totalBytes
        )
    }

    /** Runs [action] with the callback session id set, restoring the previous value afterwards. */
    private inline fun withCallbackAccelerationSession(sessionId: String?, action: () -> Unit) {
        val previous = callbackAccelerationSessionId.get()
        callbackAccelerationSessionId.set(resolveAccelerationSessionId(sessionId))
        try {
            action()
        } finally {
            // Nested dispatch on the same thread gets the outer value back; with no outer value
            // the entry is removed rather than left on the thread.
            if (previous == null) {
                callbackAccelerationSessionId.remove()
            } else {
                callbackAccelerationSessionId.set(previous)
            }
        }
    }

    @Synchronized
    fun attachAccelerationSession(sessionId: String) {
        accelerationSessionId = sessionId
        if (isLoading()) {
            if (downloadSnapshot?.sessionId == null) {
                downloadSnapshot = downloadSnapshot?.copy(sessionId = sessionId)
                return
            }
        }
        if (!isLoading()) {
            downloadSnapshot = null
        }
    }

    internal fun buildAccelerationTimeoutMessage(
        sessionId: String,
        baseReason: String,
        timeoutType: String,
        phase: String,
    ): String {
        var snapshot = downloadSnapshot
        if (snapshot == null || snapshot.sessionId != sessionId) {
            snapshot = null
        }
        val builder = StringBuilder(baseReason).append("; timeout_type=").append(timeoutType)
            .append("; phase=").append(phase)
        builder.append("; network=")
        builder.append(NetworkManager.networkType())
        if (snapshot != null) {
            builder.append("; download_url=")
            builder.append(snapshot.url.substringBefore('?').substringBefore('#'))
            builder.append("; downloaded_bytes=")
            builder.append(snapshot.downloadedBytes)
            builder.append("; total_bytes=")
            builder.append(snapshot.totalBytes)
            builder.append("; attempt=")
            builder.append(snapshot.attemptIndex + 1)
            builder.append('/')
            builder.append(snapshot.attemptCount)
            builder.append("; download_source=")
            builder.append(snapshot.source)
            builder.append("; download_cost_ms=")
            builder.append((SystemClock.elapsedRealtime() - snapshot.startedAtElapsedMs).coerceAtLeast(0L))
        }
        return builder.toString()
    }

    /**
     * Same layout with a fixed phase; a null session never matches a snapshot, so only the network
     * type is added.
     */
    internal fun buildDownloadFailureMessage(sessionId: String?, baseReason: String): String {
        var snapshot = downloadSnapshot
        if (snapshot == null || sessionId == null || snapshot.sessionId != sessionId) {
            snapshot = null
        }
        val builder = StringBuilder(baseReason).append("; phase=setup_zip_download_final_fail; network=")
        builder.append(NetworkManager.networkType())
        if (snapshot != null) {
            builder.append("; download_url=")
            builder.append(snapshot.url.substringBefore('?').substringBefore('#'))
            builder.append("; downloaded_bytes=")
            builder.append(snapshot.downloadedBytes)
            builder.append("; total_bytes=")
            builder.append(snapshot.totalBytes)
            builder.append("; attempt=")
            builder.append(snapshot.attemptIndex + 1)
            builder.append('/')
            builder.append(snapshot.attemptCount)
            builder.append("; download_source=")
            builder.append(snapshot.source)
            builder.append("; download_cost_ms=")
            builder.append((SystemClock.elapsedRealtime() - snapshot.startedAtElapsedMs).coerceAtLeast(0L))
        }
        return builder.toString()
    }

    internal fun currentAccelerationSessionId(): String? = accelerationSessionId

    internal fun currentCallbackAccelerationSessionId(): String? = callbackAccelerationSessionId.get()

    @Synchronized
    internal fun currentProgressForAcceleration(): Int {
        return if (!hasLoaded()) {
            if (isLoading()) currentProgress.coerceIn(0, 100) else 0
        } else {
            100
        }
    }

    @Synchronized
    fun detachAccelerationSession(sessionId: String) {
        if (accelerationSessionId == sessionId) {
            accelerationSessionId = null
        }
        if (downloadSnapshot?.sessionId == sessionId) {
            downloadSnapshot = downloadSnapshot?.copy(sessionId = null)
        }
    }

    /**
     * Claims the download flag under the instance lock, refusing if a download or native
     * preparation runs. Bundled mode releases it and copies assets instead. Otherwise it builds
     * the list of attempt URLs and starts the first attempt.
     */
    fun downloadZip(source: String = "setup", isRetry: Boolean = false, sessionId: String? = accelerationSessionId) {
        val started = synchronized(this) {
            if (!zipDownloadInProgress && !preparingNative.get()) {
                zipDownloadInProgress = true
                true
            } else {
                false
            }
        }
        if (!started) {
            log(Log.INFO, "downloadZip skipped: ZIP preparation is already running, source=$source")
            return
        }
        if (innerSo) {
            finishZipDownload()
            setupFiles()
            return
        }
        if (mGlobalInfo == null) {
            status = STATUS_INIT
            finishZipDownload()
            return
        }
        val url = mAbiInfo?.url
        if (url != null && !url.isBlank()) {
            if (getMZipFile() == null) {
                status = STATUS_INIT
                finishZipDownload()
                notifyDownloadFailed(
                    IllegalStateException("Setup ZIP destination is unavailable"),
                    resolveAccelerationSessionId(sessionId)
                )
                return
            }
            val fallbackHosts = downloadFallbackHosts
            val httpUrl = url.toHttpUrlOrNull()
            val attemptUrls: List<String>
            if (httpUrl == null) {
                // A URL OkHttp cannot parse is simply tried twice.
                attemptUrls = listOf(url, url)
            } else {
                // The primary URL first, then the same URL on each valid fallback host.
                val urls = mutableListOf(httpUrl.toString())
                attemptUrls = urls
                for (host in fallbackHosts) {
                    val trimmed = host.trim()
                    // Only bare host names are used; entries with a scheme, path or query are
                    // skipped.
                    if (trimmed.length == 0 || trimmed.contains("://") || trimmed.contains('/') || trimmed.contains('?')) {
                        continue
                    }
                    // host() throws on an invalid name; such hosts and duplicates of earlier
                    // candidates are skipped.
                    val candidate = runCatching { httpUrl.newBuilder().host(trimmed).build().toString() }.getOrNull()
                    if (candidate == null || urls.contains(candidate)) {
                        continue
                    }
                    urls.add(candidate)
                }
                if (urls.size == 1) {
                    // Without usable fallbacks the primary URL is repeated, e.g. [u] becomes [u,
                    // u], so there is always a second attempt.
                    urls.add(attemptUrls.first())
                }
            }
            var attemptIndex = 0
            // A retry skips the primary URL and starts at index 1, or at the last index for a
            // one-entry list.
            if (isRetry) {
                val lastIndex = attemptUrls.lastIndex
                attemptIndex = if (1 > lastIndex) lastIndex else 1
            }
            downloadZipAttempt(source, attemptUrls, attemptIndex, sessionId)
            return
        }
        // Reached when the ABI entry has no URL or a blank one.
        status = STATUS_INIT
        finishZipDownload()
        notifyDownloadFailed(
            IllegalStateException("Setup ZIP download URL is unavailable"),
            resolveAccelerationSessionId(sessionId)
        )
    }

    /**
     * In downloaded mode it loads the host-process library synchronously. The failure is read
     * right after load returns, and the hasLoaded check covers a callback that never came. Any
     * failure throws into notifyLoaded's catch. The tunnel is initialized only once.
     */
    internal fun ensureFallbackNativeReady() {
        if (!innerSo && !soLoader.hasLoaded) {
            var failure: Exception? = null
            soLoader.load(object : SoDynamicLoader.LoadCallback {
                override fun onLoadFailed(e: Exception) {
                    failure = e
                }

                override fun onLoaded() {
                }
            })
            val loadFailure = failure
            if (loadFailure != null) {
                throw loadFailure
            }
            if (!soLoader.hasLoaded) {
                throw IllegalStateException("Host process native load did not complete")
            }
        }
        XrayCore.touch()
        if (!SocksTun.isInit()) {
            SocksTun.init()
        }
    }

    /**
     * Native preparation is attempted only in downloaded mode, before a load, and by one caller at
     * a time. Flags resolved there are reused on the executor; otherwise they are resolved on the
     * executor thread. Remote config is queued from the outer finally, so it is queued even if
     * preparation throws.
     */
    fun execute(info: Config) {
        var resolvedFlags: JsonObject? = null
        var flagsResolved = false
        try {
            if (!innerSo && !hasLoaded() && applyingConfig.compareAndSet(false, true)) {
                try {
                    val flags = resolveFlagsSafely(info.global_conf?.json_str_config)
                    resolvedFlags = flags
                    flagsResolved = true
                    prepareDynamicResources(info, flags)
                } finally {
                    applyingConfig.set(false)
                }
            }
        } finally {
            remoteConfigExecutor.execute {
                try {
                    val flags = if (flagsResolved) {
                        resolvedFlags
                    } else {
                        resolveFlagsSafely(info.global_conf?.json_str_config)
                    }
                    applyRemoteConfig(info, flags)
                } catch (e: Exception) {
                    log(Log.ERROR, "Remote setup config failed (native readiness unchanged): " + e.message)
                }
            }
        }
    }

    fun getDualNetworkBackendConfig(): Boolean = dualNetworkBackendEnabled

    fun hasLoaded(): Boolean = status == STATUS_LOAD_FINISH

    /**
     * True while any of the four signals is set: the download flag, the native-preparation flag,
     * or either loading status.
     */
    fun isLoading(): Boolean {
        return zipDownloadInProgress || preparingNative.get() || status == STATUS_FIRST_LOADING || status == STATUS_RETRY_LOADING
    }

    /**
     * Attaches the session first. In downloaded mode, when idle and not yet loaded, it
     * re-downloads if the native config is known, or else re-requests setup. Returns whether work
     * is now running; bundled, loaded or busy states return false.
     */
    fun retryDynamicSetupForAcceleration(source: String, sessionId: String): Boolean {
        attachAccelerationSession(sessionId)
        val innerSo = this.innerSo
        if (!innerSo && !hasLoaded() && !isLoading()) {
            if (mGlobalInfo != null && mAbiInfo != null && getMZipFile() != null) {
                // Progress parts are reset so the new attempt starts from 0.
                setDownloadProgress(0)
                hasUnzip = false
                isLibLoaded = false
                HuHuSolteZo.notifyAccStep(
                    905,
                    StringBuilder("Retry dynamic SO preparation for acceleration, source=").append(source)
                        .append(", status=").append(status).toString(),
                    sessionId
                )
                downloadZip(source, sessionId = sessionId)
                // false if downloadZip bailed out synchronously, true once an attempt is under
                // way.
                return isLoading()
            }
            val booster = HuHuSolteZo
            if (booster.isSetupRequestInProgress()) {
                log(Log.INFO, "retryDynamicSetupForAcceleration: setup request is already running")
                return true
            }
            booster.notifyAccStep(
                904,
                StringBuilder("Retry setup request for acceleration, source=").append(source)
                    .append(", status=").append(status).toString(),
                sessionId
            )
            log(
                Log.WARN,
                StringBuilder("retryDynamicSetupForAcceleration: native config unavailable, retry setup request; globalInfo=")
                    .append(mGlobalInfo != null).append(", abiInfo=").append(mAbiInfo != null)
                    .append(", zipFile=").append(getMZipFile() != null).toString()
            )
            booster.setupRequest(source = "$source: missing native config", retryCount = 1, accelerationSessionId = sessionId)
            return booster.isSetupRequestInProgress()
        }
        return false
    }

    fun setCallback(callback: Callback) {
        // Set under callbacks.lock so a snapshot taken in notifyLoaded sees a consistent pair.
        synchronized(callbacks.lock) {
            callbacks.callback = callback
        }
    }

    internal fun setInternalCallback(callback: Callback) {
        synchronized(callbacks.lock) {
            callbacks.internalCallback = callback
        }
    }

    /**
     * Bundled mode: copies the huhubooster asset directory into the work dir, then notifyLoaded
     * runs post-load init. Guarded by preparingNative like loadSo. Without a work dir the copy is
     * skipped and init proceeds.
     */
    fun setupFiles() {
        if (!preparingNative.compareAndSet(false, true)) {
            return
        }
        if (hasLoaded()) {
            notifyLoaded()
            return
        }
        status = STATUS_FIRST_LOADING
        val booster = HuHuSolteZo
        val assets = booster.context.assets
        booster.notifyAccStep(931, "Start preparing bundled native library")
        reportEvent("huhubooster.init_load_so", null)
        try {
            val workDir = BoosterEnv.workDir
            if (workDir != null) {
                BoosterGlobals.copyAssetDir(assets, "huhubooster", workDir)
            }
        } catch (e: Exception) {
            log(Log.ERROR, "setupFiles: copyDirFromAssets failed: " + e.message)
            val message = e.message
            HuHuSolteZo.notifyAccStep(
                933,
                "Bundled native library preparation failed: " + (message ?: e.javaClass.simpleName)
            )
            val reportMessage = e.message ?: e.javaClass.simpleName
            reportEvent("huhubooster.init_load_so_fail", mapOf("booster_msg" to reportMessage))
            bundledFailure = e
            status = STATUS_INIT
            preparingNative.set(false)
            notifyLoadFailed(e)
            return
        }
        notifyLoaded(reportBundledSuccess = true)
    }

    /**
     * Every method defaults to a no-op, so an implementer overrides only the events it needs.
     */
    interface Callback {
        fun onDownloadFailed(e: Exception) {}

        fun onLoadFailed(e: Exception) {}

        fun onLoaded() {}

        fun onMd5Failed() {}

        fun onProgress(progress: Int) {}

        fun onUnzipFailed(e: Exception) {}
    }

    companion object {
        private const val KEY_DIRECT_DOMAINS = "direct_domains"
        private const val KEY_DOWNLOAD_FALLBACK_HOSTS = "download_fallback_hosts"
        private const val KEY_ENABLE_DUAL_NETWORK = "enable_multiple_net"
        private const val KEY_ENABLE_GAME_SERVER_TARGET = "enable_game_server_target"
        private const val KEY_ENABLE_GOLANG_LOG = "enable_go_log"
        private const val KEY_ENABLE_KCP = "enable_kcp"
        private const val KEY_ENABLE_XRAY_OBSERVATORY = "enable_xray_observatory"
        private const val KEY_ENABLE_XRAY_TRAFFICSTATS = "enable_xray_trafficstats"
        private const val KEY_FLAGS = "flags"
        private const val KEY_MATCH = "match"
        private const val KEY_MATCH_HOST_APPS = "host_apps"
        private const val KEY_MATCH_ROLLOUT = "rollout"
        private const val KEY_MATCH_SDK_VERSION_MAX = "sdk_version_max"
        private const val KEY_MATCH_SDK_VERSION_MIN = "sdk_version_min"
        private const val KEY_OVERRIDES = "overrides"
        /**
         * 0 is idle or failed, 1 is finished, 2 is the first load and 3 a retry download; only 1
         * counts as loaded.
         */
        const val STATUS_FIRST_LOADING = 2
        const val STATUS_INIT = 0
        const val STATUS_LOAD_FINISH = 1
        const val STATUS_RETRY_LOADING = 3
        private const val TAG = "HuHuSolteZo"

        /**
         * The single shared loader; the constructor is private, so this is the only instance.
         */
        @JvmField
        val instance: SetupLoader = Holder.holder

        @JvmStatic
        fun getInstance(): SetupLoader = instance
    }

    /**
     * Immutable; updates replace it with copy. attemptIndex is zero-based and shown one-based in
     * messages, and totalBytes -1 means the size is unknown.
     */
    data class DownloadSnapshot(
        val sessionId: String?,
        val source: String,
        val url: String,
        val attemptIndex: Int,
        val attemptCount: Int,
        val startedAtElapsedMs: Long,
        val downloadedBytes: Long = 0L,
        val totalBytes: Long = -1L,
    )

    /**
     * The instance is created when Holder is first accessed, through the JVM's thread-safe class
     * initialization.
     */
    object Holder {
        val holder = SetupLoader()
    }
}
