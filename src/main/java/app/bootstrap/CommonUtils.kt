/*
 * Static helpers shared through the companion of an abstract class whose three suspend hooks take
 * a Uri, a Uri with an input event, or nothing. The largest pair moves tun, DNS, proxy and
 * monitoring settings into a Bundle and back. buildConfigBundle reads the global settings objects
 * through toBundle, and restoreConfig writes them back from the same short keys, so a key renamed
 * in one must be renamed in the other. The rest are independent utilities for dialog launching,
 * network labelling, stream copying, directory trimming, exception JSON and Bundle conversion. The
 * only shared state is the DialogActivity flag and the layout-suppression flag.
 */
package app.bootstrap

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.InputEvent
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.credentials.FlagSupplier
import app.media.LifecycleHook
import app.booster5.BoosterSettings
import config.BoosterEnv
import app.monitor.FileUtil
import app.monitor5.RecordDatabase
import app.files.FileUtils
import booster.request.NetworkManager
import booster.request.ReportDispatcher
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.MonitoringConfig
import com.renrinex.android.asdk.core.DialogActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.max

/**
 * Subclasses supply the three suspend hooks; every helper lives in the companion and needs no
 * instance.
 */
abstract class CommonUtils {

    abstract suspend fun handleUri(uri: Uri?)

    abstract suspend fun handleUriEvent(uri: Uri?, event: InputEvent?)

    abstract suspend fun onCommand()

    companion object {

        // Sets callbackPending to true even when no dialog instance exists, so the flag records
        // the close request rather than whether a window was finished; startDialogActivity clears
        // it again.
        fun closeDialog() {
            val activity = DialogActivity.instance
            activity?.finish()
            DialogActivity.callbackPending = true
        }

        fun startDialogActivity(context: Context, uri: Uri?) {
            val intent = Intent(context, DialogActivity::class.java)
            intent.data = uri
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // makes Android throw, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Cleared only after startActivity returns, so if the launch throws, the flag keeps
            // its previous value.
            DialogActivity.callbackPending = false
        }

        // Writes nothing unless both the object and a non-empty type are given. With a throwable
        // it adds stacks as a one-element array holding the full printed trace, causes included,
        // under call_stack. Without a throwable only exception_type is set, and any existing
        // stacks entry is left as it was.
        fun putExceptionInfo(
            jsonObject: JSONObject?,
            exceptionType: String?,
            throwable: IOException?
        ) {
            if (jsonObject != null && !TextUtils.isEmpty(exceptionType)) {
                jsonObject.put("exception_type", exceptionType)
                if (throwable != null) {
                    val sw = StringWriter()
                    val writer = PrintWriter(sw)
                    throwable.printStackTrace(writer)
                    writer.flush()
                    val callStack = sw.toString()
                    val frame = JSONObject()
                    frame.put("call_stack", callStack)
                    jsonObject.put("stacks", JSONArray().put(frame))
                }
            }
        }

        fun newCredentialException(provider: FlagSupplier, description: String, cause: GetPublicKeyCredentialDomException): Exception {
            return GetPublicKeyCredentialDomException(provider, description)
        }

        // Inverse of buildConfigBundle, using the same keys. Only root is required, and it throws
        // IllegalArgumentException when absent. Missing strings become empty, and missing ints,
        // longs and booleans take Bundle's defaults of 0, 0L and false.
        fun restoreConfig(bundle: Bundle) {
            BoosterSettings.apply {
                cacheDir = File(bundle.getString("root") ?: throw IllegalArgumentException("Required value was null."))
                proxyPort = bundle.getInt("port")
                proxyHost = bundle.getString("socks") ?: ""
                selectedRegion = bundle.getString("user") ?: ""
                username = bundle.getString("pass") ?: ""
                kcpOverUdp = bundle.getBoolean("udp")
                entryIp = bundle.getString("entry") ?: ""
                entryPort = bundle.getInt("entryPort")
                kcpPort = bundle.getInt("kcpPort")
                tunName = bundle.getString("tun") ?: ""
                tunMtu = bundle.getInt("mtu")
                tunIpv4Address = bundle.getString("v4") ?: ""
                tunIpv4Prefix = bundle.getInt("v4Prefix")
                tunIpv6Address = bundle.getString("v6") ?: ""
                tunIpv6Prefix = bundle.getInt("v6Prefix")
                enableIpv6 = bundle.getBoolean("ipv6")
                dnsV4Primary = bundle.getString("dns1") ?: ""
                dnsV4Secondary = bundle.getString("dns2") ?: ""
                dnsV6Primary = bundle.getString("dns3") ?: ""
                dnsV6Secondary = bundle.getString("dns4") ?: ""
                mode = bundle.getInt("mode")
                BoosterEnv.enableXrayObservatory = bundle.getBoolean("obs")
                BoosterEnv.enableXrayTrafficStats = bundle.getBoolean("stats")
                BoosterEnv.enableGameServerTarget = bundle.getBoolean("targets")
                BoosterEnv.enableGoLog = bundle.getBoolean("logs")
                BoosterEnv.probeUrl = bundle.getString("probe") ?: ""
            }
            val gameId = bundle.getString("gameId") ?: ""
            HuHuSolteZo.pendingGameId = gameId
            HuHuSolteZo.pendingGame = bundle.getString("pkg") ?: ""
            HuHuSolteZo.region = bundle.getString("region") ?: ""
            // The three thresholds stay null when their key is absent, because buildConfigBundle
            // writes them only when non-null; reading them with getLong alone would turn null into
            // 0.
            HuHuSolteZo.monitoringConfig = MonitoringConfig(
                revision = bundle.getString("revision"),
                firstResponseThresholdMs = if (bundle.containsKey("response")) bundle.getLong("response") else null,
                udpGapThresholdMs = if (bundle.containsKey("gap")) bundle.getLong("gap") else null,
                activityThresholdMs = if (bundle.containsKey("activity")) bundle.getLong("activity") else null,
                probePairMaxDeltaMs = bundle.getLong("delta"),
                probePairWaitMs = bundle.getLong("wait"),
                probeDegradeToleranceMs = bundle.getLong("tolerance")
            )
        }

        // Suspends until the lifecycle reaches STARTED; the observer is always removed afterwards.
        suspend fun Lifecycle.awaitStarted() {
            // Lifecycle states are ordered, so both STARTED and RESUMED return at once without
            // registering an observer.
            if (this.currentState >= Lifecycle.State.STARTED) return
            // Kept outside the suspending block so the finally clause can remove the observer on
            // normal resumption, on cancellation and on an exception alike.
            var observer: LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    val obs = LifecycleHook(cont, 0)
                    observer = obs
                    this.addObserver(obs)
                }
            } finally {
                observer?.let { this.removeObserver(it) }
            }
        }

        // A toIndex equal to size passes, treating it as an exclusive end, and only the upper
        // bound is checked. Example: toIndex 5 with size 5 passes, while toIndex 6 throws.
        fun checkRange(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // Copies until read returns a negative value and returns the byte count; neither stream is
        // closed or flushed here. Example: a 20000-byte input with an 8192-byte buffer writes
        // 8192, 8192 and 3616 bytes and returns 20000.
        fun copyStream(input: InputStream, out: OutputStream, bufferSize: Int): Long {
            var read: Int
            var total = 0L
            val buffer = ByteArray(bufferSize)
            read = input.read(buffer)
            while (read >= 0) {
                out.write(buffer, 0, read)
                total += read
                read = input.read(buffer)
            }
            return total
        }

        // True if current equals target, or is fully wrapped in one pair of parentheses whose trimmed content equals target.
        fun isWrappedEquals(current: String, target: String?): Boolean {
            if (current == target) return true
            if (current.isEmpty()) return false
            // Tracks parenthesis depth. Returning false when depth reaches zero before the last
            // character rejects strings like (a)(b), where the first pair closes at index 2 of 6.
            var level = 0
            current.forEachIndexed { i, c ->
                if (i == 0 && c != '(') return false
                if (c == '(') level++
                else if (c == ')') {
                    level--
                    if (level == 0 && i != current.length - 1) return false
                }
            }
            // Trace for ( abc ) with target abc: depth rises to 1 and returns to 0 only at the
            // last index, and the inner text trims to abc, so the result is true. An unclosed (
            // ends at depth 1 and gives false, and a null target never matches the inner text.
            return if (level == 0) {
                val inner = current.substring(1, current.length - 1)
                inner.trim() == target
            } else {
                false
            }
        }

        // Deletes entries in sorted order while the directory is larger than 500 MB.
        fun trimDirectorySize(dir: File) {
            // A non-directory, or a directory at or under the limit, is left untouched; if
            // listFiles returns null, nothing is deleted.
            if (dir.isDirectory) {
                var size = FileUtils.directorySize(dir)
                if (size <= 524288000L) return
                val sortedFiles = dir.listFiles()?.sortedWith(androidx.viewpager.widget.d_2(7))
                // The running size drops by each removed entry's measured size, so deletion stops
                // once it falls to the limit. Example: 600 MB total with sorted entries of 80, 50
                // and 30 MB removes the first two, ending near 470 MB, and keeps the third.
                // Entries that are neither file nor directory are skipped and leave the size
                // unchanged.
                sortedFiles?.forEach { file ->
                    if (size > 524288000L) {
                        when {
                            file.isFile -> {
                                size -= file.length()
                                file.delete()
                            }
                            file.isDirectory -> {
                                size -= FileUtils.directorySize(file)
                                FileUtil.deleteRecursively(file)
                            }
                        }
                    }
                }
            }
        }

        // Null is stored as a null String. Short, Byte, nested maps, lists and any other type fall
        // to toString, so they come back as strings rather than as their own type.
        fun toBundle(values: Map<String, Any?>): Bundle {
            val bundle = Bundle()
            values.forEach { (key, value) ->
                when (value) {
                    null -> bundle.putString(key, null)
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    else -> bundle.putString(key, value.toString())
                }
            }
            return bundle
        }

        fun getNetworkName(context: Context, includeSsid: Boolean): String {
            val hasNetwork = isNetworkAvailable(context)
            var networkType = when {
                hasNetwork -> {
                    // A failing service lookup yields null here, which sends the check to the
                    // subtype branch below.
                    val mgr: ConnectivityManager? = try {
                        context.getSystemService("connectivity") as? ConnectivityManager
                    } catch (e: Exception) { null }
                    val info = mgr?.activeNetworkInfo
                    when {
                        // Type 1 is the only type labelled wifi; any other active network is
                        // classified by subtype.
                        info != null && info.type == 1 -> "wifi"
                        else -> {
                            val info2 = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                            when {
                                // Subtypes outside the three listed groups, or no active network
                                // on this second lookup, give unknown.
                                info2 != null -> when (info2.subtype) {
                                    1, 2, 4, 7, 11 -> "2G"
                                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3G"
                                    13 -> "4G"
                                    else -> "unknown"
                                }
                                else -> "unknown"
                            }
                        }
                    }
                }
                else -> "none"
            }
            // The label is ranked first. 2G, 3G and 4G all collapse to mobile, wifi becomes wifi-
            // plus the SSID when requested, and unknown or none pass through unchanged. Example:
            // subtype 13 gives 4G, rank 2, and the result mobile.
            return when (when (networkType) { "2G" -> 0; "3G" -> 1; "4G" -> 2; "wifi" -> 3; else -> -1 }) {
                0, 1, 2 -> "mobile"
                // A null connection info, or any throwable while reading it, yields an empty SSID,
                // so the result is then just wifi-.
                3 -> if (includeSsid) {
                    "wifi-" + try {
                        (context.getSystemService("wifi") as WifiManager).connectionInfo.let { if (it != null) it.ssid else "" }
                    } catch (t: Throwable) { "" }
                } else networkType
                else -> networkType
            }
        }

        // Builds the path only and creates nothing. It shares its parent with getOomZipsDir, so
        // changing the middle segment moves both.
        fun getOomHprofDir(): String {
            return RecordDatabase.getMonitorDir() + File.separator + "bugly_oom_hprof" + File.separator + "hprof"
        }

        fun getOomZipsDir(): String {
            return RecordDatabase.getMonitorDir() + File.separator + "bugly_oom_hprof" + File.separator + "zips"
        }

        // Every bit of requiredSource must be set in the event's source. Example: source 6 with
        // required 2 gives true; required 3 gives 6 and 3 = 2, so false; required 0 always gives
        // true.
        fun isFromSource(event: MotionEvent, requiredSource: Int): Boolean {
            return (event.source and requiredSource) == requiredSource
        }

        // Checks run in order: a connected network wins immediately, and otherwise the network
        // must be both available and connecting. Any exception, including a missing or mistyped
        // service, gives false.
        fun isNetworkAvailable(context: Context): Boolean {
            try {
                val info = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                when {
                    info == null -> return false
                    info.isConnected -> return true
                    !info.isAvailable -> return false
                    !info.isConnectedOrConnecting -> return false
                    else -> return true
                }
            } catch (e: Exception) {
                return false
            }
        }

        // Null values are replaced by empty strings, so the map never holds null values, and a
        // null or keyless bundle gives an empty map. Nested bundles are returned as Bundle
        // objects, not converted.
        fun bundleToMap(bundle: Bundle?): Map<*, *> {
            return if (bundle != null && !bundle.keySet().isNullOrEmpty()) {
                bundle.keySet().map { key -> key to (bundle[key] ?: "") }.toMap()
            } else {
                emptyMap<Any, Any>()
            }
        }

        fun readAllBytes(input: InputStream): ByteArray {
            // available is only an estimate, used to size the initial buffer with a floor of 8192.
            // The output grows as needed, so a low estimate only costs extra copying.
            val out = ByteArrayOutputStream(max(8192, input.available()))
            copyStream(input, out, 8192)
            return out.toByteArray()
        }

        // Writes every key restoreConfig reads, plus dual, kcp and a nested context bundle.
        // requireNotNull throws IllegalArgumentException when cacheDir is unset.
        fun buildConfigBundle(): Bundle {
            val baseMap = mapOf(
                "root" to requireNotNull(BoosterSettings.cacheDir).absolutePath,
                "port" to BoosterSettings.proxyPort,
                "socks" to BoosterSettings.proxyHost,
                "user" to BoosterSettings.selectedRegion,
                "pass" to BoosterSettings.username,
                "udp" to BoosterSettings.kcpOverUdp,
                "entry" to BoosterSettings.entryIp,
                "entryPort" to BoosterSettings.entryPort,
                "kcpPort" to BoosterSettings.kcpPort,
                "tun" to BoosterSettings.tunName,
                "mtu" to BoosterSettings.tunMtu,
                "v4" to BoosterSettings.tunIpv4Address,
                "v4Prefix" to BoosterSettings.tunIpv4Prefix,
                "v6" to BoosterSettings.tunIpv6Address,
                "v6Prefix" to BoosterSettings.tunIpv6Prefix,
                "ipv6" to BoosterSettings.enableIpv6,
                "dns1" to BoosterSettings.dnsV4Primary,
                "dns2" to BoosterSettings.dnsV4Secondary,
                "dns3" to BoosterSettings.dnsV6Primary,
                "dns4" to BoosterSettings.dnsV6Secondary,
                "mode" to BoosterSettings.mode,
                "obs" to BoosterEnv.enableXrayObservatory,
                "stats" to BoosterEnv.enableXrayTrafficStats,
                "targets" to BoosterEnv.enableGameServerTarget,
                "logs" to BoosterEnv.enableGoLog,
                "probe" to BoosterEnv.probeUrl,
                "gameId" to HuHuSolteZo.pendingGameId,
                "pkg" to HuHuSolteZo.pendingGame,
                "region" to HuHuSolteZo.region,
                "dual" to NetworkManager.dualChannelEnabled,
                "kcp" to NetworkManager.kcpSendEnabled
            )
            val bundle = toBundle(baseMap)

            val context = ReportDispatcher.baseContext()
            bundle.putBundle("context", toBundle(context))

            val config = HuHuSolteZo.monitoringConfig
            bundle.putString("revision", config.revision)
            // Nullable thresholds are left out rather than stored, so restoreConfig's containsKey
            // checks turn them back into null.
            config.firstResponseThresholdMs?.let { bundle.putLong("response", it) }
            config.udpGapThresholdMs?.let { bundle.putLong("gap", it) }
            config.activityThresholdMs?.let { bundle.putLong("activity", it) }
            bundle.putLong("delta", config.probePairMaxDeltaMs)
            bundle.putLong("wait", config.probePairWaitMs)
            bundle.putLong("tolerance", config.probeDegradeToleranceMs)
            return bundle
        }

        var uiModeManager: UiModeManager? = null

        // Below API 29 the call is attempted once; a missing method disables further attempts.
        fun applyViewGroupFlag(vg: ViewGroup, value: Boolean) {
            // At API 29 and above the call is made without any guard.
            if (Build.VERSION.SDK_INT >= 29) {
                vg.suppressLayout(value)
            } else if (viewGroupApiAvailable) {
                try {
                    vg.suppressLayout(value)
                } catch (e: NoSuchMethodError) {
                    viewGroupApiAvailable = false
                }
            }
        }

        // Shared by all callers and only ever set to false, so one NoSuchMethodError stops every
        // later attempt below API 29.
        var viewGroupApiAvailable = true

    }

}
