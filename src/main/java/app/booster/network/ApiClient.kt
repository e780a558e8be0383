package app.booster.network

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.c3_2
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
import qh.c0_2
import yp.a0_2
import yp.e0_2
import yp.k_2
import yp.s_2
import yp.t_2

/**
 * 网络服务: 域名配置、SSL、单例客户端、请求封装、异步调用、备用域名切换
 */
public object ApiClient {
    private const val LOG_TAG: String = "AccelApp"

    public val gson = Gson()

    public var sslReady = false
        private set

    public lateinit var client: t_2

    @Volatile
    public var baseUrl: String = ""

    @Volatile
    public var backupSwitchTime: Long = -1

    init {
        val builder = s_2()
        builder.a(5, TimeUnit.SECONDS)
        builder.v = zp.e_2.b(15, TimeUnit.SECONDS)

        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            //支持的Tls版本
            val cipherSuitesBuilder1 = c3_2(k_2.g)
            cipherSuitesBuilder1.e(e0_2.TLS_1_3,
                e0_2.TLS_1_2)
            val cipherSuites1 = cipherSuitesBuilder1.a()
            val cipherSuitesBuilder2 = c3_2(k_2.h)
            cipherSuitesBuilder2.e(e0_2.TLS_1_2,
                e0_2.TLS_1_1,
                e0_2.TLS_1_0)
            val cipherSuites2 = cipherSuitesBuilder2.a()

            // The TLS 1.3/1.2 spec is listed first, followed by the older 1.2–1.0 spec and then
            // k_2.i, so the stricter spec comes first in the list.
            val totalCipherSuites = listOf(
                cipherSuites1,
                cipherSuites2,
                k_2.i
            )
            // first() throws if no X509TrustManager exists; the catch then leaves the builder
            // without custom SSL and sslReady stays false.
            val trustManager = trustManagers.first { it is X509TrustManager } as X509TrustManager
            // 直接写入 builder 字段: SSLSocketFactory、证书链清理器、TrustManager、连接规格
            builder.o = sslSocketFactory
            builder.u = iq.e_2.a.b(trustManager)
            builder.p = trustManager
            builder.q = zp.e_2.j(totalCipherSuites)

            this.sslReady = true
        } catch (e: Exception) {
            val msg = "SSL configuration failed, $e"
            if (com.bumptech.glide.h_2.c != null) {
                TaggedLog.error("hy_acc_AccelApp", msg)
            } else {
                Log.e("AccelApp", msg)
            }
        }

        // The client is built even when SSL setup failed, with only the timeouts applied.
        this.client = t_2(builder)
    }

    public fun getDefaultBaseUrl(): String {
        val portalUrl = BoosterManager.portalBaseUrl
        // An empty or null portal URL falls through to the built-in default, so the returned value
        // is never empty.
        if (!TextUtils.isEmpty(portalUrl)) {
            return portalUrl!!
        }
        return "https://api.accel.example/api"
    }

    public fun resolveBaseUrl(): String {
        // The chosen URL is cached in baseUrl on every call, so it flips back to the default as
        // soon as the 12-hour window ends.
        baseUrl = if (isBackupActive()) BoosterConfig.backupBaseUrl else getDefaultBaseUrl()
        return baseUrl
    }

    public fun isBackupActive(): Boolean {
        // Backup mode lasts 12 hours (43,200,000 ms) from backupSwitchTime; -1 or 0 means it was
        // never switched, so the default URL is used.
        return backupSwitchTime > 0 &&
                SystemClock.elapsedRealtime() - backupSwitchTime < 43200000L
    }

    public fun postAsync(url: String, body: String, headers: Map<String, String>, callback: ResponseCallback) {
        BoosterExecutors.cachedThreadPool.execute {
            callback.onResponse(postJson(url, body, headers))
        }
    }

    public fun postJson(url: String, json: String, headers: Map<String, String>): a0_2 {
        val request = ac.b(18)
        request.E(url)
        request.x(yp.b.d(json, fh.a_2.M("application/json")))
        request.e("X-APP", "soltezo")
        request.e("Content-Type", "application/json")
        // Caller headers are added after the fixed ones, so they are added alongside X-APP and
        // Content-Type and are not dropped.
        headers.forEach { (k, v) -> request.e(k, v) }
        // This call blocks until the response arrives; use postAsync from the main thread.
        return client.a(c0_2(request)).d()
    }

    public fun switchToBackup(): Boolean {
        // While the backup window is active a second call returns false and does not restart the
        // timer, so repeated failures cannot extend it.
        if (isBackupActive()) return false
        val msg = "Switch To BackupUrl: ${BoosterConfig.backupBaseUrl}"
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
        // elapsedRealtime counts from boot and ignores wall-clock changes, so the 12-hour window
        // is not shifted when the user changes the device time.
        backupSwitchTime = SystemClock.elapsedRealtime()
        return true
    }
}
