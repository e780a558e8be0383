/*
 * Turns an outgoing request into its final form and decides what its chain receives when the
 * answer comes back. When the request reaches this link, intercept moves work off the main thread
 * and calls buildRequest. buildRequest merges headers and extension info, serializes JSON bodies,
 * picks the next host from a failover list, and writes signature headers. handleResponse reads a
 * business code from the body and updates the host health and cache. It then either rebuilds the
 * request against the next host or completes the chain, falling back to a cached response where
 * the cache policy allows. The hosts, current host, attempt count and failover flag persist on the
 * instance across these retries.
 */
package app.dispatch2

import android.os.Looper
import android.util.Log
import app.analytics.ApiResponse
import app.analytics.AnalyticsEvent as HttpRequest
import app.channel.EndpointType
import app.listener.EventListener2
import app.monitor5.TaskExecutor
import app.store.Chain
import app.system.ClientChannelLogger
import app.system.JsonUtils
import com.obsator.clientchannel.cache.CacheManager as ResponseCache
import com.obsator.clientchannel.channel.headers.ExtInfo
import okhttp3.Headers.Companion.headersOf
import java.io.IOException
import java.lang.reflect.Type
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class RequestBuilderInterceptor : EventListener2 {
    private lateinit var tag: String
    private var chain: Chain<HttpRequest>? = null
    /**
     * Failover hosts for one request. The list is filled once and then consumed from the front by
     * each build, so an empty or null list means no alternative host is left.
     */
    private var hosts: ArrayList<String>? = null
    private var currentHost: String? = null
    private var attemptCount = 0
    private var initialHost: String? = null
    /**
     * Set once the host list is exhausted, so config.retryWith runs at most once per instance.
     */
    private var failoverDone = false

    /** The request reached this link of the chain: it is built here and passed on (see [intercept]). */
    @Suppress("UNCHECKED_CAST")
    override fun onStart(chain: Chain<*>) = intercept(chain as Chain<HttpRequest>)

    /** The answer came back to this link (see [handleResponse]). */
    @Suppress("UNCHECKED_CAST")
    override fun onEvent(chain: Chain<*>?, apiResponse: ApiResponse) = handleResponse(chain as Chain<HttpRequest>?, apiResponse)

    fun intercept(chain: Chain<HttpRequest>) {
        // 构建 HttpRequest
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // A call on the main looper is re-posted to a background task and does nothing else
            // there, so building and signing never run on the main thread.
            TaskExecutor.runInBackground {
                this.intercept(chain)
            }
        } else {
            // The chain is kept so handleResponse can call intercept again with it when switching
            // to a backup host.
            this.chain = chain
            tag = "RequestBuilderInterceptor|" + chain.value.describe()
            val request: HttpRequest
            try {
                // On an IOException the chain completes with an ApiResponse built from the
                // original value, code 1 and the exception message. It returns before start, so no
                // request is sent.
                request = buildRequest(chain.value)
            } catch (exception: IOException) {
                val responder = chain
                responder.complete(
                    ApiResponse(
                        request = chain.value,
                        body = null,
                        code = 1,
                        message = exception.message ?: "Unable to build request",
                        headers = headersOf()
                    )
                )
                return
            }
            chain.start(request)
        }
    }

    fun handleResponse(chain: Chain<HttpRequest>?, response: ApiResponse) {
        val body = response.body
        val errorCode = response.code
        val req = response.request
        val cachePolicy = req.cachePolicy

        // 提取 code 字段
        val codeKey = req.codeKey
        val codeValue: Int?
        if (response.isSuccess && body != null) {
            // The body field named by codeKey is read, or "code" when codeKey is null.
            val key = codeKey ?: "code"
            codeValue = if (body is String) {
                val map = try {
                    // Gson maps untyped JSON numbers to Double, so {"code":0} yields 0.0 and toInt
                    // gives 0. A string value such as "7" goes through toIntOrNull, and
                    // unparseable JSON gives null.
                    JsonUtils.gson.fromJson<Map<String, Any?>>(body, Map::class.java as Type)
                } catch (e: Throwable) {
                    null
                }
                val v = map?.get(key)
                when (v) {
                    is Number -> v.toInt()
                    null -> null
                    else -> v.toString().toIntOrNull()
                }
            } else {
                // For a non-String body, the field is read by reflection as an int. A missing
                // field, or a field getInt cannot read, yields null.
                runCatching {
                    body.javaClass.getDeclaredField(key).apply { isAccessible = true }.getInt(body)
                }.getOrNull()
            }
        } else {
            codeValue = null
        }

        // 业务成功：HTTP 成功 且 body 非空；解析到 code 时需等于 0，未解析到 code 时仅在未配置 codeKey 时成功
        val businessSuccess = response.isSuccess && body != null && when {
            codeValue != null -> codeValue == 0
            // 未解析到 code 且请求中未配置 codeKey，则认为业务成功。
            codeKey == null -> true
            else -> false
        }

        // 网络优先缓存更新
        // 间接优化：业务 code 失败时则不会进入缓存更新，避免错误数据覆盖好缓存
        val useCache = cachePolicy == 4
        // Only with cachePolicy 4 and business success is the response written to the cache.
        // Failures in the save are swallowed by runCatching.
        if (useCache && businessSuccess) {
            runCatching { ResponseCache.lazyHelper.value.saveResponse(response) }
                .onSuccess {
                    if (it) logD("network-first cache updated: ${req.path}")
                }
        }

        val config = RequestConfig.of(req.config)
        // 记录主机成功
        if (response.isSuccess && attemptCount > 1 && currentHost != initialHost) {
            currentHost?.let { config.markHostSuccess(it) }
        }

        // 失败标记
        if (!response.isSuccess) {
            currentHost?.let {
                config.markHostFailed(it) // 标记主机失败
                // 非 500 的失败：还有备用主机则换下一个主机重试
                if (errorCode != 500 && !hosts.isNullOrEmpty()) {
                    intercept(this.chain!!)
                    return
                }
                // 主机已用完时，仅交由配置处理一次
                if (errorCode != 500 && hosts.isNullOrEmpty() && !failoverDone) {
                    failoverDone = true
                    config.retryWith("business_failed:$errorCode") {
                        fallbackOrFinish(chain, response, codeValue)
                    }
                    return
                }
            }
        }

        fallbackOrFinish(chain, response, codeValue)
    }

    private fun fallbackOrFinish(chain: Chain<HttpRequest>?, response: ApiResponse, business: Int?) {
        val req = response.request
        val cachePolicy = req.cachePolicy
        val path = req.path

        // This repeats handleResponse's success rule from the already parsed code, because the
        // retryWith path reaches this method separately.
        val businessSuccess = response.isSuccess && response.body != null && when {
            // 解析到 code 时需等于 0 才认为业务成功。
            business != null -> business == 0
            // 未解析到 code 且没有 codeKey 时，只要 HTTP 成功且 body 非空就认为业务成功。
            req.codeKey == null -> true
            // 配置了 codeKey 但未解析到 code 时认为失败；
            else -> false
        }

        val useCache = cachePolicy == 4
        // With cachePolicy 4 and a failed business result, a cached network-first response
        // replaces the failure if one can be read. A read exception is logged and treated as no
        // cached response.
        if (useCache && !businessSuccess) {
            val cachedResponse = try {
                ResponseCache.lazyHelper.value.readNetworkFirst(req)
            } catch (e: Exception) {
                logE("network-first cache fallback failed: $path, type=${e::class.java.simpleName}, msg=${e.message}")
                null
            }
            if (cachedResponse != null) {
                logI("network request failed, use cached response: $path")
                chain?.complete(cachedResponse)
                return
            }
            logW("network request failed and cache is unavailable: $path")
        }

        chain?.complete(response)
    }

    /**
     * 构建一个 HTTP 请求对象
     *
     * 该方法会根据请求配置（RequestConfig）和请求对象（HttpRequest），
     * 合并请求头、请求参数、请求主体等信息，并根据签名规则为请求生成签名。
     *
     * @param request 请求对象，包含请求的路径、方法、请求体等信息
     * @return 构建好的 HttpRequest 对象
     * @throws IOException 如果请求构建过程中发生 I/O 错误
     */
    @Throws(IOException::class)
    private fun buildRequest(request: HttpRequest): HttpRequest {
        // 获取当前请求的配置对象
        val config = RequestConfig.of(request.config)

        // 动态请求头与扩展请求头
        val dheaders = request.headers
        val extHeaders = request.extHeaders
        // 使用请求配置中的请求头作为基础请求头
        val theaders = config.headers()

        // Insertion order is config headers first, then the request's own headers. A key present
        // in both keeps the request's value.
        val headers = LinkedHashMap<String, String>()
        headers.putAll(theaders) // 添加配置中的请求头
        logD("config headers[${headers}]")
        if (dheaders != null) {
            headers.putAll(dheaders) // 添加动态请求头
        }
        logD("user headers[${headers}]")
        // 2.1判断是否有扩展信息需要添加到请求头中
        if (!extHeaders.isNullOrEmpty()) {
            // An existing ExtInfo header is parsed and reused. Parsing that fails or yields null
            // starts from an empty ExtInfo instead.
            val extInfoStr = headers["Ual-Access-ExtInfo"]
            var extInfo = if (!extInfoStr.isNullOrEmpty()) {
                try {
                    JsonUtils.fromJson(extInfoStr, ExtInfo::class.java) as ExtInfo? ?: ExtInfo()
                } catch (e: Exception) {
                    logE("add header ext info exception: ${e.message}")
                    ExtInfo()
                }
            } else {
                ExtInfo()
            }
            logD("config extInfoStr[${extInfo}]")
            // 3.1 先获取原始扩展信息中的键值对，转成 map
            var extensionMap: MutableMap<String, Any?> = LinkedHashMap()
            if (!extInfo.extInfo.isNullOrEmpty()) {
                // The ExtInfo's extInfo string is itself JSON. Its map is merged with extHeaders,
                // and extHeaders win on equal keys. The result is serialized back into extInfo,
                // and then the whole ExtInfo is serialized into the header.
                @Suppress("UNCHECKED_CAST") val parsed = JsonUtils.fromJson(extInfo.extInfo!!, extensionMap.javaClass) as MutableMap<String, Any?>?
                if (parsed != null) {
                    extensionMap = parsed
                }
            }
            // 3.2 @extHeaders 放入扩展map中
            extensionMap.putAll(extHeaders)
                logD("add user extInfo headers[$extensionMap]")
            // 3.3 将扩展map转成json字符串设置到 extInfo 中
            extInfo.extInfo = JsonUtils.toJson(extensionMap)
            // 3.4 将 extInfo对象设置到请求头中
            headers["Ual-Access-ExtInfo"] = JsonUtils.toJson(extInfo)
            logD("marge headers[$headers]")
        }
        // 处理请求体（body），如果是 JSON 格式，则转换为 JSON 字符串
        var body = request.body
        val method = request.method ?: config.method()

        // Only non-GET requests whose content type exactly matches the JSON string are serialized.
        // A null body or blank JSON becomes "{}".
        if (method != "GET" && (request.contentType
                ?: config.contentType()) == "application/json; charset=utf-8"
        ) {
            body = body?.let {
                val json = JsonUtils.toJson(it)
                if (json.isBlank()) {
                    "{}"
                } else {
                    json
                }
            } ?: "{}" // 如果 body 为 null，默认设置为空对象
        }

        // 提取请求的基本参数
        val path = request.path
        val baseUrl = request.baseUrl ?: config.baseUrl()
        val ru = request.url

        // 构建完整的 URL
        val url = if (ru.isNullOrEmpty()) {
            // The list is built only when empty, as the default host plus fallbacks with
            // duplicates removed. Example: default A with fallbacks [B, A] gives [A, B], and
            // initialHost is A.
            if (hosts.isNullOrEmpty()) {
                val h: ArrayList<String> = arrayListOf(config.defaultHost())
                h.addAll(config.fallbackHosts())
                hosts = ArrayList(h.distinct())
                initialHost = hosts?.first()
            }
            // Each build consumes one host and counts one attempt. An empty list leaves host null
            // and the URL becomes "null/path".
            val host = hosts?.removeFirstOrNull()
            currentHost = host
            attemptCount++
            val built = "$host/$path"
            logD("Build url[$built].")
            built
        } else {
            logD("Build url[${request.url}].")
            request.url
        }

        // 获取 content type
        val contentType = request.contentType ?: config.contentType()
        val type: EndpointType = request.endpointType as? EndpointType ?: config.defaultEndpointType()
        val cachePolicy = request.cachePolicy ?: config.defaultCachePolicy()
        var code =  request.codeKey
        // A missing signKey becomes an empty string. Signing then substitutes its default key.
        val finalSignKey = request.signKey ?: ""
        val signConfig = request.signConfig ?: config.defaultSignConfig()

        // 创建最终的 HTTP 请求对象
        val nr = HttpRequest(
            config = config,
            baseUrl = baseUrl,
            headers = headers,
            extHeaders = extHeaders,
            path = path,
            url = url,
            contentType = contentType,
            method = method,
            body = body,
            endpointType = type,
            responseType = request.responseType,
            cachePolicy = cachePolicy,
            codeKey = code,
            signKey = finalSignKey,
            signConfig = signConfig,
            seq = request.seq,
            autoRetry = request.autoRetry
        )
        // 根据请求类型（String 或 ByteArray）生成签名
        if (signConfig != null) {
            // 签名密钥，未配置时使用默认密钥
            val skey = finalSignKey.ifEmpty { "YOUR_SIGN_KEY" }
            var signKey = ""
            // The nonce is an 8-digit number drawn from SecureRandom.
            val nonce = (10000000..99999999).random(SecureRandom().asKotlinRandom())
            val timestamp = System.currentTimeMillis()
            // For a byte body, MD5 is fed with the body bytes, timestamp, key and nonce, in that
            // order, as UTF-8.
            if (body is ByteArray) {
                signKey = run {
                    try {
                        MessageDigest
                            .getInstance("MD5")
                            .run {
                                update(body)
                                update("$timestamp".toByteArray(Charsets.UTF_8))
                                update(skey.toByteArray(Charsets.UTF_8))
                                update(nonce.toString().toByteArray(Charsets.UTF_8))
                                digest()
                            }
                            .let {
                                // BigInteger(1, digest) treats the digest as positive.
                                // toString(16) adds no zero padding, so the hex string can be
                                // shorter than 32 characters.
                                BigInteger(1, it).toString(16) // 转换为16进制字符串
                            }
                    } catch (e: Exception) {
                        logE("sign by byte array exception=${e.message}")
                        ""
                    }
                }
            } else if (body is String) {
                // 计算签名，使用签名密钥和请求体
                val source = body + "$timestamp" + skey + "$nonce"
                // For a String body, the same four parts are concatenated before hashing. Any
                // other body type leaves signKey empty, but the signature, nonce and timestamp
                // headers are still written into the headers map.
                signKey = try {
                    MessageDigest
                        .getInstance("md5")
                        .digest(source.toByteArray(Charset.forName("utf-8")))
                        .let {
                            BigInteger(1, it).toString(16)
                        }
                } catch (e: Exception) {
                    logI("String.md5 exception ${e.message}", "Util")
                    ""
                }
            }
            // 设置签名到请求头中
            headers["Ual-Access-Signature"] = signKey
            // 设置随机数到请求头中
            headers["Ual-Access-Nonce"] = nonce.toString()
            // 设置时间戳到请求头中
            headers["Ual-Access-Timestamp"] = "$timestamp"
        }
        return nr
    }

    /**
     * Debug messages go only to the configured sink and are dropped when none is set.
     */
    private fun logD(message: String) {
        ClientChannelLogger.sink?.logDebug("ClientChannel|$tag", message)
    }

    /**
     * logTag lets a caller override the instance tag, as the String signing path does.
     */
    private fun logI(message: String, logTag: String = tag) {
        val logger = ClientChannelLogger.sink
        if (logger != null) {
            logger.logInfo("ClientChannel|$logTag", message)
        } else {
            Log.i("ClientChannel|$logTag", message)
        }
    }

    private fun logW(message: String) {
        val logger = ClientChannelLogger.sink
        if (logger != null) {
            logger.logWarn("ClientChannel|$tag", message)
        } else {
            Log.w("ClientChannel|$tag", message)
        }
    }

    /**
     * Errors go to the sink's logPlain when a sink exists, otherwise to Log.e.
     */
    private fun logE(message: String) {
        val logger = ClientChannelLogger.sink
        if (logger != null) {
            logger.logPlain("ClientChannel|$tag", message)
        } else {
            Log.e("ClientChannel|$tag", message)
        }
    }
}
