package app.asdk.net

import com.renrinex.android.asdk.core.log.LoggerFactory
import app.beacon.AlsaraManager
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import logging.Logger2
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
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
}
