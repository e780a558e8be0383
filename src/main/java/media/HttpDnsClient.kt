package media

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import httpdns.DnsCache
import httpdns.HttpDnsState
import httpdns.log.HttpDnsLogger
import java.net.InetAddress
import com.dallevex.hyhttpdns.dns.DnsHostResult
import com.dallevex.hyhttpdns.dns.o_2
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * The HTTP DNS client of the booster (HuHuSolteZo.initHttpDns sets it up). Its handler
 * (androidx.appcompat.app.g kind 3) runs what 0 = refresh the cached hosts and what 1 = drop expired
 * entries, each again after its interval; the connectivity receiver (c0 kind 4, through Wrapper2 and
 * n0 kind 9) calls [onNetworkChanged] on the worker thread. It is also the delegate of the NS DNS
 * api (AppBootstrap hands it to NsCompositeAdapter): lookups by host name. A lookup goes to the
 * system resolver; the HTTP DNS server query itself is not in this program.
 */
class HttpDnsClient private constructor() {

    @JvmField var metricReporter: ((String, HashMap<String, String>?, HashMap<String, Any?>?, Map<String, String>?) -> Unit)? = null
    @JvmField var debug: Boolean = false
    @JvmField var cacheEnabled: Boolean = false
    @JvmField var context: Context? = null
    @JvmField var state: HttpDnsState? = null
    @JvmField var cache: DnsCache? = null
    @JvmField var handler: Handler? = null

    /** Reads the saved answers when the cache is on. */
    fun loadCache() {
        if (cacheEnabled) cache?.load()
    }

    /** Starts the regular refresh and expiry rounds. */
    fun startWatching() {
        handler?.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL_MS)
        handler?.sendEmptyMessageDelayed(MSG_EXPIRE, EXPIRE_INTERVAL_MS)
    }

    /** Resolves every cached host again, then plans the next round. */
    fun refresh() {
        val state = state ?: return
        handler?.removeMessages(MSG_REFRESH)
        if (!state.refreshing) {
            state.refreshing = true
            try {
                val cache = cache ?: return
                var failed = 0
                val started = System.currentTimeMillis()
                for (host in cache.hosts()) {
                    try {
                        val ips = InetAddress.getAllByName(host).mapNotNull { it.hostAddress }
                        cache.put(host, ips, ENTRY_TTL_MS)
                    } catch (e: Exception) {
                        failed++
                        HttpDnsLogger.w("refresh %s failed: %s", host, e)
                    }
                }
                if (cacheEnabled) cache.save()
                state.round++
                val dimensions = HashMap<String, String>()
                dimensions["round"] = state.round.toString()
                val values = HashMap<String, Any?>()
                values["hosts"] = cache.hosts().size
                values["failed"] = failed
                values["cost"] = System.currentTimeMillis() - started
                metricReporter?.invoke("refresh", dimensions, values, emptyMap())
            } finally {
                state.refreshing = false
            }
        }
        handler?.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL_MS)
    }

    /** Hosts-change listeners the NS DNS api hands in (NsCompositeAdapter.addHostsChangeListener). */
    @JvmField val hostsChangeListeners = CopyOnWriteArraySet<o_2>()

    fun addHostsChangeListener(listener: o_2?): Boolean = listener != null && hostsChangeListeners.add(listener)

    /**
     * The addresses of [host]: a cached answer that has not expired when [useCache], else a lookup
     * given at most [timeout] ms (its answer is cached); empty when nothing is known.
     */
    fun getHostByName(host: String, timeout: Long, useCache: Boolean): Array<String> {
        val cache = cache
        val now = System.currentTimeMillis()
        val cached = cache?.get(host)
        if (useCache && cached != null && cached.expiresAt > now) return cached.ips.toTypedArray()
        val lookup = FutureTask { InetAddress.getAllByName(host).mapNotNull { it.hostAddress } }
        Thread(lookup, "httpdns-lookup").start()
        return try {
            val ips = lookup.get(if (timeout > 0) timeout else ENTRY_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            cache?.put(host, ips, ENTRY_TTL_MS)
            ips.toTypedArray()
        } catch (e: Exception) {
            HttpDnsLogger.w("lookup %s failed: %s", host, e)
            lookup.cancel(true)
            cached?.ips?.toTypedArray() ?: emptyArray()
        }
    }

    /** [getHostByName] for each host, by host. */
    fun getHostByNames(hosts: List<String>, timeout: Long, useCache: Boolean): Map<String, Array<String>> {
        val result = LinkedHashMap<String, Array<String>>()
        for (host in hosts) result[host] = getHostByName(host, timeout, useCache)
        return result
    }

    fun removeHostsChangeListener(listener: o_2?): Boolean = listener != null && hostsChangeListeners.remove(listener)

    /**
     * As [getHostByName], with where the answer came from: [DnsHostResult.SOURCE_CACHE] for a cached
     * answer that has not expired, else [DnsHostResult.SOURCE_LOOKUP].
     */
    fun getHostWithSource(host: String, timeout: Long, useCache: Boolean): DnsHostResult {
        val cached = cache?.get(host)
        if (useCache && cached != null && cached.expiresAt > System.currentTimeMillis()) {
            return DnsHostResult(cached.ips.toTypedArray(), DnsHostResult.SOURCE_CACHE)
        }
        return DnsHostResult(getHostByName(host, timeout, false), DnsHostResult.SOURCE_LOOKUP)
    }

    /** [getHostWithSource] for each host, by host. */
    fun getHostByNamesWithSource(hosts: List<String>, timeout: Long, useCache: Boolean): Map<String, DnsHostResult> {
        val result = LinkedHashMap<String, DnsHostResult>()
        for (host in hosts) result[host] = getHostWithSource(host, timeout, useCache)
        return result
    }

    /** Forgets the cached hosts that resolved to any of [ips]; true when one was dropped. */
    fun removeIps(ips: List<String>): Boolean = cache?.removeIps(ips) ?: false

    /** The network changed or went away: every cached host is looked up again over the new one. */
    fun onNetworkChanged() {
        refresh()
    }

    companion object {
        const val MSG_REFRESH = 0
        const val MSG_EXPIRE = 1
        const val REFRESH_INTERVAL_MS = 5 * 60 * 1000L
        const val EXPIRE_INTERVAL_MS = 60 * 1000L
        const val ENTRY_TTL_MS = 10 * 60 * 1000L
        const val ENTRY_TIMEOUT_MS = 5 * 1000L

        @JvmField
        val workerThread: HandlerThread = HandlerThread("httpdns").apply { start() }

        @JvmField
        var initialized = false

        private val instance = HttpDnsClient()

        @JvmStatic
        fun getInstance(): HttpDnsClient = instance

        /** Drops expired entries, then plans the next expiry round. */
        @JvmStatic
        fun expire(client: HttpDnsClient) {
            client.handler?.removeMessages(MSG_EXPIRE)
            val cache = client.cache
            if (cache != null && cache.removeExpired(System.currentTimeMillis()) > 0 && client.cacheEnabled) cache.save()
            client.handler?.sendEmptyMessageDelayed(MSG_EXPIRE, EXPIRE_INTERVAL_MS)
        }
    }
}
