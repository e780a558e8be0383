package app.asdk.net

import com.renrinex.android.asdk.core.log.LoggerFactory
import app.beacon.AlsaraManager
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import logging.Logger2
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import android.content.Context
import java.io.IOException
import request.HostState
import app.channel.AppUtils
import com.renrinex.android.asdk.core.ASDKManager
import okhttp3.Response

/**
 * The payment SDK's network state: its log, the device HDID once prewarmed (HdidPrewarmTask), and
 * the HTTP-DNS cache that app.network.AccessPolicy.lookup keeps per host name (addresses and the
 * time they were resolved).
 */
object NetManager {
    @JvmField
    val log: Logger2 = LoggerFactory.getLogger("NetManagerLog")

    val logger: Logger2
        get() = log

    @Volatile
    @JvmField
    var hdid: String = ""

    /** Host name -> addresses resolved for it (AccessPolicy.lookup). */
    @JvmField
    val headerCache = ConcurrentHashMap<String, ArrayList<InetAddress>>()

    /** Host name -> epoch millis of its last resolution (AccessPolicy.lookup). */
    @JvmField
    val pendingCallbacks = ConcurrentHashMap<String, Long>()

    /**
     * Keeps the device ids a successful SDK response carries in its "alsara" / "alsara36" headers
     * (ResponseTask, before the body is read); absent headers change nothing (saveAlsara ignores
     * empty values).
     */
    fun handleAlsaraHeader(response: Response) {
        AlsaraManager.getInstance()?.saveAlsara(response.header("alsara"), response.header("alsara36"))
    }

    /**
     * The addresses of the SDK's current business host from the system resolver; the fallback when
     * HTTP-DNS gives nothing. Empty when the host is unknown or does not resolve.
     */
    fun resolveBaseIp(): List<InetAddress> {
        val host = HostManager.getHostUrl("biz", true).toHttpUrlOrNull()?.host ?: return emptyList()
        return try {
            Dns.SYSTEM.lookup(host)
        } catch (e: Exception) {
            log.info("resolveBaseIp failed: $host, $e")
            emptyList()
        }
    }

    /**
     * The SDK's plain request to [url]: its user agent and the device ids the server handed out
     * (HDID once prewarmed, alsara36 once saved). The caller adds the sealed body.
     */
    fun buildRequest(url: String): Request.Builder {
        val builder = Request.Builder().url(url)
        AppUtils.getUserAgent()?.let { builder.header("User-Agent", it) }
        if (hdid.isNotEmpty()) builder.header("hdid", hdid)
        AlsaraManager.getInstance()?.getAlsara36()?.takeIf { it.isNotEmpty() }?.let { builder.header("alsara36", it) }
        return builder
    }

    /** The common parameters of the SDK call [method]: app, user and the time of the call (seconds). */
    fun buildRequestParams(method: String): Map<String, String> = linkedMapOf(
        "method" to method,
        "app_id" to ASDKManager.appId,
        "user_id" to (ASDKManager.getUserid() ?: ""),
        "timestamp" to (System.currentTimeMillis() / 1000).toString(),
    )

    /** Retries of one SDK call after its first try, at most (MediaDownloadCallback's retry count). */
    const val MAX_RETRY = 3

    /**
     * A call of [method] to [baseUrl] + [path] failed ([e]) on try [retryCount]: past MAX_RETRY the
     * call fails for good; else the host of its kind moves on (HostManager.changeHost: every other
     * retry) and the call is sent again to the host now current, counting one more retry.
     */
    @JvmStatic
    fun retryRequest(retryCount: Int, baseUrl: String, method: String, context: Context, path: String, hostState: HostState, e: IOException) {
        if (retryCount >= MAX_RETRY) {
            log.info("$method failed after $retryCount retries: ${e.message}")
            hostState.fail(e)
            return
        }
        HostManager.changeHost(retryCount, baseUrl, method)
        val nextBaseUrl = HostManager.getHostUrl(method, true)
        hostState.send(nextBaseUrl + path,
            MediaDownloadCallback(retryCount + 1, nextBaseUrl, method, context, path, hostState, System.currentTimeMillis()))
    }
}
