package app.probe

import android.os.SystemClock
import android.util.Log
import app.booster.BoosterConfig
import app.booster.BoosterManager
import app.booster3.BoosterReporter
import app.log.TaggedLog
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.Proxy
import java.net.URI
import java.net.URL

/**
 * State of the in-tunnel domain probe (DomainProbeTask): how many probes ran in this tunnel, the
 * last one recorded, and the same probe made without the tunnel's proxy, for comparison.
 */
object ProbeState {
    /** Probes run since the tunnel came up; past BoosterConfig.maxRetries the probing stops. */
    @Volatile
    @JvmField
    var probeCount = 0

    /** The number of the last probe recorded; the no-proxy probe's reports carry it. */
    @Volatile
    @JvmField
    var probeNumber = 0

    /** Whether the last probe recorded ran to its end. */
    @Volatile
    @JvmField
    var lastProbeOk = false

    /** Starts a new tunnel's count. */
    fun reset() {
        probeCount = 0
        probeNumber = 0
        lastProbeOk = false
    }

    /** Records that probe [count] ran, and whether it ran to its end. */
    fun record(count: Int, ok: Boolean) {
        probeNumber = count
        lastProbeOk = ok
    }

    /**
     * The delay (ms) of one HEAD request to BoosterConfig.probeUrl outside the tunnel (no proxy),
     * timed from connect to the status line; -1 when it fails. Reported like the tunnel's probe.
     */
    fun currentDelay(): Long {
        val raw = BoosterConfig.probeUrl
        val target = normalizeProbeUrl(raw)
        // A blank url comes back unchanged, so the scheme may still be missing here.
        val probeUrl = if (target.startsWith("http")) target else "http://$target"
        var conn: HttpURLConnection? = null
        return try {
            conn = URL(probeUrl).openConnection(Proxy.NO_PROXY) as HttpURLConnection
            conn.connectTimeout = 5000
            conn.readTimeout = 3000
            conn.useCaches = false
            conn.requestMethod = "HEAD"
            conn.connect()
            val start = SystemClock.elapsedRealtime()
            val httpCode = conn.responseCode
            val delay = SystemClock.elapsedRealtime() - start
            logDebug("no proxy domain probe, probe url: $probeUrl, origin url: $raw,  code: $httpCode, delay: $delay")
            BoosterReporter.INSTANCE.track(
                "huhubooster.noproxy_domain_probe_success",
                mapOf(
                    "booster_probe_url" to probeUrl,
                    "booster_probe_number" to probeNumber,
                    "booster_probe_delay" to delay,
                    "game_uid" to BoosterManager.gameId,
                    "package_name" to BoosterManager.gamePackage,
                    "booster_acc_entry_ip" to BoosterConfig.tag,
                    "node_id" to BoosterManager.region,
                ),
            )
            delay
        } catch (e: Exception) {
            logError("no proxy domain probe error e: $e")
            BoosterReporter.INSTANCE.track(
                "huhubooster.noproxy_domain_probe_fail",
                mapOf(
                    "booster_msg" to "probe error: $e",
                    "booster_probe_number" to probeNumber,
                    "booster_probe_url" to probeUrl,
                    "game_uid" to BoosterManager.gameId,
                    "package_name" to BoosterManager.gamePackage,
                    "booster_acc_entry_ip" to BoosterConfig.tag,
                    "node_id" to BoosterManager.region,
                ),
            )
            -1L
        } finally {
            conn?.disconnect()
        }
    }

    /** Switches the url to plain http and replaces a host name with its resolved address. */
    private fun normalizeProbeUrl(url: String): String {
        if (url.isBlank()) return url
        val target = when {
            url.startsWith("https://") -> "http://" + url.removePrefix("https://")
            url.startsWith("http://") -> url
            else -> "http://$url"
        }
        return try {
            val uri = URI(target)
            val host = uri.host ?: return target
            // IPv4 literals and IPv6 hosts are kept; any other name is resolved.
            if (host.matches(Regex("^\\d{1,3}(?:\\.\\d{1,3}){3}$")) || host.contains(":")) {
                target
            } else {
                val ip = InetAddress.getByName(host).hostAddress
                URI(uri.scheme, uri.userInfo, ip, uri.port, uri.rawPath, uri.rawQuery, uri.rawFragment).toString()
            }
        } catch (_: Exception) {
            target
        }
    }

    private fun logDebug(message: String) {
        if (com.bumptech.glide.h_2.c != null) TaggedLog.debug("hy_acc_BoosterService", message) else Log.d("BoosterService", message)
    }

    private fun logError(message: String) {
        if (com.bumptech.glide.h_2.c != null) TaggedLog.error("hy_acc_BoosterService", message) else Log.e("BoosterService", message)
    }
}
