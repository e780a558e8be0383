package app.core2

import android.text.TextUtils

import app.channel.ChannelConfig
import app.channel.ChannelLogger
import app.channel.ChannelStats
import app.dispatch2.DispatchLambda
import app.shared2.SharedResources
import app.system.JsonUtils

import com.dallevex.lorvavel.core.ResponseCallback
import com.dallevex.mtp.hyns.MtpMarsTransporter
import com.google.android.gms.internal.ads.d3_2
import com.google.gson.JsonObject

import priority.JobPriority

import transport.ConsumerListener as ProducerListener

import request.Request

import com.dallevex.mtp.hyns.DispatchTask

import telemetry.TransportContext

import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Kinds built by the program: 26 (BoostTask) the client-channel config that forwards to the app's
 * config (primary) with the ProjectA user id and token (secondary, tertiary) put in its header;
 * 7 (MtpMarsTransporter) the LorvaVel response callback of one request; 5 (TransportContext)
 * the transport-context builder. The other kinds stand in TaggedHolderRoles (out of the build).
 */
class TaggedHolder : ChannelConfig, ResponseCallback {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /** Kind 5: the built context's priority and payload. */
    @JvmField
    var priority: JobPriority? = null
    @JvmField
    var payload: ByteArray? = null

    constructor(kind: Int, primary: Any?, secondary: Any?, tertiary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(kind: Int, tertiary: Any?, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 11 (videoreport.element.Defaults.CACHE): the exposure records by view id in tertiary,
     * a read-only view of them in primary, the exposure reporter in secondary. Other kinds keep
     * three weak maps.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                val map = ConcurrentHashMap<Any, Any>()
                tertiary = map
                primary = java.util.Collections.unmodifiableMap(map)
                secondary = vh.j(27)
            }
            else -> {
                primary = java.util.WeakHashMap<Any, Any>()
                secondary = java.util.WeakHashMap<Any, Any>()
                tertiary = java.util.WeakHashMap<Any, Any>()
            }
        }
    }

    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }

    override fun getClientTag(): String {
        return (primary as ChannelConfig).getClientTag()
    }

    override fun getBackupHosts(): Array<String> {
        return (primary as ChannelConfig).getBackupHosts()
    }

    override fun getPrimaryHost(): String {
        return (primary as ChannelConfig).getPrimaryHost()
    }

    override fun getScheme(): String {
        return "https://"
    }

    override fun getPort(): Int {
        return 0
    }

    override fun getLogger(): ChannelLogger {
        return (primary as ChannelConfig).getLogger()
    }

    override fun getContentType(): String {
        return "application/json; charset=utf-8"
    }

    override fun requestEmergencyRefresh(reason: String, continuation: DispatchLambda) {
        (primary as ChannelConfig).requestEmergencyRefresh(reason, continuation)
    }

    override fun onHostFailed(service: String) {
        (primary as ChannelConfig).onHostFailed(service)
    }

    override fun getMethod(): String {
        return "POST"
    }

    override fun onResponse3(bs: ByteArray?, result: d3_2) {
        (primary as ProducerListener).onProducerEvent(102)
        val logger = SharedResources.configStore
        if (logger.isVerboseLoggable()) {
            logger.verbose(
                "MtpMarsTransporter",
                "TransporterProducerEvent:%s - \u3010CacheKey:%s\u3011",
                "lorvavel_response",
                (secondary as Request).getCacheKey(),
            )
        }
        (tertiary as MtpMarsTransporter).pendingCalls.remove(secondary as Request)
        val dispatchTask = DispatchTask(3, this, result, bs)
        val dispatcher = com.dallevex.mtp.hyns.c_2.a
        // 懒加载分发线程池
        if (dispatcher.c as ThreadPoolExecutor? == null) {
            synchronized(com.dallevex.mtp.hyns.d_2::class.java) {
                if (dispatcher.c as ThreadPoolExecutor? == null) {
                    logger.info("MTPMars-DispatcherThread", "MtpMarsTransporter DispatcherThread get Default.")
                    val threadFactory = com.dallevex.mtp.hyns.PoolThreadFactory(2)
                    dispatcher.c = ThreadPoolExecutor(
                        8,
                        8,
                        60L,
                        TimeUnit.SECONDS,
                        LinkedBlockingQueue<Runnable>(),
                        threadFactory,
                    )
                }
            }
        }
        (dispatcher.c as ThreadPoolExecutor).execute(dispatchTask)
    }

    @Throws(IOException::class)
    override fun getHeaders(): LinkedHashMap<String, String> {
        val headers: LinkedHashMap<String, String> = LinkedHashMap((primary as ChannelConfig).getHeaders())
        val projectAAccessToken =
            headers.get("Ual-Access-ProjectA")
                ?: throw IOException("Missing ProjectA identity header")
        val identity =
            JsonUtils.fromJson(projectAAccessToken, JsonObject::class.java) as JsonObject?
                ?: throw IOException("Invalid ProjectA identity header")

        val userInfo = identity.get("userInfo")
        if (userInfo is JsonObject) {
            val userObject = userInfo.getAsJsonObject()
            userObject.addProperty("userId", secondary as String)
            userObject.addProperty("token", tertiary as String)
            headers.put("Ual-Access-ProjectA", JsonUtils.toJson(identity))
            return headers
        }
        throw IOException("Missing user identity header")
    }

    override fun preferHost(service: String) {
        (primary as ChannelConfig).preferHost(service)
    }

    override fun getStats(): ChannelStats {
        return (primary as ChannelConfig).getStats()
    }

    /** The entries put are kept in the map as they are put: nothing waits to be written. */
    fun commit() {
    }

    fun putEntry(k: String, v: String?) {
        if (TextUtils.isEmpty(k)) {
            return
        }
        if (tertiary == null) {
            val lock = secondary as AtomicBoolean
            synchronized(lock) {
                if (tertiary == null) {
                    tertiary = ConcurrentHashMap<String, String>()
                }
            }
        }

        (tertiary as ConcurrentHashMap<String, String>).put(k, v ?: "")
    }

    /** Kind 5: the payload under the builder's other name for it (the context's extras). */
    var extras: ByteArray?
        get() = payload
        set(value) {
            payload = value
        }

    /** Kind 5: builds the context (build2). */
    fun build(): TransportContext = build2()

    fun build2(): TransportContext {
        var str = if (primary as String? == null) " backendName" else ""
        if (priority == null) {
            str = str + " priority"
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return TransportContext((primary as String), payload, priority)
    }
}
