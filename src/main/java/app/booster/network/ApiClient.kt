/*
 * Builds one shared OkHttp client when the object is first used, with the platform's default
 * trust, two TLS connection specs plus cleartext, and fixed timeouts, and sends JSON POST requests
 * through it either blocking or on a pooled thread with a callback. resolveBaseUrl picks the
 * address for each call: the portal URL or a fixed default normally, or the configured backup URL
 * for twelve hours after switchToBackup records a switch time. baseUrl and backupSwitchTime are
 * volatile, so each thread sees the others' writes.
 */
package app.booster.network

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.booster.BoosterConfig
import app.booster.BoosterManager
import app.log.TaggedLog
import com.google.gson.Gson
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.TlsVersion

/**
 * 网络服务: 域名配置、SSL、单例客户端、请求封装、异步调用、备用域名切换
 */
public object ApiClient {
    private const val LOG_TAG: String = "AccelApp"

    @JvmField
    public val gson = Gson()

    /**
     * True only if every step of the SSL setup in init finished without throwing.
     */
    @JvmStatic
    public var sslReady = false
        private set

    /**
     * Assigned at the end of init whether or not SSL setup succeeded, so it is set before any
     * member can be used.
     */
    public lateinit var client: OkHttpClient

    @Volatile
    public var baseUrl: String = ""

    /**
     * -1 means no switch has been recorded; otherwise it holds the elapsedRealtime milliseconds of
     * the last switch to backup.
     */
    @Volatile
    public var backupSwitchTime: Long = -1

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(5, TimeUnit.SECONDS)
        builder.callTimeout(15, TimeUnit.SECONDS)

        // If any step throws, the builder keeps OkHttp's default SSL and connection specs with
        // only the timeouts applied, and sslReady stays false.
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            //支持的Tls版本
            val cipherSuitesBuilder1 = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            cipherSuitesBuilder1.tlsVersions(TlsVersion.TLS_1_3,
                TlsVersion.TLS_1_2)
            val cipherSuites1 = cipherSuitesBuilder1.build()
            val cipherSuitesBuilder2 = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            cipherSuitesBuilder2.tlsVersions(TlsVersion.TLS_1_2,
                TlsVersion.TLS_1_1,
                TlsVersion.TLS_1_0)
            val cipherSuites2 = cipherSuitesBuilder2.build()

            // The TLS 1.3/1.2 spec is listed first, followed by the older 1.2–1.0 spec and then
            // cleartext, so the stricter spec comes first in the list.
            val totalCipherSuites = listOf(
                cipherSuites1,
                cipherSuites2,
                ConnectionSpec.CLEARTEXT
            )
            // first throws if no X509TrustManager is present, and the catch below handles that
            // like any other setup failure.
            val trustManager = trustManagers.first { it is X509TrustManager } as X509TrustManager
            // SSLSocketFactory、证书链清理器 (from the TrustManager)、TrustManager、连接规格
            builder.sslSocketFactory(sslSocketFactory, trustManager)
            builder.connectionSpecs(totalCipherSuites)

            this.sslReady = true
        } catch (e: Exception) {
            val msg = "SSL configuration failed, $e"
            if (com.bumptech.glide.h_2.c != null) {
                TaggedLog.error("hy_acc_AccelApp", msg)
            } else {
                Log.e("AccelApp", msg)
            }
        }

        this.client = builder.build()
    }

    @JvmStatic
    public fun getDefaultBaseUrl(): String {
        val portalUrl = BoosterManager.portalBaseUrl
        // TextUtils.isEmpty is true for both null and "", so the !! below cannot meet null.
        if (!TextUtils.isEmpty(portalUrl)) {
            return portalUrl!!
        }
        return "https://api.accel.example/api"
    }

    @JvmStatic
    public fun resolveBaseUrl(): String {
        // Also stores the chosen URL in baseUrl, so other readers see the last resolved value.
        baseUrl = if (isBackupActive()) BoosterConfig.apiBaseUrl else getDefaultBaseUrl()
        return baseUrl
    }

    @JvmStatic
    public fun isBackupActive(): Boolean {
        // The window is 43,200,000 ms, or twelve hours. With a switch at 1,000 ms, this returns
        // true until 43,200,999 ms. The > 0 test keeps the initial -1 from counting as a switch.
        return backupSwitchTime > 0 &&
                SystemClock.elapsedRealtime() - backupSwitchTime < 43200000L
    }

    @JvmStatic
    public fun postAsync(url: String, body: String, headers: Map<String, String>, callback: ResponseCallback) {
        // Both the result and any exception from postJson, including timeouts, reach the callback
        // on the pool thread, not on the caller's thread.
        BoosterExecutors.cachedThreadPool.execute {
            try {
                callback.onSuccess(ResponseResult(postJson(url, body, headers)))
            } catch (e: Exception) {
                callback.onError(e)
            }
        }
    }

    @JvmStatic
    public fun postJson(url: String, json: String, headers: Map<String, String>): Response {
        val request = Request.Builder()
        request.url(url)
        request.post(json.toRequestBody("application/json".toMediaType()))
        request.addHeader("X-APP", "soltezo")
        request.addHeader("Content-Type", "application/json")
        // addHeader appends rather than replaces, so a caller's Content-Type or X-APP is sent
        // alongside the fixed one.
        headers.forEach { (k, v) -> request.addHeader(k, v) }
        // Blocks until a response arrives or the 15-second call timeout fires.
        return client.newCall(request.build()).execute()
    }

    @JvmStatic
    public fun switchToBackup(): Boolean {
        // Returns false without changing the timestamp while a window is active, so repeated calls
        // cannot extend it; true means a new window started.
        if (isBackupActive()) return false
        val msg = "Switch To BackupUrl: ${BoosterConfig.apiBaseUrl}"
        if (com.bumptech.glide.h_2.c != null) {
            TaggedLog.debug(
                "hy_acc_" + LOG_TAG,
                msg
            )
        } else {
            Log.d(
                LOG_TAG,
                msg
            )
        }
        backupSwitchTime = SystemClock.elapsedRealtime()
        return true
    }
}
