/*
 * Measures round-trip latency to a configured probe URL through the local SOCKS proxy and reports
 * the result, or stops the VPN when built with any type other than 0. On the probe path, run bumps
 * the shared ProbeState.probeCount and ends the heartbeat executor once the count passes
 * BoosterConfig.maxRetries. Otherwise domainProbe sends one warm-up HEAD request and then up to
 * three timed ones, and takes their average. It then tracks a success or failure event and
 * compares the result with ProbeState.currentDelay(). Each probe is recorded back into ProbeState,
 * so the count and the recorded attempts stay in step across runs.
 */
package app.booster

import android.os.SystemClock
import android.util.Log
import app.booster3.BoosterReporter
import app.log.TaggedLog
import app.probe.ProbeState
import com.seldenia.booster.BoosterService
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL

class DomainProbeTask(
    val service: BoosterService,
    val type: Int,
) : Runnable {

    override fun run() {
        if (type == 0) {
            if (service.vpnRunning) {
                // The counter goes up before the limit check. With maxRetries 3, the fourth run
                // shuts the executor down and clears the field without probing, so no further
                // scheduled runs happen.
                ProbeState.probeCount++
                if (ProbeState.probeCount > BoosterConfig.maxRetries) {
                    service.heartbeatExecutor?.shutdownNow()
                    service.heartbeatExecutor = null
                    return
                }
                domainProbe()
            }
        } else {
            service.stopVpn()
        }
    }

    private fun domainProbe() {
        logDebug("domainProbe " + ProbeState.probeCount + "  max: " + BoosterConfig.maxRetries)
        // This is kept outside the try so the failure event can report the URL, normalized if
        // normalization was reached.
        var url = BoosterConfig.probeUrl
        // This ends as the averaged delay, the warm-up delay, or -1 on error. Only a positive
        // value feeds the comparison below.
        var totalDelay: Long = 0
        var httpConnection: HttpURLConnection? = null
        var connection: HttpURLConnection? = null
        try {
            val proxy = Proxy(
                Proxy.Type.SOCKS,
                InetSocketAddress("127.0.0.1", BoosterConfig.proxyPort),
            )
            val normalizedUrl = normalizeUrl(url)
            url = normalizedUrl
            httpConnection = openConnection(url, proxy)
            httpConnection.connectTimeout = 5000
            httpConnection.readTimeout = 3000
            httpConnection.useCaches = false
            httpConnection.requestMethod = "HEAD"
            httpConnection.setRequestProperty("Connection", "Keep-Alive")
            // Warm-up timing starts before connect and stops after the status code is read, so it
            // includes connection setup. connectDelay is only logged.
            val warmUpStart = SystemClock.elapsedRealtime()
            val connectStart = SystemClock.elapsedRealtime()
            httpConnection.connect()
            val connectDelay = SystemClock.elapsedRealtime() - connectStart
            logDebug("domain probe warm-up connect: " + url + ", cost: " + connectDelay)
            val warmUpCode = httpConnection.responseCode
            val warmUpDelay = SystemClock.elapsedRealtime() - warmUpStart
            // The response stream is closed so the connection can be released before the
            // measurements.
            safeCloseInputStream(httpConnection)
            logDebug("domain probe warm-up finished, code: " + warmUpCode + ", delay: " + warmUpDelay)
            // 执行3次请求，取平均 delay
            var measuredTotal = 0L
            var successCount = 0
            var hasFailure = false
            // Each round opens a fresh connection. Timing starts only after connect(), so it
            // covers just the wait for the response code.
            for (i in 1..3) {
                try {
                    val normalizedUrl2 = normalizeUrl(url)
                    url = normalizedUrl2
                    connection = openConnection(url, proxy)
                    try {
                        connection.connectTimeout = 5000
                        connection.readTimeout = 3000
                        connection.useCaches = false
                        connection.requestMethod = "HEAD"
                        connection.connect()
                        val start = SystemClock.elapsedRealtime()
                        val code = connection.responseCode
                        val delay = SystemClock.elapsedRealtime() - start
                        logDebug("domain probe measurement[" + i + "] finished, code: " + code + ", delay: " + delay)
                        measuredTotal += delay
                        successCount++
                    } catch (e: Throwable) {
                        // release the failed connection's stream before giving up
                        safeCloseInputStream(connection)
                        throw e
                    }
                    safeCloseInputStream(connection)
                } catch (e: Exception) {
                    // The first failure ends the loop and throws away any rounds already measured
                    // in favour of the warm-up delay.
                    logWarn("domain probe measurement failed (" + e + "), fallback to warm-up delay")
                    hasFailure = true
                    break
                }
            }
            if (hasFailure) {
                totalDelay = warmUpDelay
            } else {
                // This uses integer division. For example, delays of 40, 50 and 63 give 153 / 3 =
                // 51.
                totalDelay = if (successCount > 0) measuredTotal / successCount else warmUpDelay
                logDebug("domain probe measurement finished, delay: " + totalDelay)
            }
            BoosterReporter.INSTANCE.track(
                "huhubooster.domain_probe_success",
                mapOf(
                    Pair("booster_probe_url", url),
                    Pair("booster_probe_number", ProbeState.probeCount),
                    Pair("booster_probe_delay", totalDelay),
                    Pair("game_uid", BoosterManager.gameId),
                    Pair("package_name", BoosterManager.gamePackage),
                    Pair("booster_acc_entry_ip", BoosterConfig.tag),
                    Pair("node_id", BoosterManager.region),
                ),
            )
        } catch (e: Exception) {
            // Any exception from setup or the warm-up lands here. The probe reports failure and
            // marks the delay as -1.
            logError("domain probe error e: " + e)
            BoosterReporter.INSTANCE.track(
                "huhubooster.domain_probe_fail",
                mapOf(
                    Pair("booster_msg", "probe error: " + e),
                    Pair("booster_probe_number", ProbeState.probeCount),
                    Pair("booster_probe_url", url),
                    Pair("game_uid", BoosterManager.gameId),
                    Pair("package_name", BoosterManager.gamePackage),
                    Pair("booster_acc_entry_ip", BoosterConfig.tag),
                    Pair("node_id", BoosterManager.region),
                ),
            )
            totalDelay = -1
        } finally {
            // Only the latest measurement connection is still referenced by this point, and
            // disconnect errors are ignored.
            try {
                httpConnection?.disconnect()
                connection?.disconnect()
            } catch (e: Exception) {
            }
        }
        val currentDelay = ProbeState.currentDelay()
        // A positive cmp means the proxied probe beat the current delay. For example, a current
        // delay of 120 and a probe of 51 give 69. A -1 or 0 on either side reports cmp_fail with
        // -1.
        if (totalDelay > 0 && currentDelay > 0) {
            val cmp = currentDelay - totalDelay
            logDebug("domainProbe delay decrease: $cmp")
            BoosterReporter.INSTANCE.track(
                "huhubooster.domain_probe_cmp_success",
                mapOf(
                    Pair("booster_probe_url", BoosterConfig.probeUrl + "," + BoosterConfig.fallbackProbeUrl),
                    Pair("booster_probe_number", ProbeState.probeCount),
                    Pair("booster_probe_delay", cmp),
                    Pair("game_uid", BoosterManager.gameId),
                    Pair("package_name", BoosterManager.gamePackage),
                    Pair("booster_acc_entry_ip", BoosterConfig.tag),
                    Pair("node_id", BoosterManager.region),
                ),
            )
        } else {
            BoosterReporter.INSTANCE.track(
                "huhubooster.domain_probe_cmp_fail",
                mapOf(
                    Pair("booster_probe_url", BoosterConfig.probeUrl + "," + BoosterConfig.fallbackProbeUrl),
                    Pair("booster_probe_number", ProbeState.probeCount),
                    Pair("booster_probe_delay", -1),
                    Pair("game_uid", BoosterManager.gameId),
                    Pair("package_name", BoosterManager.gamePackage),
                    Pair("booster_acc_entry_ip", BoosterConfig.tag),
                    Pair("node_id", BoosterManager.region),
                ),
            )
        }
        // The attempt number is recorded after every probe, whether it succeeded, fell back or
        // failed.
        ProbeState.record(ProbeState.probeCount, true)
    }

    private fun normalizeUrl(url: String): String {
        var result = url
        if (!url.startsWith("https", false)) {
            if (!url.startsWith("http", false)) {
                result = "http://$url"
            }
        }
        return result
    }

    private fun openConnection(url: String, proxy: Proxy): HttpURLConnection {
        return URL(url).openConnection(proxy) as HttpURLConnection
    }

    private fun safeCloseInputStream(connection: HttpURLConnection) {
        try {
            // HttpURLConnection throws when reading the input stream after an error status. In
            // that case the error stream is closed instead.
            connection.inputStream?.close()
        } catch (ignored: Exception) {
            connection.errorStream?.close()
        }
    }

    /**
     * When h_2.c is non-null, messages go to TaggedLog under an "hy_acc_"-prefixed tag. Otherwise
     * they go to android Log. logWarn and logError follow the same rule.
     */
    private fun logDebug(message: String) {
        if (com.bumptech.glide.h_2.c != null) {
            TaggedLog.debug("hy_acc_BoosterService", message)
        } else {
            Log.d("BoosterService", message)
        }
    }

    private fun logWarn(message: String) {
        if (com.bumptech.glide.h_2.c != null) {
            TaggedLog.warn("hy_acc_BoosterService", message)
        } else {
            Log.w("BoosterService", message)
        }
    }

    private fun logError(message: String) {
        if (com.bumptech.glide.h_2.c != null) {
            TaggedLog.error("hy_acc_BoosterService", message)
        } else {
            Log.e("BoosterService", message)
        }
    }
}
